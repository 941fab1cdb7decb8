/*
 * Holds the icon, label and icon visibility of one icon-list row. The icon starts hidden as
 * View.GONE.
 */
package com.jalvofen.net10wifi2;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Icon item data fields
 */
class IconItem
{
	final SpotWiFi activity;
	
	Drawable icon;
	String label;
	Integer visibility;
	
	IconItem(SpotWiFi activity)
	{
		this.activity = activity;
		
		icon = null;
		label = "";
		visibility = View.GONE;
	}
}
