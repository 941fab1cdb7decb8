/*
 * Two preferences in the private "settings" file: provisioning defaults to enabled, and the
 * captive portal override defaults to an empty string when it has never been written.
 */
package com.jalvofen.net10wifi2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the app's preferences: whether provisioning is enabled, and the captive portal
 * override.
 */
public class AppSettings {

    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return preferences.getBoolean("provisioning", true);
    }

    public void setEnabled(boolean enabled) {
        // apply saves in the background, but the new value reads back at once.
        preferences.edit().putBoolean("provisioning", enabled).apply();
    }

    public String getOverride() {
        return preferences.getString("captive_portal", "");
    }

    public void setOverride(String cap) {
        preferences.edit().putString("captive_portal", cap).apply();
    }

}
