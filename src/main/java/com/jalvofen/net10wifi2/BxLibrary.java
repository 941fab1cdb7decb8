/*
 * Snapshots Wi-Fi scan results into Hotspot objects tagged with the device's last known position.
 * refresh builds a fresh list and then swaps the field, so a list already returned by getHotspots
 * stays unchanged.
 */
package com.jalvofen.net10wifi2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;

/**
 * The hotspots of the latest Wi-Fi scan, each with the position where the device last was.
 */
public class BxLibrary {

    public static class Hotspot {
        public Long id;
        public String SSID;
        public String BSSID;
        public Integer rssi;
        public Integer level;
        public Boolean secured;
        public Double latitude;
        public Double longitude;
    }

    private final Context context;
    private ArrayList<Hotspot> hotspots = new ArrayList<>();

    public BxLibrary(Context context) {
        this.context = context.getApplicationContext();
    }

    public ArrayList<Hotspot> getHotspots() {
        return hotspots;
    }

    /**
     * Reads the latest scan results.
     */
    public void refresh() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        Location location = lastKnownLocation(context);
        ArrayList<Hotspot> list = new ArrayList<>();
        for (ScanResult result : wifi.getScanResults()) {
            Hotspot h = new Hotspot();
            // The BSSID's six hex bytes, with the colons removed, parse as one 48-bit number; for
            // example 00:00:00:00:01:0a gives 266. OpenHotspotPageListener matches on this id.
            h.id = Long.parseLong(result.BSSID.replace(":", ""), 16);
            h.SSID = result.SSID;
            h.BSSID = result.BSSID;
            h.rssi = result.level;
            // Maps the dBm value onto a level from 0 to 3.
            h.level = WifiManager.calculateSignalLevel(result.level, 4);
            // Any one of these tokens marks the hotspot as secured: "[WPA2-PSK-CCMP][ESS]" is
            // secured, while "[ESS]" is open.
            h.secured = result.capabilities.matches(".*(WEP|WPA|PSK|EAP|SAE).*");
            // 0.0 is used for both coordinates when no position is known.
            h.latitude = location == null ? 0.0d : location.getLatitude();
            h.longitude = location == null ? 0.0d : location.getLongitude();
            list.add(h);
        }
        hotspots = list;
    }

    /**
     * The device's last known position, from GPS or else the network, or null.
     */
    static Location lastKnownLocation(Context context) {
        // GPS is tried first and the network provider second. A SecurityException, raised when
        // location permission is missing, yields null, the same result as when neither provider
        // has a fix.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException ex) {
            return null;
        }
    }

}
