package com.google.android.gms.maps.b;

/**
 * Stand-in for the maps library class that MapMarkerData's info field names: nothing in the app
 * tells which class that is, so it stays an empty class here.
 */
public class g {
}
