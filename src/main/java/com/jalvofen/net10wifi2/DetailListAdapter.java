/*
 * Builds list rows from TextItem entries. getView inflates the row layout only when no recycled
 * view is passed, and keeps its four child views in a DetailViewHolder stored as the view's tag.
 * Each call then copies the item's title, subtitle and three visibility values into those views.
 * Any failure is logged, and the view is returned even if it was left partly filled.
 */
package com.jalvofen.net10wifi2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Text item list adapter
 */
public class DetailListAdapter extends ArrayAdapter
{
	final SpotWiFi activity;
	private int layoutResId = 0;
	private ArrayList items = null;
	
	public DetailListAdapter(SpotWiFi activity, Context context, int layoutResId, ArrayList items) 
	{
		super(context, layoutResId, items);
		this.activity = activity;
		this.layoutResId = layoutResId;
		this.items = items;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		DetailViewHolder holder = null;
		View v = convertView;
		
    	try
    	{
    		// A recycled view already carries its holder in its tag, so findViewById runs only for
    		// newly inflated rows.
    		if (v != null) 
    		{
    			holder = (DetailViewHolder)v.getTag();
    		}
    		else
    		{
	        	LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        	v = vi.inflate(layoutResId, null);
	        	
	        	holder = new DetailViewHolder(activity);
	        	holder.titleView = v.findViewById(R.id.DetailTitle);
	        	holder.valueView = v.findViewById(R.id.DetailValue);
	        	holder.iconView = v.findViewById(R.id.DetailIcon);
	        	holder.badgeView = v.findViewById(R.id.DetailBadge);
	        	
	        	v.setTag(holder);
    		}

    		// This is the same list given to the superclass, so position indexes it directly.
    		TextItem item = (TextItem)this.items.get(position);
    		holder.titleView.setText(item.title);
    		holder.valueView.setText(item.subtitle);
    		holder.valueView.setVisibility(item.subtitleVisibility);
    		// The item's badgeVisibility is applied to the DetailIcon view and its arrowVisibility
    		// to the DetailBadge view.
    		holder.iconView.setVisibility(item.badgeVisibility);
    		holder.badgeView.setVisibility(item.arrowVisibility);
    	}
    	catch (Throwable ex){LogUtil.logException(ex);}
    	        
        return v;
	}
}
