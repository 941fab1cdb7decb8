package com.jalvofen.net10wifi2;

import android.database.DatabaseUtils;

/**
 * Blocked networks, for the user's blocks and the network blocks alike. A block holds until its
 * time; an empty bssid blocks every network of that SSID.
 */
public class BlockStore {

    private final AppDatabase database;

    public BlockStore(AppDatabase database) {
        this.database = database;
    }

    public void block(String bssid, String ssid, double lat, double lon, long until, boolean user, int reason) {
        database.exec("INSERT INTO blocks (bssid, ssid, lat, lon, until, user, reason) VALUES (?, ?, ?, ?, ?, ?, ?)", bssid, ssid, lat, lon, until, user ? 1 : 0, reason);
    }

    public void unblock(String bssid, String ssid, double lat, double lon) {
        database.exec("DELETE FROM blocks WHERE bssid = ? AND ssid = ? AND lat = ? AND lon = ?", bssid, ssid, lat, lon);
    }

    public boolean isBlocked(String bssid, String ssid) {
        return DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "blocks", "ssid = ? AND (bssid = ? OR bssid = '') AND until > ?",
                new String[] {ssid, bssid, String.valueOf(System.currentTimeMillis())}) > 0;
    }

    /**
     * Drops the network blocks.
     */
    public void clearAll() {
        database.exec("DELETE FROM blocks WHERE user = 0");
    }

    /**
     * Drops the user's blocks.
     */
    public void removeAll() {
        database.exec("DELETE FROM blocks WHERE user = 1");
    }

    public long count() {
        return database.count("blocks");
    }

}
