// Replacement for the Hola payment SDK (com.hola.pay.HolaPay): payments go to the Android log.
package com.hola.pay;

import android.util.Log;

import com.hola.sdk.HolaAnalysis;

public class HolaPay
{
	public static void logPayment(String playerId, String purchaseJson, String signature)
	{
		Log.i(HolaAnalysis.TAG, "logPayment " + playerId + " " + purchaseJson + " " + signature);
	}
}
