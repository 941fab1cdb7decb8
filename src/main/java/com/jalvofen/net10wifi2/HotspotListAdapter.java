/*
 * Fills hotspot list rows from HotspotItem entries. getView inflates a row only when no recycled
 * view is given and keeps its six child views in a HotspotViewHolder tag. On inflation it also
 * builds three tinted copies of the same hotspot icon, which all rows then share. Each call sets
 * the row background, picks one icon by the item's iconType, and copies texts and visibility
 * values. Errors are logged and the view is returned anyway.
 */
package com.jalvofen.net10wifi2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Adapter for the entries in the hotspot list
 */
public class HotspotListAdapter extends ArrayAdapter
{
	final SpotWiFi activity;
	private int layoutResId = 0;
	/**
	 * These three icons are created lazily in getView and kept for the adapter's lifetime, so
	 * every row reuses the same Drawable instances.
	 */
	private Drawable iconLevel0 = null;
	private Drawable iconLevel1 = null;
	private Drawable iconLevel2 = null;
	private ArrayList items = null;
	
	public HotspotListAdapter(SpotWiFi activity, Context context, int layoutResId, ArrayList items) 
	{
		super(context, layoutResId, items);
		this.activity = activity;
		this.layoutResId = layoutResId;
		this.items = items;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		HotspotViewHolder holder = null;
		View v = convertView;
		
    	try
    	{
    		if (v != null) 
    		{
    			holder = (HotspotViewHolder)v.getTag();
    		}
    		else
    		{
	        	LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        	v = vi.inflate(layoutResId, null);
	        	
	        	holder = new HotspotViewHolder(activity);
	        	holder.background = v.findViewById(R.id.HotspotArea);
	        	holder.icon = v.findViewById(R.id.HotspotIcon);
	        	holder.titleView = v.findViewById(R.id.HotspotTitle);
	        	holder.subtitleView = v.findViewById(R.id.HotspotSubtitle);
	            holder.footerView = v.findViewById(R.id.HotspotFooter);
	            holder.sideView = v.findViewById(R.id.HotspotSide);
	        	
	        	v.setTag(holder);

	        	// The checks run only on the inflate path. Each icon is therefore built once and
	        	// reused, and a null result would be retried on the next inflation.
	        	if (iconLevel0 == null)
	        	{
	        		iconLevel0 = activity.getTintedDrawable(R.drawable.wifi_spot, activity.getResources().getColor(R.color.NeutralBlue));
	        	}
	        	if (iconLevel1 == null)
	        	{
	        		iconLevel1 = activity.getTintedDrawable(R.drawable.wifi_spot, activity.getResources().getColor(R.color.Blue));
	        	}
	        	if (iconLevel2 == null)
	        	{
	        		iconLevel2 = activity.getTintedDrawable(R.drawable.wifi_spot, activity.getResources().getColor(R.color.DarkGreen));
	        	}
    		}

    		HotspotItem item = (HotspotItem)this.items.get(position);
    		// setBackground exists from API 16 (Jelly Bean). Older releases use
    		// setBackgroundDrawable for the same effect.
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
    		{
    			holder.background.setBackground(item.background);
    		}
    		else
    		{
    			holder.background.setBackgroundDrawable(item.background);
    		}
    		// An iconType of 0 gives the NeutralBlue icon and 1 gives the Blue one. Any other
    		// value, for example 2 or 5, gives the DarkGreen one.
    		holder.icon.setImageDrawable(item.iconType == 0 ? iconLevel0 : (item.iconType == 1 ? iconLevel1 : iconLevel2));
    		holder.titleView.setText(item.title);
    		// Visibility is set on every bind because a recycled row still carries the previous
    		// item's state.
    		holder.subtitleView.setVisibility(item.subtitleVisibility);
    		holder.subtitleView.setText(item.subtitle);
    		holder.footerView.setVisibility(item.footerVisibility);
            holder.footerView.setText(item.footer);
            holder.sideView.setVisibility(item.sideVisibility);
            holder.sideView.setText(item.sideText);
    	}
    	catch (Throwable ex){LogUtil.logException(ex);}
    	        
        return v;
	}
}
