/*
 * Counts bytes received and sent as deltas of the TrafficStats totals and sums them across ticks.
 * It writes one usage row each time the flush interval has passed. Ticks come from Repeater on the
 * main looper, every 60 s until startTracking sets another interval.
 */
package com.jalvofen.net10wifi2;

import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * Samples the device's traffic every collect interval and writes a usage row every flush
 * interval, until the limit; can start speed testing beside it.
 */
public class DataUsageMonitor extends Repeater {

    private final AppController app;
    private long flushInterval = 300000L;
    private long lastFlush = 0;
    private long lastRx = 0;
    private long lastTx = 0;
    private long rx = 0;
    private long tx = 0;
    private boolean withSpeedTest = false;

    public DataUsageMonitor(AppController app) {
        super(60000L);
        this.app = app;
    }

    public Long getCollectInterval() {
        return interval;
    }

    public Long getFlushInterval() {
        return flushInterval;
    }

    public void startTracking(Long limit, Long collectInterval, Long flushInterval, Boolean withSpeedTest) {
        this.flushInterval = flushInterval;
        this.withSpeedTest = withSpeedTest;
        // Baselines are reset here because Repeater ticks at once, so the first delta covers only
        // the time since this call.
        lastFlush = SystemClock.uptimeMillis();
        lastRx = TrafficStats.getTotalRxBytes();
        lastTx = TrafficStats.getTotalTxBytes();
        rx = 0;
        tx = 0;
        start(limit, collectInterval);
        if (withSpeedTest) {
            app.speedMonitor().startTesting(limit, app.speedMonitor().getInterval());
        }
    }

    public void stopTracking() {
        stop();
        // withSpeedTest is the flag from the last startTracking, so only a speed test that this
        // monitor started gets stopped.
        if (withSpeedTest) {
            app.speedMonitor().stopTesting();
        }
    }

    @Override
    void tick() {
        long nowRx = TrafficStats.getTotalRxBytes();
        long nowTx = TrafficStats.getTotalTxBytes();
        // Adds the change since the last tick; a total that goes from 1000 to 5000 adds 4000.
        rx += nowRx - lastRx;
        tx += nowTx - lastTx;
        lastRx = nowRx;
        lastTx = nowTx;
        // With a 60 s collect interval and a 300 s flush interval, a row is written on about every
        // fifth tick.
        if (SystemClock.uptimeMillis() - lastFlush >= flushInterval) {
            app.usageHistory().addUsage(rx, tx);
            rx = 0;
            tx = 0;
            lastFlush = SystemClock.uptimeMillis();
        }
    }

}
