/*
 * Application module whose onCreate registers TJComponentCallbacks2 on the Application in self,
 * and whose static hook tells Unity the app went to the background.
 */
package com.tj.sdk;

import com.unity3d.player.UnityPlayer;

import tj.application.IApplication;

public class TJAppReceiver extends IApplication
{
	@Override
	public void onCreate()
	{
		self.registerComponentCallbacks(new TJComponentCallbacks2());
	}

	public static void ApplicationDidEnterBackground()
	{
		UnityPlayer.UnitySendMessage("DRANERIA", "TJAppReceiver_ApplicationDidEnterBackground", "");
	}
}
