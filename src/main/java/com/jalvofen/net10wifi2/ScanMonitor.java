/*
 * Runs a Wi-Fi scan on each Repeater tick, started and stopped through the Repeater's start and
 * stop, and each time adds the last known position and the scan result count to AppController's
 * location history.
 */
package com.jalvofen.net10wifi2;

import android.content.Context;
import android.location.Location;
import android.net.wifi.WifiManager;

/**
 * Runs a Wi-Fi scan every interval until the limit, recording each in the location history.
 */
public class ScanMonitor extends Repeater {

    private final AppController app;

    public ScanMonitor(AppController app) {
        super(60000L);
        this.app = app;
    }

    public void startScan(Long limit, Long interval) {
        start(limit, interval);
    }

    public void stopScan() {
        stop();
    }

    @Override
    void tick() {
        WifiManager wifi = (WifiManager) app.context.getSystemService(Context.WIFI_SERVICE);
        wifi.startScan();
        Location location = BxLibrary.lastKnownLocation(app.context);
        // With no known location the entry is stored at 0.0, 0.0, so the scan count is still kept.
        app.locationHistory().addLocation(location == null ? 0.0d : location.getLatitude(),
                location == null ? 0.0d : location.getLongitude(), wifi.getScanResults().size());
    }

}
