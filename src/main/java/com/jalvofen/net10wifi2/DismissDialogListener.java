/*
 * Passes the clicked view to the activity's dismissDialog and logs any error instead of letting it
 * reach the click dispatcher.
 */
package com.jalvofen.net10wifi2;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final SpotWiFi activity;
	
	DismissDialogListener(SpotWiFi activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		try {
        	activity.dismissDialog(v);
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
	}

}
