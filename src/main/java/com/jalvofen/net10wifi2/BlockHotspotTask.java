/*
 * Blocks a hotspot by its SSID off the UI thread. Then, on the UI thread, it hides the splash and
 * refreshes the hotspot data, status view and list, plus that hotspot's page if any page is open.
 */
package com.jalvofen.net10wifi2;

import android.os.AsyncTask;

class BlockHotspotTask extends AsyncTask<Void, Integer, Void> {

	final BlockHotspotClickListener owner;
	
	BlockHotspotTask(BlockHotspotClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        ActionTracker.begin(this, "BlockHotspot");
        try {
            // Blocks by SSID alone: the first argument is empty, and the coordinate, boolean and
            // trailing integer arguments are zero or false.
            SpotWiFi.controller.hotspotBlocker().block("", owner.hotspot.SSID, 0.0d, 0.0d, Long.MAX_VALUE, false, 0);
        }
        catch (Throwable t) {
            LogUtil.logBackgroundError(t, false);
        }
        // Reached even when the block call throws, because the catch swallows every Throwable, so
        // each begin is paired with an end.
        ActionTracker.end(this);
        return null;
    }
	
    @Override
    protected void onPostExecute(Void result) {
        try {
            // hide splash
            owner.activity.hideSplash();

            owner.activity.refreshHotspots(true);
            owner.activity.updateStatusView();
            owner.activity.updateHotspotList();
            // pages is the activity's open page stack; when it is empty there is no hotspot page
            // to update.
            if (owner.activity.pages.size() > 0) {
            	owner.activity.updateHotspotPage(owner.hotspot, false);
            	owner.activity.refreshPage();
            }
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
    }
	
}
