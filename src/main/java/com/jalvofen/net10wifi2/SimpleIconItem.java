/*
 * Holds one simple-icon row's drawable, label and icon visibility for SimpleIconListAdapter.
 * Visibility starts as View.GONE, so the icon stays hidden until set.
 */
package com.jalvofen.net10wifi2;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Simple icon item data fields
 */
class SimpleIconItem
{
	final SpotWiFi activity;
	
	Drawable icon;
	String label;
	Integer visibility;
	
	SimpleIconItem(SpotWiFi activity)
	{
		this.activity = activity;
		
		icon = null;
		label = "";
		visibility = View.GONE;
	}
}
