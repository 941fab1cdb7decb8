/*
 * Animation listener for a panel view: on end it clears the view's animation, and it does nothing
 * on start or repeat.
 */
package com.jalvofen.net10wifi2;

import android.view.View;
import android.view.animation.Animation;

class PanelAnimationEndListener implements Animation.AnimationListener {

	final SpotWiFi activity;
	final View view;
	
	PanelAnimationEndListener(SpotWiFi activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		try {
            // Any error from clearing is logged, so it does not escape into the animation
            // callback.
            view.setAnimation(null);
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
    }

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

}
