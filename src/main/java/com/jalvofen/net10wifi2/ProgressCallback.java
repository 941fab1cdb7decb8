/*
 * Subclasses implement onProgress(Integer), with the SpotWiFi activity kept for them.
 */
package com.jalvofen.net10wifi2;

public abstract class ProgressCallback
{
	final SpotWiFi activity;
	public ProgressCallback(SpotWiFi activity){this.activity = activity;}
	
	abstract void onProgress(Integer which);
}
