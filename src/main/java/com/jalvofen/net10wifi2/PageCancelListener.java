/*
 * Click listener that logs the cancel and closes the activity's current page; any error is logged
 * rather than thrown to the click dispatcher.
 */
package com.jalvofen.net10wifi2;

import android.view.View;

class PageCancelListener implements View.OnClickListener {

	final SpotWiFi activity;
	
	PageCancelListener(SpotWiFi activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		try {
            LogUtil.log(">>> Page cancel");

            // close the view
            activity.closePage();
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
	}
	
}
