/*
 * Caches the title, value, icon and badge views of one detail row so DetailListAdapter can refill
 * a recycled row without looking them up again.
 */
package com.jalvofen.net10wifi2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for views in text-item list items
 */
class DetailViewHolder 
{
	final SpotWiFi activity;
    TextView titleView;
    TextView valueView; 
    ImageView iconView;
    ImageView badgeView;
    
    DetailViewHolder(SpotWiFi activity)
    {
    	this.activity = activity;
    	
    	titleView = null;
    	valueView = null; 
    	iconView = null;
    	badgeView = null;
    }
}
