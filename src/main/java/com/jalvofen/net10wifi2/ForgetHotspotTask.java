/*
 * Forgets one saved hotspot in the background. When its SSID is the current one, it first
 * disconnects and clears the Wi-Fi target; it also removes any SSID-only block. Then, on the UI
 * thread, it refreshes the views and closes the open page.
 */
package com.jalvofen.net10wifi2;

import android.os.AsyncTask;

class ForgetHotspotTask extends AsyncTask<Void, Integer, Void> {

	final ForgetHotspotClickListener owner;
	
	ForgetHotspotTask(ForgetHotspotClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        ActionTracker.begin(this, "ForgetHotspot");
        try {
            // disconnect first if this is the current network
            if (owner.hotspot.SSID.equals(SpotWiFi.controller.wifiState().getCurrentSsid())) {
                SpotWiFi.controller.connectionManager().disconnect();
                SpotWiFi.controller.wifiState().clearTarget("", owner.hotspot.SSID);
            }
            // Unblocks with an empty first argument and the SSID, the same form BlockHotspotTask
            // passes when blocking.
            SpotWiFi.controller.networkBlocks().unblock("", owner.hotspot.SSID, 0.0d, 0.0d);
            SpotWiFi.controller.savedNetworks().forget(owner.hotspot.id, true);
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
            // Closes the top page, where the block and unblock tasks refresh it instead.
            if (owner.activity.pages.size() > 0) {
                owner.activity.closePage();
            }
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
    }
	
}
