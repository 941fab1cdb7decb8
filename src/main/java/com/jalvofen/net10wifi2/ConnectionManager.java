package com.jalvofen.net10wifi2;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Connects to and disconnects from hotspots through WifiManager; tells the current network and
 * keeps the one that connect aims at.
 */
public class ConnectionManager {

    private final AppController app;
    private final WifiManager wifi;
    private String targetBssid = "";
    private String targetSsid = "";

    public ConnectionManager(AppController app) {
        this.app = app;
        this.wifi = (WifiManager) app.context.getSystemService(Context.WIFI_SERVICE);
    }

    public void connect(BxLibrary.Hotspot h) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + h.SSID + "\"";
        config.BSSID = h.BSSID;
        if (!h.secured) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        targetBssid = h.BSSID;
        targetSsid = h.SSID;
        wifi.enableNetwork(wifi.addNetwork(config), true);
        app.savedNetworks().save(h, NetworkStatusCodes.CONNECTED);
        app.connectionHistory().addConnection(h.BSSID, h.SSID);
    }

    public void disconnect() {
        wifi.disconnect();
        app.savedNetworks().setStatus(NetworkStatusCodes.CONNECTED, NetworkStatusCodes.DISCONNECTED);
    }

    /**
     * The SSID of the network the device is on, or "".
     */
    public String getCurrentSsid() {
        WifiInfo info = wifi.getConnectionInfo();
        String ssid = info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        return ssid.equals(WifiManager.UNKNOWN_SSID) ? "" : ssid;
    }

    /**
     * Drops the network that connect aims at when it is this one; an empty bssid matches any.
     */
    public void clearTarget(String bssid, String ssid) {
        if (ssid.equals(targetSsid) && (bssid.isEmpty() || bssid.equals(targetBssid))) {
            targetBssid = "";
            targetSsid = "";
        }
    }

}
