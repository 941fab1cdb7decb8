package com.google.android.gms.maps.b;

/**
 * Stand-in for the maps library's info window class, which is not served here: empty, so that
 * MapMarkerData compiles.
 */
public class g {
}
