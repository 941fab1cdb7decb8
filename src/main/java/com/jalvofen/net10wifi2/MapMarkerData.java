/*
 * Bundles what the map needs for one marker: the hotspot, position, zoom, title, the Marker and an
 * info object. Defaults are zoom 1 at latitude and longitude 0.0, with no marker.
 */
package com.jalvofen.net10wifi2;

import com.google.android.gms.maps.model.Marker;

/**
 * Marker data for map interaction
 */
public class MapMarkerData
{
	final SpotWiFi activity;
    
	public Integer zoom;
	public BxLibrary.Hotspot hotspot;
	public Double latitude;
	public Double longitude;
	public Marker marker;
	public String title;
	public com.google.android.gms.maps.b.g info;
	
	public MapMarkerData(SpotWiFi activity)
	{
		this.activity = activity;

		zoom = 1;
		hotspot = null;
		latitude = 0.0;
		longitude = 0.0;
		marker = null;
		title = "";
		info = null;
	}
}
