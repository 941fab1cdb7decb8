/*
 * Runs when a page-stack animation ends. It clears the animation on the top page of the activity's
 * pages list, then moves the page just beneath it out of the list and the page container and into
 * the page cache.
 */
package com.jalvofen.net10wifi2;

import android.view.View;
import android.view.animation.Animation;

class PageStackAnimationListener implements Animation.AnimationListener {

	final SpotWiFi activity;
	
	PageStackAnimationListener(SpotWiFi activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		try {
            if (activity.pages.size() > 0) {
                View page = (View) activity.pages.get(activity.pages.size() - 1);
                page.setAnimation(null);

                if (activity.pages.size() > 1) {
                    // remove and cache the page underneath the top one
                    View lastPage = (View) activity.pages.get(activity.pages.size() - 2);
                    activity.pages.remove(activity.pages.size() - 2);
                    activity.pageContainer.removeView(lastPage);
                    activity.cachePage(lastPage);
                }
            }
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
    }

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

}
