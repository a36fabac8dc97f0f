/*
 * Tests TJHolaAnalysis by reading back, through UnityHost.logs, what the analytics classes write
 * to the Android log under the tag Hola. Setup sets the device's ANDROID_ID and disables privacy
 * information before Init, then clears the log so Init's own line is left out of the compared
 * lists.
 */
package com.tj.sdk;

import static org.junit.Assert.*;

import android.provider.Settings;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TJHolaAnalysisTest
{
	TJHolaAnalysis hola = new TJHolaAnalysis();

	@Before
	public void init()
	{
		Settings.Secure.putString(UnityHost.startUnity().getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
		hola.DisableAccessPrivacyInformation();
		hola.Init("product", "channel");
		ShadowLog.clear();
	}

	@Test
	public void playerLogsInPaysAndIsCounted()
	{
		// The open id is generated once and kept in shared preferences, so a second call must
		// return the same value.
		String openId = hola.GetOpenId();
		assertFalse(openId.isEmpty());
		assertEquals(openId, hola.GetOpenId());
		assertEquals("device1", hola.GetAndroidId());
		hola.SetCustomerId("customer1");
		hola.SetPlayer("player1");
		hola.GuestLogin();
		hola.FacebookLogin("token", "app");
		hola.LogPayment("{}", "sig");
		hola.Log("start");
		hola.Count("coins");
		assertEquals(Arrays.asList("customerId customer1", "guestLogin player1", "facebookLogin player1 token app", "logPayment player1 {} sig", "log start", "count coins"), UnityHost.logs("Hola"));
	}

	@Test
	public void logHandsJsonOnAsValuesAndOtherTextAsItIs()
	{
		hola.Log("level", "{\"a\":\"1\",\"b\":2}");
		// Text that is not JSON is expected to reach the String overload, which logs it after the
		// word text.
		hola.Log("level", "not json");
		assertEquals(Arrays.asList("log level {a=1, b=2}", "log level text not json"), UnityHost.logs("Hola"));
	}
}
