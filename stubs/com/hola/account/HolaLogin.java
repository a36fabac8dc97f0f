// Replacement for the Hola account SDK (com.hola.account.HolaLogin): logins go to the Android log.
package com.hola.account;

import android.util.Log;

public class HolaLogin
{
	public static void guestLogin(String playerId)
	{
		Log.i("Hola", "guestLogin " + playerId);
	}

	public static void facebookLogin(String playerId, String accessToken, String appId)
	{
		Log.i("Hola", "facebookLogin " + playerId + " " + accessToken + " " + appId);
	}
}
