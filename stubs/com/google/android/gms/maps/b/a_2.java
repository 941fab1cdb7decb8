package com.google.android.gms.maps.b;

/**
 * Stand-in for the maps library's marker class, which is not served here: empty, so that
 * MapMarkerData compiles.
 */
public class a_2 {
}
