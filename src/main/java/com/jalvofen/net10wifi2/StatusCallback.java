/*
 * Subclasses implement onStatus(Integer), with the SpotWiFi activity kept for them.
 */
package com.jalvofen.net10wifi2;

public abstract class StatusCallback
{
	final SpotWiFi activity;
	public StatusCallback(SpotWiFi activity){this.activity = activity;}
	
	abstract void onStatus(Integer which);
}
