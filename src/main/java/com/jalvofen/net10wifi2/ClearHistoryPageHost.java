package com.jalvofen.net10wifi2;

import android.os.AsyncTask;
import android.view.View;

/**
 * Settings row "Clear history": shows the splash and runs ClearHistoryTask, which hides it when done.
 */
class ClearHistoryPageHost implements View.OnClickListener {

    final SpotWiFi activity;

    ClearHistoryPageHost(SpotWiFi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.showSplash();
            new ClearHistoryTask(this, v).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
    }

}
