/*
 * Opens the page for one hotspot from a dialog. It dismisses the dialog, scans the library's
 * hotspots for the stored id, and pushes a page built from that hotspot and its saved-network
 * record.
 */
package com.jalvofen.net10wifi2;

import android.view.View;

import java.util.Iterator;

class OpenHotspotPageListener implements View.OnClickListener {

	final HotspotDialog owner;
	final Long hotspotId;
	
	OpenHotspotPageListener(HotspotDialog owner, Long hotspotId) {
		this.owner = owner;
		this.hotspotId = hotspotId;
	}
	
	@Override
	public void onClick(View v) {
		try {
        	owner.activity.dismissDialog(v);
    	    Iterator<BxLibrary.Hotspot> iter = SpotWiFi.library.getHotspots().iterator();
    	    while (iter.hasNext()) {
    	      BxLibrary.Hotspot h = iter.next();
    	      // equals compares the Long values, where == would compare boxed objects. If no id
    	      // matches, only the dialog is dismissed.
    	      if (h.id.equals(hotspotId)) {
    	        owner.activity.pushPage(owner.activity.buildHotspotPage(h, SpotWiFi.controller.savedNetworks().find(h.id)));
    	        return;
    	      }
    	    }
        }
        catch (Throwable t) {
            LogUtil.logError(t);
        }
	}

}
