/*
 * Fills icon-list rows from IconItem entries. getView inflates the row when no recycled view is
 * passed and stores its icon and label views in an IconViewHolder tag. It then sets the item's
 * drawable, label and icon visibility. Exceptions are logged, and the view is returned even if
 * unfilled.
 */
package com.jalvofen.net10wifi2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Icon list item list adapter
 */
public class IconListAdapter extends ArrayAdapter 
{
	final SpotWiFi activity;
	private int layoutResId = 0;
	private ArrayList items = null;
	
	public IconListAdapter(SpotWiFi activity, Context context, int layoutResId, ArrayList items) 
	{
		super(context, layoutResId, items);
		this.activity = activity;
		this.layoutResId = layoutResId;
		this.items = items;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		IconViewHolder holder = null;
		View v = convertView;
		
    	try
    	{
    		if (v != null) 
    		{
    			holder = (IconViewHolder)v.getTag();
    		}
    		else
    		{
	        	LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        	v = vi.inflate(layoutResId, null);
	        	
	        	holder = new IconViewHolder(activity);
	        	holder.icon = v.findViewById(R.id.ListIcon);
	        	holder.label = v.findViewById(R.id.ListIconLabel);
	        	
	        	v.setTag(holder);
    		}

    		IconItem item = (IconItem)this.items.get(position);
    		holder.icon.setImageDrawable(item.icon);
    		holder.label.setText(item.label);
    		// This is set on every bind because a recycled row keeps the visibility of the item it
    		// showed before.
    		holder.icon.setVisibility(item.visibility);
    	}
    	catch (Throwable ex){LogUtil.logException(ex);}
    	        
        return v;
	}
}
