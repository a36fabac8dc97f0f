/*
 * All modules share one Unity activity, which later calls find as UnityPlayer.currentActivity. The
 * billing part binds the unpaid InAppBillingService, so the purchase fails and the purchase
 * queries come back empty.
 */
package com.tj.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;

import com.android.vending.billing.InAppBillingService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric creates the app's Main from the manifest, and this does what a Unity game
 * does with the plug-in, calling each module once, then prints every message that reached Unity.
 * Run it with: mvn -q test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample
{
	@Test
	public void play()
	{
		Activity unity = UnityHost.startUnity();

		TJAndroid.ShowMessage("Welcome");
		TJAndroid.SaveData(unity, "level", 3);
		// Reads back the level of 3 saved on the line before, along with the Unity class name from
		// the manifest meta-data.
		System.out.println("TJAndroid: level " + TJAndroid.LoadDataInt(unity, "level") + ", Unity class " + TJAndroid.GetMetaID("DRANERIA_UnityClassName"));

		TJGooglePlay.Init();
		TJGooglePlay.Connect();
		TJGooglePlay.SubmitScore("leaderboard_1", 1200);
		// Connect runs before SubmitScore so the score is kept; scores should print as
		// {leaderboard_1=1200}.
		System.out.println("TJGooglePlay: connected " + TJGooglePlay.IsConnected() + ", scores " + TJGooglePlay._GoogleApiClient.scores);

		UnityHost.installBilling(new InAppBillingService());
		TJGooglePurchase.Init();
		// The service connection is only delivered when the main looper runs, so Purchase would
		// find no service without this.
		UnityHost.idle();
		TJGooglePurchase.Purchase("cb", "inapp", "gems_100");
		// Creates the billing activity from the intent Purchase started and destroys it, finishing
		// the round trip, which fails on the unpaid service.
		Robolectric.buildActivity(TJGooglePurchase_BillingActivity.class, shadowOf(unity).getNextStartedActivity()).setup().destroy();
		System.out.println("TJGooglePurchase: owned " + Arrays.toString(TJGooglePurchase.QueryAll("inapp")) + ", details " + TJGooglePurchase.QuerySku("gems_100"));

		TJAppsFlyer appsFlyer = new TJAppsFlyer();
		appsFlyer.Init("devkey", "appid");
		appsFlyer.SetCustomerUserId("player_1");
		appsFlyer.TrackEvent("level_start");

		TJHolaAnalysis hola = new TJHolaAnalysis();
		hola.Init("product", "channel");
		hola.SetPlayer("player_1");
		hola.GuestLogin();
		// The event is a JSON string, so it should be logged as a map rather than as text.
		hola.Log("level_start", "{\"level\":\"3\"}");
		System.out.println("TJHolaAnalysis: open id " + hola.GetOpenId());

		// Hiding the UI adds the background message as the last entry of the list printed below.
		unity.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);

		System.out.println("Messages that reached Unity:");
		for (String message : UnityHost.messages())
		{
			System.out.println("  " + message);
		}
	}
}
