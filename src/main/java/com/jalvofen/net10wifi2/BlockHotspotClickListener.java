/*
 * Handles a tap that blocks one hotspot. It dismisses the dialog, shows a splash, then starts a
 * BlockHotspotTask, which reads this listener's activity and hotspot fields to do the work and
 * restore the screen.
 */
package com.jalvofen.net10wifi2;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

class BlockHotspotClickListener implements View.OnClickListener {

	final SpotWiFi activity;
	final BxLibrary.Hotspot hotspot;
	
	BlockHotspotClickListener(SpotWiFi activity, BxLibrary.Hotspot hotspot) {
		this.activity = activity;
		this.hotspot = hotspot;
	}
	
	@Override
	public void onClick(View v) {
		try {
        	// dismiss the dialog
        	activity.dismissDialog(v);
            // display a splash
            activity.showSplash();
            // do the actual work in the background
            AsyncTask<Void, Integer, Void> task = new BlockHotspotTask(this);
            // From Honeycomb on, plain execute() runs tasks one at a time on a shared serial
            // executor, so the thread pool executor is named to let this task run beside other
            // tasks; older versions use execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                task.execute();
            }
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
	}

}
