// Replacement for the Hola analytics SDK (com.hola.sdk.HolaAnalysis), which no registry serves:
// events go to the Android log, and the open id is made once per install and kept.
package com.hola.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class HolaAnalysis
{
	public static final String TAG = "Hola";
	static boolean privacyInformationDisabled = false;

	public static void disableAccessPrivacyInformation()
	{
		privacyInformationDisabled = true;
	}

	public static void init(Application application, String product, String channel)
	{
		Log.i(TAG, "init " + product + " " + channel + " privacy information disabled " + privacyInformationDisabled);
	}

	public static String getOpenId(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("hola", Context.MODE_PRIVATE);
		String openId = preferences.getString("openId", null);
		if (openId == null)
		{
			openId = UUID.randomUUID().toString();
			preferences.edit().putString("openId", openId).commit();
		}
		return openId;
	}

	public static void setCustomerId(String customerId)
	{
		Log.i(TAG, "customerId " + customerId);
	}

	public static void log(String name)
	{
		Log.i(TAG, "log " + name);
	}

	public static void log(String name, Map<String, String> event)
	{
		Log.i(TAG, "log " + name + " " + event);
	}

	public static void log(String name, String event)
	{
		Log.i(TAG, "log " + name + " text " + event);
	}

	public static void count(String tag)
	{
		Log.i(TAG, "count " + tag);
	}
}
