/*
 * Tests TJGooglePurchase's purchase flow and queries against two billing services:
 * InAppBillingService, which answers as for an account that paid for nothing, and PaidStore below.
 * A purchase binds the service through UnityHost.installBilling, lets Init's connection arrive on
 * the main looper, and starts a purchase. It then builds TJGooglePurchase_BillingActivity from the
 * intent that purchase started. Results reach Unity as messages, which UnityHost.messages reads
 * back from the log.
 */
package com.tj.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.InAppBillingService;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TJGooglePurchaseTest
{
	/** A Play Store whose account has paid for "sku1". */
	static class PaidStore extends IInAppBillingService.Stub
	{
		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
		{
			Bundle bundle = new Bundle();
			// A real PendingIntent under BUY_INTENT gives the billing activity something to
			// launch, so it stays open; no RESPONSE_CODE is put, and Bundle.getInt gives 0 for an
			// absent key.
			bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(TJGooglePurchaseTest.unity, 0, new Intent("buy"), PendingIntent.FLAG_IMMUTABLE));
			return bundle;
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
		{
			Bundle bundle = new Bundle();
			// The item list and data list are parallel, one entry each, so QueryAll is expected to
			// return just data1.
			bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(Arrays.asList("sku1")));
			bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(Arrays.asList("data1")));
			return bundle;
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken)
		{
			// 0 is the billing success code, so Consume is expected to return true.
			return 0;
		}

		@Override
		public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
		{
			Bundle bundle = new Bundle();
			// One JSON detail for sku1; QuerySku is expected to return it as an object whose price
			// reads $1.
			bundle.putStringArrayList("DETAILS_LIST", new ArrayList<String>(Arrays.asList("{\"productId\":\"sku1\",\"price\":\"$1\"}")));
			return bundle;
		}
	}

	/**
	 * Static so that PaidStore, a static nested class, can use the activity as the context for its
	 * PendingIntent.
	 */
	static Activity unity;

	@Before
	public void startUnity()
	{
		unity = UnityHost.startUnity();
		// The field is static and may still hold an earlier test's service, so it is cleared
		// before each test.
		TJGooglePurchase._IInAppBillingService = null;
	}

	ActivityController<TJGooglePurchase_BillingActivity> purchase(IInAppBillingService.Stub store)
	{
		UnityHost.installBilling(store);
		TJGooglePurchase.Init();
		// Init's service connection is delivered through the main looper, so the looper must run
		// before the field is checked.
		UnityHost.idle();
		assertSame(store, TJGooglePurchase._IInAppBillingService);
		TJGooglePurchase.Purchase("cb", "inapp", "sku1");
		// setup() drives the activity through create, start and resume, so whatever it does on
		// starting has happened when this returns.
		return Robolectric.buildActivity(TJGooglePurchase_BillingActivity.class, shadowOf(unity).getNextStartedActivity()).setup();
	}

	@Test
	public void unpaidAccountGetsNoPurchase()
	{
		ActivityController<TJGooglePurchase_BillingActivity> billing = purchase(new InAppBillingService());
		// The unpaid service gives no BUY_INTENT, so the activity is expected to finish itself,
		// and Unity gets Fail then End.
		assertTrue(billing.get().isFinishing());
		billing.destroy();
		assertEquals(Arrays.asList("DRANERIA TJGooglePurchase_OnPayResult cb|Purchase|Fail|BUY_INTENT = null", "DRANERIA TJGooglePurchase_OnPayResult cb|Purchase|End|"), UnityHost.messages());
		// An empty owned list gives an empty array, unlike the null returned when there is no
		// service at all.
		assertEquals(0, TJGooglePurchase.QueryAll("inapp").length);
		assertFalse(TJGooglePurchase.Consume("token"));
		assertNull(TJGooglePurchase.QuerySku("sku1"));
	}

	@Test
	public void paidAccountBuysOwnsConsumesAndSeesDetails() throws Exception
	{
		TJGooglePurchase_BillingActivity billing = purchase(new PaidStore()).get();
		assertFalse(billing.isFinishing());
		Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", "data1").putExtra("INAPP_DATA_SIGNATURE", "sig1");
		// Called directly with request code 1001: RESULT_OK with data and signature extras reports
		// Success, and RESULT_CANCELED with null data reports Fail with resultCode = 0.
		billing.onActivityResult(1001, Activity.RESULT_OK, data);
		billing.onActivityResult(1001, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("DRANERIA TJGooglePurchase_OnPayResult cb|Purchase|Success|data1|sig1", "DRANERIA TJGooglePurchase_OnPayResult cb|Purchase|Fail|resultCode = 0"), UnityHost.messages());
		assertArrayEquals(new String[] {"data1"}, TJGooglePurchase.QueryAll("inapp"));
		assertTrue(TJGooglePurchase.Consume("token"));
		assertEquals("$1", TJGooglePurchase.QuerySku("sku1").getString("price"));
	}

	@Test
	public void withoutTheServiceQueriesTellUnity()
	{
		// _IInAppBillingService is null here, cleared in startUnity with Init never called, so
		// each query is expected to send one Error message and return null or false.
		assertNull(TJGooglePurchase.QueryAll("inapp"));
		assertFalse(TJGooglePurchase.Consume("token"));
		assertEquals(Arrays.asList("DRANERIA TJGooglePurchase_OnPayResult |Error|no IInAppBillingService", "DRANERIA TJGooglePurchase_OnPayResult |Error|no IInAppBillingService"), UnityHost.messages());
	}
}
