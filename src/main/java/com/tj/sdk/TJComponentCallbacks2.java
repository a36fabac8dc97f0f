/*
 * Memory callbacks used as a background signal: when the system reports that the app's UI is
 * hidden, TJAppReceiver is told the app entered the background. Configuration and low-memory
 * events are ignored.
 */
package com.tj.sdk;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

class TJComponentCallbacks2 implements ComponentCallbacks2
{
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	}
	@Override
	public void onLowMemory()
	{
	}
	@Override
	public void onTrimMemory(int level)
	{
		if (level == TRIM_MEMORY_UI_HIDDEN)
		{
			TJAppReceiver.ApplicationDidEnterBackground();
		}
	}
}
