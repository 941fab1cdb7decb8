/*
 * Lets SwipeGestureListener see every touch passing to the pages, without taking any away from
 * them.
 */
package com.jalvofen.net10wifi2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Page container that feeds its touches to a swipe gesture detector
 */
public class UiSwipeLayout extends FrameLayout
{
	final GestureDetector detector;

	public UiSwipeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		detector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		detector.onTouchEvent(event);
		// Returning false keeps the event going to the children, so lists and buttons still work
		// while the detector watches.
		return false;
	}
}
