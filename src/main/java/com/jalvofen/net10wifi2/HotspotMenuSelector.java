/*
 * Turns a choice in a hotspot's option menu into a call on the activity. The chosen index selects
 * an Integer id from options, and that id selects the matching button handler, which is called
 * with the stored view and hotspot.
 */
package com.jalvofen.net10wifi2;

import android.view.View;

import java.util.ArrayList;

class HotspotMenuSelector extends StatusCallback {

	final SpotWiFi activity;
	final View view;
	/**
	 * Raw list indexed by the position passed to onStatus; each item is cast to Integer when
	 * chosen.
	 */
	final ArrayList options;
	final BxLibrary.Hotspot hotspot;
	
	HotspotMenuSelector(SpotWiFi activity, ArrayList options, View view, BxLibrary.Hotspot hotspot) {
		super(activity);
		this.activity = activity;
		this.options = options;
		this.view = view;
		this.hotspot = hotspot;
	}
	
	@Override
	public void onStatus(Integer which) {
		try {
        	// An index outside options, or an item that is not an Integer, throws and is only
        	// logged; an id with no case does nothing.
        	switch ((Integer) options.get(which)) {
	            case 2131099906:
					activity.btnListShowOnMap(view, hotspot);
					break;
	            case 2131099907:
					activity.btnListInfo(view, hotspot);
					break;
	            case 2131099908:
					activity.btnListConnect(view, hotspot);
					break;
	            case 2131099909:
	            	activity.btnListBlock(view, hotspot);
					break;
	            case 2131099912:
	            	activity.btnListUnblock(view, hotspot);
					break;
	            case 2131099915:
					activity.btnListForget(view, hotspot);
					break;
	            case 2131099918:
					activity.btnListForgetNetwork(view, hotspot);
					break;
	            case 2131099919:
	            	activity.btnListDisconnect(view, hotspot);
					break;
	            default:
	            	break;
        	}
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
		
	}

}
