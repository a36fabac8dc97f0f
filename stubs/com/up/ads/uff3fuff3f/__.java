// Stand-in for the ad SDK's report switch and sink: reporting is on, and each report goes to the
// Android log.
package com.up.ads.uff3fuff3f;

import android.util.Log;

public class __
{
	public static boolean ___6()
	{
		return true;
	}

	public static void ___8(String event, Object a, Object b, String data)
	{
		Log.i("AdReport", event + " " + data);
	}
}
