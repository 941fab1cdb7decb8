package com.jalvofen.net10wifi2;

import android.os.AsyncTask;
import android.view.View;

/**
 * Settings row "Unblock all": shows the splash and runs UnblockAllTask, which hides it when done.
 */
class UnblockAllPageHost implements View.OnClickListener {

    final SpotWiFi activity;

    UnblockAllPageHost(SpotWiFi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.showSplash();
            new UnblockAllTask(this, v).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
    }

}
