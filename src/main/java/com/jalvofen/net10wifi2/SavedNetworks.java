package com.jalvofen.net10wifi2;

import android.database.Cursor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The saved networks, by hotspot id.
 */
public class SavedNetworks {

    private final AppDatabase database;

    public SavedNetworks(AppDatabase database) {
        this.database = database;
    }

    public Map<Long, SavedNetwork> getAll() {
        LinkedHashMap<Long, SavedNetwork> all = new LinkedHashMap<>();
        try (Cursor c = database.getReadableDatabase().rawQuery("SELECT id, bssid, ssid, status FROM saved_networks", null)) {
            while (c.moveToNext()) {
                all.put(c.getLong(0), new SavedNetwork(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3)));
            }
        }
        return all;
    }

    public SavedNetwork find(Long id) {
        return getAll().get(id);
    }

    public void save(BxLibrary.Hotspot h, int status) {
        database.exec("INSERT OR REPLACE INTO saved_networks (id, bssid, ssid, status) VALUES (?, ?, ?, ?)", h.id, h.BSSID, h.SSID, status);
    }

    /**
     * Marks the saved networks in state from as state to.
     */
    public void setStatus(int from, int to) {
        database.exec("UPDATE saved_networks SET status = ? WHERE status = ?", to, from);
    }

    /**
     * Deletes the saved network, or with delete false marks it FORGOTTEN.
     */
    public void forget(Long id, boolean delete) {
        change(delete, "id = ?", id);
    }

    /**
     * Deletes every saved network, or with delete false marks each FORGOTTEN; keepConnected spares
     * the CONNECTED one.
     */
    public void clear(boolean delete, boolean keepConnected) {
        change(delete, "status <> ?", keepConnected ? NetworkStatusCodes.CONNECTED : -1);
    }

    private void change(boolean delete, String where, Object arg) {
        if (delete) {
            database.exec("DELETE FROM saved_networks WHERE " + where, arg);
        } else {
            database.exec("UPDATE saved_networks SET status = ? WHERE " + where, NetworkStatusCodes.FORGOTTEN, arg);
        }
    }

}
