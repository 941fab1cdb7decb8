/*
 * Lifts network blocks for one hotspot in the background: once for its BSSID and SSID together,
 * and once for the SSID with an empty first argument. Then, on the UI thread, it refreshes the
 * hotspot data and views, plus that hotspot's page if any page is open.
 */
package com.jalvofen.net10wifi2;

import android.os.AsyncTask;

class UnblockHotspotTask extends AsyncTask<Void, Integer, Void> {

	final UnblockHotspotClickListener owner;
	
	UnblockHotspotTask(UnblockHotspotClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        ActionTracker.begin(this, "UnblockHotspot");
        try {
            // unblock both the exact network and any network with this SSID
            SpotWiFi.controller.networkBlocks().unblock(owner.hotspot.BSSID, owner.hotspot.SSID, 0.0d, 0.0d);
            // The empty first argument matches what BlockHotspotTask passes when blocking by SSID.
            SpotWiFi.controller.networkBlocks().unblock("", owner.hotspot.SSID, 0.0d, 0.0d);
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
            // hide splash
            owner.activity.hideSplash();

            owner.activity.refreshHotspots(true);
            owner.activity.updateStatusView();
            owner.activity.updateHotspotList();
            // pages is the open page stack; with none open there is no page to update, so only the
            // list and status change.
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
