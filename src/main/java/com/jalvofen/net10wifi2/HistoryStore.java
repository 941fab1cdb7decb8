/*
 * Appends rows to, and clears, the connections, usage and locations tables in the shared
 * AppDatabase; each row is stamped with the current epoch milliseconds.
 */
package com.jalvofen.net10wifi2;

/**
 * The connection, usage and location histories.
 */
public class HistoryStore {

    private final AppDatabase database;

    public HistoryStore(AppDatabase database) {
        this.database = database;
    }

    public void addConnection(String bssid, String ssid) {
        database.exec("INSERT INTO connections (time, bssid, ssid) VALUES (?, ?, ?)", System.currentTimeMillis(), bssid, ssid);
    }

    public void addUsage(long rx, long tx) {
        database.exec("INSERT INTO usage (time, rx, tx) VALUES (?, ?, ?)", System.currentTimeMillis(), rx, tx);
    }

    public void addLocation(double lat, double lon, int networks) {
        database.exec("INSERT INTO locations (time, lat, lon, networks) VALUES (?, ?, ?, ?)", System.currentTimeMillis(), lat, lon, networks);
    }

    /**
     * Each clear method deletes every row of its table, with no time limit.
     */
    public void clearConnections() {
        database.exec("DELETE FROM connections");
    }

    public void clearUsage() {
        database.exec("DELETE FROM usage");
    }

    public void clearLocations() {
        database.exec("DELETE FROM locations");
    }

    /**
     * Entries in the three histories.
     */
    public long count() {
        // Sums three separate table counts; 4 connections, 10 usage rows and 0 locations give 14.
        return database.count("connections") + database.count("usage") + database.count("locations");
    }

}
