/*
 * Dispatches client commands that start or stop the scan monitor, the data usage monitor and the
 * speed monitor. Each start command is first checked by the action validator: expired requests, or
 * requests outside their time or area bounds, are only logged. Otherwise durations and intervals
 * are read from the JSON in seconds and passed to the monitor in milliseconds. Each stop command
 * stops its monitor and then removes every queued request for the matching start action.
 * handleCommand returns true for any of the six recognised actions, even when the request is
 * ignored, and false for unknown actions or when an exception is thrown.
 */
package com.jalvofen.net10wifi2;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommandHandler implements ActionHandler {

    /**
     * Source of the validator, the three monitors and the action queue; set once by the
     * constructor.
     */
    private AppController appController = null;

    public CommandHandler(AppController appController) {
        this.appController = appController;
    }

    @Override
    public Boolean handleCommand(ClientRequest request, String action, JSONObject json) {
        try {
            if (action.equalsIgnoreCase("startscan")) {
                // checking...
                if (appController.actionValidator().isExpired(request, json) == true) {
                    // ignore expired action
                    LogUtil.log("Expire action: " + action + " " + LogUtil.format(request.data));
                }
                else if (appController.actionValidator().isInTimeBounds(request, json) == false || appController.actionValidator().isInAreaBounds(request, json) == false) {
                    // ignore out of bounds action
                    LogUtil.log("Out of bounds action: " + action + " " + LogUtil.format(request.data));
                }
                else {
                    // processing...
                    Long defaultLimit = 1800L; // 30 minutes
                    Long defaultInterval = 60L; // 1 minute
                    // optLong falls back to the default when the key is missing or not readable as
                    // a number. With no "dur", limit is 1800 × 1000 = 1,800,000 ms; with no "fre",
                    // interval is 60 × 1000 = 60,000 ms.
                    Long limit = json.optLong("dur", defaultLimit) * 1000; // seconds to milliseconds
                    Long interval = json.optLong("fre", defaultInterval) * 1000; // seconds to milliseconds
                    appController.scanMonitor().startScan(limit, interval);
                }
                return true;
            }
            if (action.equalsIgnoreCase("stopscan")) {
                // processing...
                appController.scanMonitor().stopScan();
                // Stops the monitor first, then drops every queued startscan request, matched
                // case-insensitively.
                cancelActionsNamed("startscan");
                return true;
            }
            if (action.equalsIgnoreCase("startdatausage")) {
                // checking...
                if (appController.actionValidator().isExpired(request, json) == true) {
                    // ignore expired action
                    LogUtil.log("Expire action: " + action + " " + LogUtil.format(request.data));
                }
                else if (appController.actionValidator().isInTimeBounds(request, json) == false || appController.actionValidator().isInAreaBounds(request, json) == false) {
                    // ignore out of bounds action
                    LogUtil.log("Out of bounds action: " + action + " " + LogUtil.format(request.data));
                }
                else {
                    // processing...
                    Long defaultLimit = 1800L; // 30 minutes
                    // The monitor holds its defaults in milliseconds, so they are converted to
                    // seconds to serve as optLong defaults. Integer division truncates: a 90,500
                    // ms default becomes 90 s, and then 90,000 ms once multiplied back.
                    Long defaultCollectInterval = appController.dataUsageMonitor().getCollectInterval() / 1000; // milliseconds to seconds
                    Long defaultFlushInterval = appController.dataUsageMonitor().getFlushInterval() / 1000; // milliseconds to seconds
                    Long limit = json.optLong("dur", defaultLimit) * 1000; // seconds to milliseconds
                    Long collectInterval = json.optLong("frc", defaultCollectInterval) * 1000; // seconds to milliseconds
                    Long flushInterval = json.optLong("frf", defaultFlushInterval) * 1000; // seconds to milliseconds
                    // withSpeedTest is true only when the request sets "spe" to true.
                    Boolean withSpeedTest = json.optBoolean("spe", false);
                    appController.dataUsageMonitor().startTracking(limit, collectInterval, flushInterval, withSpeedTest);
                }
                return true;
            }
            if (action.equalsIgnoreCase("stopdatausage")) {
                // processing...
                appController.dataUsageMonitor().stopTracking();
                cancelActionsNamed("startdatausage");
                return true;
            }
            if (action.equalsIgnoreCase("startspeed")) {
                // checking...
                if (appController.actionValidator().isExpired(request, json) == true) {
                    // ignore expired action
                    LogUtil.log("Expire action: " + action + " " + LogUtil.format(request.data));
                }
                else if (appController.actionValidator().isInTimeBounds(request, json) == false || appController.actionValidator().isInAreaBounds(request, json) == false) {
                    // ignore out of bounds action
                    LogUtil.log("Out of bounds action: " + action + " " + LogUtil.format(request.data));
                }
                else {
                    // processing...
                    Long defaultLimit = 1800L; // 30 minutes
                    // Same seconds round trip as for data usage, applied here to the speed
                    // monitor's interval.
                    Long defaultInterval = appController.speedMonitor().getInterval() / 1000; // milliseconds to seconds
                    Long limit = json.optLong("dur", defaultLimit) * 1000; // seconds to milliseconds
                    Long interval = json.optLong("fre", defaultInterval) * 1000; // seconds to milliseconds
                    appController.speedMonitor().startTesting(limit, interval);
                }
                return true;
            }
            if (action.equalsIgnoreCase("stopspeed")) {
                // processing...
                appController.speedMonitor().stopTesting();
                cancelActionsNamed("startspeed");
                return true;
            }
        }
        catch (Exception ex) {
            LogUtil.logError(ex);
        }
        // Reached for unrecognised actions and after a caught exception.
        return false;
    }

    /**
     * Removes from the action queue every request whose action equals name, ignoring case,
     * removing each by its id.
     */
    private void cancelActionsNamed(String name) {
        ArrayList<ClientRequest> requests = appController.actionQueue().getActions();
        for (ClientRequest request : requests) {
            if (request.action.equalsIgnoreCase(name) == true) {
                appController.actionQueue().remove(request.id);
            }
        }
    }

}
