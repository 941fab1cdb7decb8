package com.jalvofen.net10wifi2;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Measures the download rate: reads from host over several connections until the duration ends
 * or maxBytes have come, keeping below bytesPerSecond by waiting pollInterval milliseconds
 * whenever it is ahead. Keeps the last result in bits per second.
 */
public class BandwidthTest {

    private volatile long result = 0;

    public Long getResult() {
        return result;
    }

    public void run(Integer connections, Integer packets, String host, Long duration, Long bytesPerSecond, Long maxBytes, Integer pollInterval) throws Exception {
        AtomicLong bytes = new AtomicLong();
        long start = System.nanoTime();
        long end = start + duration * 1000000L;
        ArrayList<Thread> readers = new ArrayList<>();
        for (int i = 0; i < connections; i++) {
            Thread reader = new Thread(() -> {
                try (InputStream in = new URL(host).openStream()) {
                    byte[] buffer = new byte[packets * 1500];
                    int n;
                    while (System.nanoTime() < end && bytes.get() < maxBytes && (n = in.read(buffer)) > 0) {
                        long total = bytes.addAndGet(n);
                        while (total * 1000000000L > bytesPerSecond * (System.nanoTime() - start) && System.nanoTime() < end) {
                            Thread.sleep(pollInterval);
                        }
                    }
                } catch (Exception ex) {
                    LogUtil.logException(ex);
                }
            });
            reader.start();
            readers.add(reader);
        }
        for (Thread reader : readers) {
            reader.join();
        }
        result = bytes.get() * 8 * 1000000000L / Math.max(1, System.nanoTime() - start);
        LogUtil.log("Bandwidth: " + result + " bit/s");
    }

}
