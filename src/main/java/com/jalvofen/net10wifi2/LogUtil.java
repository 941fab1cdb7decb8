package com.jalvofen.net10wifi2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;

/**
 * The app's log: each line goes to logcat and the last 500 are kept for Send us the log.
 */
public class LogUtil {

    private static final ArrayList<String> lines = new ArrayList<>();

    public static synchronized void log(String message) {
        Log.i("SpotWiFi", message);
        lines.add(new Date() + " " + message);
        if (lines.size() > 500) {
            lines.remove(0);
        }
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static String format(Object value) {
        return String.valueOf(value).replace('\n', ' ');
    }

    public static void logError(Throwable t) {
        log("Error: " + Log.getStackTraceString(t));
    }

    public static void logException(Throwable t) {
        logError(t);
    }

    /**
     * Logs an error of a background task, with its stack trace when withTrace.
     */
    public static void logBackgroundError(Throwable t, boolean withTrace) {
        log("Background error: " + (withTrace ? Log.getStackTraceString(t) : t.toString()));
    }

    public static synchronized String getLog() {
        return String.join("\n", lines);
    }

}
