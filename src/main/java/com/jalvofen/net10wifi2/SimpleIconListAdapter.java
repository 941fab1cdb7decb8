/*
 * Fills simple-icon rows from SimpleIconItem entries. getView inflates a row only when no recycled
 * view is passed and keeps its icon and label views in a SimpleIconViewHolder tag. Each call then
 * applies the item's drawable, label and icon visibility. Failures are logged and the view is
 * still returned.
 */
package com.jalvofen.net10wifi2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Simple icon list item list adapter
 */
public class SimpleIconListAdapter extends ArrayAdapter 
{
	final SpotWiFi activity;
	private int layoutResId = 0;
	private ArrayList items = null;
	
	public SimpleIconListAdapter(SpotWiFi activity, Context context, int layoutResId, ArrayList items) 
	{
		super(context, layoutResId, items);
		this.activity = activity;
		this.layoutResId = layoutResId;
		this.items = items;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		SimpleIconViewHolder holder = null;
		View v = convertView;
		
    	try
    	{
    		if (v != null) 
    		{
    			holder = (SimpleIconViewHolder)v.getTag();
    		}
    		else
    		{
	        	LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        	v = vi.inflate(layoutResId, null);
	        	
	        	holder = new SimpleIconViewHolder(activity);
	        	holder.icon = v.findViewById(R.id.SimpleIcon);
	        	holder.label = v.findViewById(R.id.SimpleIconLabel);
	        	
	        	v.setTag(holder);
    		}

    		SimpleIconItem item = (SimpleIconItem)this.items.get(position);
    		holder.icon.setImageDrawable(item.icon);
    		holder.label.setText(item.label);
    		// Visibility is reapplied on every bind so that a recycled row does not keep the
    		// previous item's hidden or shown state.
    		holder.icon.setVisibility(item.visibility);
    	}
    	catch (Throwable ex){LogUtil.logException(ex);}
    	        
        return v;
	}
}
