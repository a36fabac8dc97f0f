// Replacement for the Hola account SDK (com.hola.account.HolaLogin): logins go to the Android log.
package com.hola.account;

import android.util.Log;

import com.hola.sdk.HolaAnalysis;

public class HolaLogin
{
	public static void guestLogin(String playerId)
	{
		Log.i(HolaAnalysis.TAG, "guestLogin " + playerId);
	}

	public static void facebookLogin(String playerId, String accessToken, String appId)
	{
		Log.i(HolaAnalysis.TAG, "facebookLogin " + playerId + " " + accessToken + " " + appId);
	}
}
