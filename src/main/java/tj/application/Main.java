/*
 * Lets the app's main process build helper IApplication objects from class names listed one per
 * line in the "TJApplication" asset, then forwards attachBaseContext, onCreate,
 * onConfigurationChanged, onTrimMemory and onLowMemory to each in list order. The list is built
 * lazily on the first lifecycle call and reused afterward. Other processes get a fresh empty list,
 * so no helper runs there. A helper that throws is logged and skipped, and the rest still run.
 */
package tj.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import tj.tools.AssetsDataHelper;

public class Main extends Application
{
	private ArrayList<IApplication> _apps=null;

	/**
	 * Walks the running processes until one has this pid and returns its name, or null when none
	 * matches.
	 */
	private String getCurrentProcessName()
	{
		int pid = android.os.Process.myPid();
		Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager)getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();
		ActivityManager.RunningAppProcessInfo process;
		do
		{
			if (!iterator.hasNext()) return null;
			process = iterator.next();
		}
		while (process.pid != pid);
		return process.processName;
	}

	private boolean IsMainProcess()
	{
		return TextUtils.equals(getCurrentProcessName(), getPackageName());

	}

	private ArrayList<IApplication> GetApps()
	{
		if (IsMainProcess())
		{
			if (_apps == null)
			{
				_apps = new ArrayList<IApplication>();
				ArrayList<String> classNames = AssetsDataHelper.GetList(this, "TJApplication");
				for (int i = 0; i < classNames.size(); i++)
				{
					try
					{
						// Each listed name must be an IApplication class with a public no-argument
						// constructor; a name that fails is logged and left out.
						IApplication app = (IApplication)Class.forName(classNames.get(i)).newInstance();
						app.self = this;
						_apps.add(app);
						Log.w("unity", "app = " + classNames.get(i));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			return _apps;
		}
		else
		{
			return new ArrayList<IApplication>();
		}

	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		ArrayList<IApplication> apps = GetApps();
		for (int i = 0; i < apps.size(); i++)
		{
			try
			{
				apps.get(i).onCreate();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration cfg)
	{
		super.onConfigurationChanged(cfg);
		ArrayList<IApplication> apps = GetApps();
		for (int i = 0; i < apps.size(); i++)
		{
			try
			{
				apps.get(i).onConfigurationChanged(cfg);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		ArrayList<IApplication> apps = GetApps();
		for (int i = 0; i < apps.size(); i++)
		{
			try
			{
				apps.get(i).onTrimMemory(level);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		ArrayList<IApplication> apps = GetApps();
		for (int i = 0; i < apps.size(); i++)
		{
			try
			{
				apps.get(i).onLowMemory();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
		// Runs after super.attachBaseContext because getSystemService, getAssets and
		// getPackageName inside GetApps need the base context set there.
		ArrayList<IApplication> apps = GetApps();
		for (int i = 0; i < apps.size(); i++)
		{
			try
			{
				apps.get(i).attachBaseContext(base);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
