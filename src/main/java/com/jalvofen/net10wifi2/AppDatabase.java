/*
 * SQLite schema for the app, kept in spotwifi.db at version 1; the stores share this one helper
 * and go through exec and count.
 */
package com.jalvofen.net10wifi2;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: saved networks, blocks, the connection, usage and location histories,
 * traders and transactions.
 */
public class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context context) {
        super(context, "spotwifi.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the file does not exist yet; the time and until columns hold
        // epoch milliseconds, as the stores write them.
        db.execSQL("CREATE TABLE saved_networks (id INTEGER PRIMARY KEY, bssid TEXT, ssid TEXT, status INTEGER)");
        db.execSQL("CREATE TABLE blocks (bssid TEXT, ssid TEXT, lat REAL, lon REAL, until INTEGER, user INTEGER, reason INTEGER)");
        db.execSQL("CREATE TABLE connections (time INTEGER, bssid TEXT, ssid TEXT)");
        db.execSQL("CREATE TABLE usage (time INTEGER, rx INTEGER, tx INTEGER)");
        db.execSQL("CREATE TABLE locations (time INTEGER, lat REAL, lon REAL, networks INTEGER)");
        db.execSQL("CREATE TABLE traders (id TEXT PRIMARY KEY, data TEXT)");
        db.execSQL("CREATE TABLE transactions (time INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each call asks the helper for the database, and SQLiteOpenHelper keeps it open after the
     * first call, so repeated calls reuse one connection.
     */
    void exec(String sql, Object... args) {
        getWritableDatabase().execSQL(sql, args);
    }

    long count(String table) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table);
    }

    /**
     * Drops the transactions older than that many days.
     */
    public void removeTransactions(Long day) {
        // Counts days back from now: with day 7 the cutoff is now minus 604800000 ms. A null day
        // throws on unboxing.
        exec("DELETE FROM transactions WHERE time < ?", System.currentTimeMillis() - day * 86400000L);
    }

}
