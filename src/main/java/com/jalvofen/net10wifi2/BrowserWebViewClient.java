/*
 * Logs each URL the WebView is about to load and blocks links that start with mailto, checked
 * case-insensitively, by returning true for them. Load errors are shown as a short toast, and
 * finished pages trigger nothing.
 */
package com.jalvofen.net10wifi2;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Custom WebViewClient used to catch mailto links
 */
class BrowserWebViewClient extends WebViewClient 
{
	final SpotWiFi activity;
	
	BrowserWebViewClient(SpotWiFi activity)
	{
		this.activity = activity;
	}
	
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) 
    {
		try
		{
			LogUtil.logMessage(">>> Browse (1) to " + url);
			
	        if (url.toLowerCase().startsWith("mailto")) 
	        {
	            return true;
	        }
		}
		catch (Throwable ex){LogUtil.logException(ex);}
		
        // False lets the WebView load the URL itself. This path is also reached after a logged
        // exception, such as a null URL failing in toLowerCase.
        return false;
    }
	
	@Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		try
		{
			Toast.makeText(view.getContext(), description, Toast.LENGTH_SHORT).show();
		}
		catch (Throwable ex){LogUtil.logException(ex);}
    }
	
	@Override
    public void onPageFinished(WebView view, String url)
	{
    }
}
