/*
 * Fills signal-list rows from SignalItem entries. getView inflates a row only when no recycled
 * view is given and caches its five child views in a SignalViewHolder tag. On the first call it
 * builds four tinted bar icons that all rows share: levels 0 and 1 in Red, and levels 2 and 3 in
 * Green. Each call copies the title, subtitle, lock and status visibility, then picks the bar icon
 * by the item's signalLevel.
 */
package com.jalvofen.net10wifi2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Signal item list adapter
 */
public class SignalListAdapter extends ArrayAdapter 
{
	final SpotWiFi activity;
	private int layoutResId = 0;
	private ArrayList items = null;
	private Drawable[] signalIcons = null;
	
	public SignalListAdapter(SpotWiFi activity, Context context, int layoutResId, ArrayList items) 
	{
		super(context, layoutResId, items);
		this.activity = activity;
		this.layoutResId = layoutResId;
		this.items = items;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		SignalViewHolder holder = null;
		View v = convertView;
		
    	try
    	{
    		if (v != null) 
    		{
    			holder = (SignalViewHolder)v.getTag();
    		}
    		else
    		{
	        	LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        	v = vi.inflate(layoutResId, null);
	        	
	        	holder = new SignalViewHolder(activity);
	        	holder.titleView = v.findViewById(R.id.SignalTitle);
	        	holder.subtitleView = v.findViewById(R.id.SignalSubtitle);
	        	holder.lockIcon = v.findViewById(R.id.SignalLock);
	        	holder.statusIcon = v.findViewById(R.id.StatusIcon);
	        	holder.signalIcon = v.findViewById(R.id.SignalStrength);
	        	
	        	v.setTag(holder);
    		}

    		// This runs on the first getView call, whether or not a view was recycled, and the
    		// array is reused after that.
    		if (signalIcons == null)
    		{
    			signalIcons = new Drawable[4];
    			signalIcons[0] = activity.getTintedDrawable(R.drawable.bar_level_0, activity.getResources().getColor(R.color.Red));
    			signalIcons[1] = activity.getTintedDrawable(R.drawable.bar_level_1, activity.getResources().getColor(R.color.Red));
    			signalIcons[2] = activity.getTintedDrawable(R.drawable.bar_level_2, activity.getResources().getColor(R.color.Green));
    			signalIcons[3] = activity.getTintedDrawable(R.drawable.bar_level_3, activity.getResources().getColor(R.color.Green));
    		}

    		SignalItem item = (SignalItem)this.items.get(position);
    		holder.titleView.setText(item.title);
    		
    		holder.subtitleView.setVisibility(item.subtitleVisibility);
    		holder.subtitleView.setText(item.subtitle);

    		holder.lockIcon.setVisibility(item.lockVisibility);
    		holder.statusIcon.setVisibility(item.statusVisibility);

    		if (signalIcons != null && item != null)
    		{
    			// signalLevel indexes the four-element array directly, so it must be 0 to 3. For
    			// example, 2 shows the Green bar_level_2 icon. A value of 4 throws, is caught and
    			// logged, and leaves a recycled row's previous icon in place.
    			holder.signalIcon.setImageDrawable(signalIcons[item.signalLevel]);
    		}
    	}
    	catch (Throwable ex){LogUtil.logException(ex);}
    	        
        return v;
	}
}
