package com.jalvofen.net10wifi2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs tick() on the main looper at once and then every interval, until limit milliseconds have
 * passed since start or until stop.
 */
abstract class Repeater implements Runnable {

    final Handler handler = new Handler(Looper.getMainLooper());
    long interval;
    private long end = 0;

    Repeater(long interval) {
        this.interval = interval;
    }

    void start(long limit, long interval) {
        stop();
        this.interval = interval;
        end = SystemClock.uptimeMillis() + limit;
        handler.post(this);
    }

    void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        try {
            tick();
        } catch (Throwable t) {
            LogUtil.logError(t);
        }
        if (SystemClock.uptimeMillis() + interval <= end) {
            handler.postDelayed(this, interval);
        }
    }

    abstract void tick() throws Exception;

}
