// Stand-in for the Play Store's billing service, answering as the store does for an account that
// has paid for nothing: no buy intent, no owned purchases, nothing to consume, no SKU details.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

public class InAppBillingService extends IInAppBillingService.Stub
{
	static final int BILLING_UNAVAILABLE = 3;
	static final int ITEM_NOT_OWNED = 8;

	/** A response with the given code and the named lists, each empty. */
	static Bundle answer(int responseCode, String... emptyLists)
	{
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", responseCode);
		for (String list : emptyLists)
		{
			bundle.putStringArrayList(list, new ArrayList<String>());
		}
		return bundle;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
	{
		return answer(BILLING_UNAVAILABLE);
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
	{
		return answer(0, "INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST");
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken)
	{
		return ITEM_NOT_OWNED;
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
	{
		return answer(0, "DETAILS_LIST");
	}
}
