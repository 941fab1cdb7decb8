/*
 * Holds what one row of the signal list shows; the constructor fills blank text, a visible
 * subtitle, hidden lock and status icons and level 0, so a partly filled row still renders.
 */
package com.jalvofen.net10wifi2;

import android.view.View;

/**
 * Signal item data fields
 */
class SignalItem
{
	final SpotWiFi activity;

	String title;
	String subtitle;
	Integer subtitleVisibility;
	Integer lockVisibility;
	Integer statusVisibility;
	Integer signalLevel;

	SignalItem(SpotWiFi activity)
	{
		this.activity = activity;

		title = "";
		subtitle = "";
		subtitleVisibility = View.VISIBLE;
		lockVisibility = View.INVISIBLE;
		statusVisibility = View.INVISIBLE;
		signalLevel = 0;
	}
}
