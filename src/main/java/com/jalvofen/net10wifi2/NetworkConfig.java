package com.jalvofen.net10wifi2;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.ArrayList;

/**
 * The networks configured in WifiManager.
 */
public class NetworkConfig {

    private final WifiManager wifi;
    private ArrayList<ConfiguredNetwork> networks = null;

    public NetworkConfig(Context context) {
        wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isLoaded() {
        return networks != null;
    }

    public void load() {
        ArrayList<ConfiguredNetwork> list = new ArrayList<>();
        for (WifiConfiguration config : wifi.getConfiguredNetworks()) {
            list.add(new ConfiguredNetwork(config));
        }
        networks = list;
    }

    /**
     * A copy of the configured networks, so that callers may remove while they loop.
     */
    public ArrayList<ConfiguredNetwork> getConfiguredNetworks() {
        if (!isLoaded()) {
            load();
        }
        return new ArrayList<>(networks);
    }

    /**
     * Removes the configured networks of that SSID whose BSSID is bid or any.
     */
    public void removeNetwork(String bid, String sid) {
        for (WifiConfiguration config : wifi.getConfiguredNetworks()) {
            ConfiguredNetwork network = new ConfiguredNetwork(config);
            if (network.sid.equals(sid) && (network.bid.isEmpty() || network.bid.equalsIgnoreCase(bid))) {
                wifi.removeNetwork(config.networkId);
            }
        }
        load();
    }

}
