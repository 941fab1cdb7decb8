package com.jalvofen.net10wifi2;

import android.os.AsyncTask;

/**
 * Runs a SpeedTestTask against server_url + "speed" every interval until the limit: 2
 * connections, 8 packets a read, 2 seconds, at most 8 Mbit/s and 1 MB.
 */
public class SpeedTester extends Repeater {

    final AppController app;

    public SpeedTester(AppController app) {
        super(300000L);
        this.app = app;
    }

    public Long getInterval() {
        return interval;
    }

    public void startTesting(Long limit, Long interval) {
        start(limit, interval);
    }

    public void stopTesting() {
        stop();
    }

    @Override
    void tick() {
        new SpeedTestTask(this, 2, 8, app.serverUrl + "speed", 2L, 8000000L, 1000000L, 100)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
