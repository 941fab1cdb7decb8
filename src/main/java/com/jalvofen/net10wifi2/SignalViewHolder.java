/*
 * Caches the title, subtitle, lock, status and signal-strength views of one signal row.
 * SignalListAdapter sets them once at inflation and reuses them through the tag.
 */
package com.jalvofen.net10wifi2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for views in signal list items
 */
class SignalViewHolder 
{
	final SpotWiFi activity;
    TextView titleView;
    TextView subtitleView; 
    ImageView lockIcon;
    ImageView statusIcon;
    ImageView signalIcon;
    
    SignalViewHolder(SpotWiFi activity)
    {
    	this.activity = activity;
    	
    	titleView = null;
    	subtitleView = null; 
    	lockIcon = null;
    	statusIcon = null;
    	signalIcon = null;
    }
}
