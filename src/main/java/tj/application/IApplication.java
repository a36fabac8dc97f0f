package tj.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * A module that Main creates by name from the "TJApplication" asset and hands the application's
 * lifecycle calls. Each hook does nothing unless overridden.
 */
public abstract class IApplication
{
	public Application self = null;

	public void attachBaseContext(Context base)
	{
	}

	public void onCreate()
	{
	}

	public void onConfigurationChanged(Configuration cfg)
	{
	}

	public void onTrimMemory(int level)
	{
	}

	public void onLowMemory()
	{
	}
}
