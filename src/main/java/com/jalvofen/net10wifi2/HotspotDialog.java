package com.jalvofen.net10wifi2;

/**
 * Dialog with a hotspot's summary: Open shows the hotspot's page, Close dismisses it
 */
class HotspotDialog
{
	final SpotWiFi activity;

	HotspotDialog(SpotWiFi activity, BxLibrary.Hotspot h)
	{
		this.activity = activity;
		activity.showDialog(h.SSID, h.BSSID + "\n" + h.rssi + " dBm, " + (h.secured ? "secured" : "open"), "Open",
			new OpenHotspotPageListener(this, h.id));
	}
}
