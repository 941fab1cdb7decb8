/*
 * Removes every user block and clears every network block on a background thread. Then, on the UI
 * thread, it hides the splash, refreshes hotspots, status, list and settings, and shows a long
 * toast using the passed view's context.
 */
package com.jalvofen.net10wifi2;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class UnblockAllTask extends AsyncTask<Void, Integer, Void> {

	final UnblockAllPageHost owner;
	final View view;
	
	UnblockAllTask(UnblockAllPageHost owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        ActionTracker.begin(this, "UnblockAll");
        try {
            SpotWiFi.controller.userBlocks().removeAll();
            // If removing user blocks throws, this clear is skipped, because both calls share one
            // try block.
            SpotWiFi.controller.networkBlocks().clearAll();
        }
        catch (Throwable t) {
            LogUtil.logBackgroundError(t, false);
        }
        // Reached whether or not the work threw, so begin and end stay paired.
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
            Toast.makeText(view.getContext(), owner.activity.getString(2131099896), Toast.LENGTH_LONG).show();
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
    }
	
}
