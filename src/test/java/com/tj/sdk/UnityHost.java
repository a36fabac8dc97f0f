package com.tj.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The host's part, as the example and the tests play it under Robolectric. */
public class UnityHost
{
	/** Starts the Unity activity, which becomes UnityPlayer.currentActivity. */
	public static Activity startUnity()
	{
		return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	/** Installs service as the Play Store's billing service, for the intent that TJGooglePurchase.Init binds. */
	public static void installBilling(IBinder service)
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = "com.android.vending";
		info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), service);
	}

	/** Runs what is posted to the main thread, such as the billing service's connection. */
	public static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What was written to the Android log under tag. */
	public static List<String> logs(String tag)
	{
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			logs.add(item.msg);
		}
		return logs;
	}

	/** The messages that have reached Unity: "object method text" each. */
	public static List<String> messages()
	{
		return logs("UnitySendMessage");
	}
}
