/*
 * Times background tasks: begin stores a name and a start time per task object, and end logs the
 * elapsed milliseconds and drops both entries.
 */
package com.jalvofen.net10wifi2;

import android.os.SystemClock;

import java.util.HashMap;

/**
 * Logs each background action with its duration.
 */
public class ActionTracker {

    private static final HashMap<Object, String> names = new HashMap<>();
    private static final HashMap<Object, Long> starts = new HashMap<>();

    public static synchronized void begin(Object task, String name) {
        names.put(task, name);
        starts.put(task, SystemClock.elapsedRealtime());
    }

    /**
     * Needs an earlier begin for the same task; otherwise the removed start is null and unboxing
     * it throws.
     */
    public static synchronized void end(Object task) {
        LogUtil.log(names.remove(task) + " took " + (SystemClock.elapsedRealtime() - starts.remove(task)) + " ms");
    }

}
