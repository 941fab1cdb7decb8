package com.jalvofen.net10wifi2;

import android.os.AsyncTask;
import android.view.View;

/**
 * Settings row "Forget all": shows the splash and runs ForgetAllTask, which hides it when done.
 */
class ForgetPageHost implements View.OnClickListener {

    final SpotWiFi activity;

    ForgetPageHost(SpotWiFi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.showSplash();
            new ForgetAllTask(this, v).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
    }

}
