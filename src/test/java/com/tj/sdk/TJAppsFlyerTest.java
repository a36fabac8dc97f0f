/*
 * Drives TJAppsFlyer through init, user id, an event and a purchase after starting Unity, then
 * checks that the customer user id is stored in AppsFlyerProperties under APP_USER_ID.
 */
package com.tj.sdk;

import static org.junit.Assert.*;

import com.appsflyer.AppsFlyerProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TJAppsFlyerTest
{
	@Test
	public void sdkTracksAndHoldsTheCustomerUserId()
	{
		UnityHost.startUnity();
		TJAppsFlyer appsFlyer = new TJAppsFlyer();
		appsFlyer.Init("devkey", "appid");
		appsFlyer.SetCustomerUserId("user1");
		appsFlyer.TrackEvent("level");
		appsFlyer.PurchaseEvent("gems", 0.99f);
		assertEquals("user1", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
	}
}
