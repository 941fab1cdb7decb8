package com.jalvofen.net10wifi2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for views in icon list items
 */
class IconViewHolder 
{
	final SpotWiFi activity;
    ImageView icon;
    TextView label;
    
    IconViewHolder(SpotWiFi activity)
    {
    	this.activity = activity;
    	
    	icon = null;
    	label = null;
    }
}
