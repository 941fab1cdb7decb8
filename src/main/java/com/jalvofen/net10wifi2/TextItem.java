/*
 * Holds a text row's title and subtitle for DetailListAdapter. Subtitle, badge and arrow
 * visibility all start as View.INVISIBLE, which hides the views but keeps their space.
 */
package com.jalvofen.net10wifi2;

import android.view.View;

/**
 * Simple text item data
 */
class TextItem
{
	final SpotWiFi activity;
	
	String title;
	String subtitle;
	Integer subtitleVisibility;
	Integer badgeVisibility;
	Integer arrowVisibility;
	
	TextItem(SpotWiFi activity)
	{
		this.activity = activity;
		
		title = "";
		subtitle = "";
		subtitleVisibility = View.INVISIBLE;
    	badgeVisibility = View.INVISIBLE;
    	arrowVisibility = View.INVISIBLE;
	}
}
