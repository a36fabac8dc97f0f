// Stand-in for Unity's com.unity3d.player.UnityPlayer: the activity that Unity shows, and the
// messages that the plug-in sends to the game's scripts, which go to the Android log here.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity = null;

	public static void UnitySendMessage(String gameObject, String method, String text)
	{
		Log.i("UnitySendMessage", gameObject + " " + method + " " + text);
	}
}
