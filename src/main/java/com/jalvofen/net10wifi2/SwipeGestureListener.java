/*
 * Gesture listener tied to a UiSwipeLayout. Its onFling reports every fling as unhandled by
 * returning false, so no fling is consumed here.
 */
package com.jalvofen.net10wifi2;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Custom gesture listener for swipe controls
 */
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final UiSwipeLayout layout;
	
	SwipeGestureListener(UiSwipeLayout layout)
	{
		super();
		this.layout = layout;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
	{
		if (e1 != null && e2 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() > 1)
		{

		}
		
		return false;
	}
}
