/*
 * Wipes the stored connection, usage and location histories on a background thread. Then, on the
 * UI thread, it hides the splash, refreshes the hotspots, status, list and settings, and shows a
 * long toast. The owner supplies the activity, and the view supplies the toast's context.
 */
package com.jalvofen.net10wifi2;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class ClearHistoryTask extends AsyncTask<Void, Integer, Void> {

	final ClearHistoryPageHost owner;
	final View view;
	
	ClearHistoryTask(ClearHistoryPageHost owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        ActionTracker.begin(this, "ClearHistory");
        try {
            SpotWiFi.controller.connectionHistory().clearConnections();
            SpotWiFi.controller.usageHistory().clearUsage();
            // If an earlier clear throws, the later ones are skipped, since all three share one
            // try block.
            SpotWiFi.controller.locationHistory().clearLocations();
        }
        catch (Throwable t) {
            LogUtil.logBackgroundError(t, false);
        }
        ActionTracker.end(this);
        return null;
    }
    
    @Override
    protected void onPostExecute(Void result) {
        try {
            owner.activity.hideSplash();

            // Passes false here, where the block, forget and unblock tasks pass true.
            owner.activity.refreshHotspots(false);
            owner.activity.updateStatusView();
            owner.activity.updateHotspotList();

            owner.activity.refreshSettings();

            // message
            Toast.makeText(view.getContext(), owner.activity.getString(2131099904), Toast.LENGTH_LONG).show();
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
    }
	
}
