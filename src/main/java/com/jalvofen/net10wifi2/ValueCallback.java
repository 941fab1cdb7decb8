/*
 * Subclasses implement onValue(Integer), with the SpotWiFi activity kept for them.
 */
package com.jalvofen.net10wifi2;

public abstract class ValueCallback
{
	final SpotWiFi activity;
	public ValueCallback(SpotWiFi activity){this.activity = activity;}
	
	abstract void onValue(Integer progress);
}
