/*
 * Keeps the background area, icon and four text views of one hotspot row. HotspotListAdapter fills
 * it once at inflation and reads it back from the row's tag on reuse.
 */
package com.jalvofen.net10wifi2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for views in hotspot list entries
 */
class HotspotViewHolder 
{
	final SpotWiFi activity;
	View background;
    ImageView icon;
    TextView titleView;
    TextView subtitleView;
    TextView footerView;
    TextView sideView;
    
    HotspotViewHolder(SpotWiFi activity)
    {
    	this.activity = activity;
    	
    	background = null;
    	icon = null;
    	titleView = null;
        subtitleView = null;
        footerView = null;
        sideView = null;
    }
}
