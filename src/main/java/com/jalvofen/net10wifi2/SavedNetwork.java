package com.jalvofen.net10wifi2;

/**
 * A network the app has connected to, and its state (NetworkStatusCodes).
 */
public class SavedNetwork {

    public final Long id;
    public final String bssid;
    public final String ssid;
    public final int status;

    public SavedNetwork(Long id, String bssid, String ssid, int status) {
        this.id = id;
        this.bssid = bssid;
        this.ssid = ssid;
        this.status = status;
    }

}
