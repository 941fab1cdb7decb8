/*
 * Holds the display data for one hotspot row, read by HotspotListAdapter. Strings start empty and
 * the three visibility values start as View.VISIBLE.
 */
package com.jalvofen.net10wifi2;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Data for an item in the hotspot list
 */
class HotspotItem
{
	final SpotWiFi activity;

	BxLibrary.Hotspot hotspot;
	/**
	 * HotspotListAdapter picks its first tinted icon for 0, the second for 1, and the third for
	 * any other value.
	 */
	Integer iconType;
	String title;
	String subtitle;
	String detailLine;
	String footer;
	String sideText;
	Integer subtitleVisibility;
	Integer footerVisibility;
	Integer sideVisibility;
	/**
	 * A null background clears the row's background when the adapter applies it.
	 */
	Drawable background;
	
	HotspotItem(SpotWiFi activity)
	{
		this.activity = activity;

		hotspot = null;
		iconType = 0;
		title = "";
		subtitle = "";
		detailLine = "";
		footer = "";
		sideText = "";
		subtitleVisibility = View.VISIBLE;
		footerVisibility = View.VISIBLE;
		sideVisibility = View.VISIBLE;
		background = null;
	}
}
