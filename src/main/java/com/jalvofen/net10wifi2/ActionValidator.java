package com.jalvofen.net10wifi2;

import android.content.Context;
import android.location.Location;

import org.json.JSONObject;

/**
 * Checks a command's data: "exp" (expiry), "beg" and "end" (a time window), all in epoch seconds,
 * and "lat", "lon" and "rad" (an area, radius in metres) around the device's last known location.
 * A command without those keys passes.
 */
public class ActionValidator {

    private final Context context;

    public ActionValidator(Context context) {
        this.context = context;
    }

    public boolean isExpired(ClientRequest request, JSONObject json) {
        return json.has("exp") && json.optLong("exp") * 1000 < System.currentTimeMillis();
    }

    public boolean isInTimeBounds(ClientRequest request, JSONObject json) {
        long now = System.currentTimeMillis() / 1000;
        return json.optLong("beg", Long.MIN_VALUE) <= now && now <= json.optLong("end", Long.MAX_VALUE);
    }

    public boolean isInAreaBounds(ClientRequest request, JSONObject json) {
        if (!json.has("lat") || !json.has("lon") || !json.has("rad")) {
            return true;
        }
        Location location = BxLibrary.lastKnownLocation(context);
        if (location == null) {
            return false;
        }
        float[] distance = new float[1];
        Location.distanceBetween(json.optDouble("lat"), json.optDouble("lon"), location.getLatitude(), location.getLongitude(), distance);
        return distance[0] <= json.optDouble("rad");
    }

}
