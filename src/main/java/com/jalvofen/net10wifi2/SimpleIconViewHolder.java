package com.jalvofen.net10wifi2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for views in simple icon list items
 */
class SimpleIconViewHolder 
{
	final SpotWiFi activity;
    ImageView icon;
    TextView label;
    
    SimpleIconViewHolder(SpotWiFi activity)
    {
    	this.activity = activity;
    	
    	icon = null;
    	label = null;
    }
}
