package com.jalvofen.net10wifi2;

/**
 * Used by actions to pass a navigation action to executing code
 */
public enum NavigationAction 
{
	NONE,
	GOBACK,
	CANCEL
}
