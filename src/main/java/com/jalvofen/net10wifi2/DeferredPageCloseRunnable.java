/*
 * Closes the activity's current page when run, but only if a view with id modal is still found at
 * that moment; otherwise it does nothing.
 */
package com.jalvofen.net10wifi2;

class DeferredPageCloseRunnable implements Runnable {

	final SpotWiFi activity;
	
	DeferredPageCloseRunnable(SpotWiFi activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
            if (activity.findViewById(R.id.modal) != null) {
                // close the view
                activity.closePage();
            }
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
	}

}
