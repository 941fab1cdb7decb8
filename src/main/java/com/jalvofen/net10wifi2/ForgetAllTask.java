/*
 * Forgets every saved network on a background thread. It first lifts network blocks on entries
 * whose status is forgotten, suspended or disconnected, then clears the saved networks. On the UI
 * thread it refreshes hotspots, status, list and settings and shows a long toast. The view is used
 * only for the toast's context.
 */
package com.jalvofen.net10wifi2;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class ForgetAllTask extends AsyncTask<Void, Integer, Void> {

	final ForgetPageHost owner;
	final View view;
	
	ForgetAllTask(ForgetPageHost owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        ActionTracker.begin(this, "ForgetAll");
        try {
            // unblock the saved networks in these states before they are dropped
            for (SavedNetwork bs : SpotWiFi.controller.savedNetworks().getAll().values()) {
                // This loop must run before the clear below, because it reads entries from getAll
                // that the clear then drops.
                if (bs.status == NetworkStatusCodes.FORGOTTEN || bs.status == NetworkStatusCodes.SUSPENDED || bs.status == NetworkStatusCodes.DISCONNECTED) {
                    SpotWiFi.controller.networkBlocks().unblock(bs.bssid, bs.ssid, 0.0d, 0.0d);
                }
            }
            SpotWiFi.controller.savedNetworks().clear(true, false);
        }
        catch (Throwable t) {
            LogUtil.logBackgroundError(t, false);
        }
        // Reached even if unblocking or clearing throws, so the tracker's begin is always closed.
        ActionTracker.end(this);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        try {
            owner.activity.hideSplash();

            owner.activity.refreshHotspots(true);
            owner.activity.updateStatusView();
            owner.activity.updateHotspotList();

            owner.activity.refreshSettings();

            // message
            Toast.makeText(view.getContext(), owner.activity.getString(2131099900), Toast.LENGTH_LONG).show();
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
    }
	
}
