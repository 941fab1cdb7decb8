/*
 * Fetches the traders since a given value from the server and stores each trader's whole JSON text
 * under its id, replacing a row with the same id; removeAll empties the table.
 */
package com.jalvofen.net10wifi2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The traders that the app's server hands out at server_url + "traders", kept by id.
 */
public class TraderStore {

    private final AppController app;

    public TraderStore(AppController app) {
        this.app = app;
    }

    public void requestTraders(Long since) throws Exception {
        // The reply must be a JSON array, or the constructor throws JSONException.
        JSONArray traders = new JSONArray(app.serverRequest("traders?since=" + since, null));
        for (int i = 0; i < traders.length(); i++) {
            JSONObject trader = traders.getJSONObject(i);
            app.database().exec("INSERT OR REPLACE INTO traders (id, data) VALUES (?, ?)", trader.optString("id"), trader.toString());
        }
    }

    public void removeAll() {
        app.database().exec("DELETE FROM traders");
    }

}
