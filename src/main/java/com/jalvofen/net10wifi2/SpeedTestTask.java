/*
 * Runs one bandwidth test off the UI thread. The constructor stores the test settings, and
 * doInBackground passes them to the app's bandwidth test, with ActionTracker bracketing the run
 * under the name TestSpeedAction. Failures in the test are logged, and the tracker is still ended.
 */
package com.jalvofen.net10wifi2;

import android.os.AsyncTask;

/**
 * Background task to run an async speed test
 */
class SpeedTestTask extends AsyncTask<Void, Void, Void>
{
    final SpeedTester owner;
    final Integer connections;
    final Integer packets;
    final String host;
    final Long durationSeconds;
    final Long bitsPerSecond;
    final Long maxBytes;
    final Integer pollInterval;

    SpeedTestTask(SpeedTester owner,
                  Integer connections,
                  Integer packets,
                  String host,
                  Long durationSeconds,
                  Long bitsPerSecond,
                  Long maxBytes,
                  Integer pollInterval)
    {
        this.owner = owner;
        this.connections = connections;
        this.packets = packets;
        this.host = host;
        this.durationSeconds = durationSeconds;
        this.bitsPerSecond = bitsPerSecond;
        this.maxBytes = maxBytes;
        this.pollInterval = pollInterval;
    }

    protected Void doInBackground(Void... tokens)
    {
        ActionTracker.begin(this, "TestSpeedAction");

        try
        {
            // Seconds become milliseconds and bits become bytes per second. For example, 10
            // seconds gives 10000, and 8000000 bits per second gives 1000000. Integer division
            // truncates, so 12 gives 1, and a null setting throws on unboxing and is logged.
            owner.app.getTestManager().getBandwidthTest().run(
                    connections,
                    packets,
                    host,
                    durationSeconds * 1000,
                    bitsPerSecond / 8,
                    maxBytes,
                    pollInterval);
        }
        catch(Throwable t)
        {
            LogUtil.logException(t);
        }

        // This sits after the catch, so the tracker is closed even when the test throws.
        ActionTracker.end(this);
        return null;
    }

}
