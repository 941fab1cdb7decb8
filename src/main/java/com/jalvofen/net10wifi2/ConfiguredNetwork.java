package com.jalvofen.net10wifi2;

import android.net.wifi.WifiConfiguration;

/**
 * A network configured in WifiManager: its BSSID ("" for any) and SSID.
 */
public class ConfiguredNetwork {

    public final String bid;
    public final String sid;

    public ConfiguredNetwork(WifiConfiguration config) {
        bid = config.BSSID == null ? "" : config.BSSID;
        sid = config.SSID == null ? "" : config.SSID.replace("\"", "");
    }

}
