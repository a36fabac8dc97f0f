/*
 * Short-lived activity that runs one purchase. onCreate copies the callback tag, sku and item type
 * from the launching intent. onStart asks the shared billing service for a buy intent and launches
 * it, and onActivityResult forwards the outcome to Unity and finishes. Purchase messages lead with
 * the callback tag so Unity can match them to its request, and onDestroy sends an End message
 * whenever the activity is torn down, including after failures.
 */
package com.tj.sdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class TJGooglePurchase_BillingActivity extends Activity
{
	String cbk = null;
 	String sku = null;
 	String type = null;
 	@Override
    protected void onCreate(Bundle savedInstanceState)
 	{
        super.onCreate(savedInstanceState);
    	Intent intent = getIntent();
    	cbk = intent.getStringExtra("cbk");
     	sku = intent.getStringExtra("sku");
     	type = intent.getStringExtra("type");
    }
	@Override
	protected void onStart()
	{
		super.onStart();
		// Each failure path finishes the activity, so it never stays open without a purchase flow
		// behind it.
		try
		{
			Log.v("unity", " cbk = " + cbk + " type = " + type + " sku = " + sku); 
			if (TJGooglePurchase._IInAppBillingService != null)
			{
				Bundle bundle = TJGooglePurchase._IInAppBillingService.getBuyIntent(3, UnityPlayer.currentActivity.getPackageName(), sku, type, null);
	    		PendingIntent buyIntent = bundle.getParcelable("BUY_INTENT"); 
	    		if (buyIntent != null)
	    		{
		    		// Request code 1001 must match the check in onActivityResult, which ignores
		    		// any other code.
		    		startIntentSenderForResult(buyIntent.getIntentSender(), 1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
		        }
	    		else
	    		{
	    			UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", cbk + "|Purchase|Fail|" + "BUY_INTENT = null");
	    			finish();
	    		}
			}
			else
    		{
    			UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", "|Error|" + "no IInAppBillingService");
    			finish();
    		}
		}
		catch (Exception e)
	 	{
			e.printStackTrace();
			finish();
		}
	}
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{   
		super.onActivityResult(requestCode, resultCode, data);
		Log.v("unity", "requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data); 
		if (requestCode == 1001)
		{
			try
        	{
	        	if (resultCode == RESULT_OK)
		    	{
		    		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		    		String purchaseDataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
		    		// Success messages carry the purchase JSON and its signature after
		    		// cbk|Purchase|Success|.
		    		UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", cbk + "|Purchase|Success|" + purchaseData + "|" + purchaseDataSignature);
		    	}
		    	else
		    	{
		    		// A cancelled or failed flow reports the raw result code; a user cancel, for
		    		// example, gives cbk|Purchase|Fail|resultCode = 0, since RESULT_CANCELED is 0.
		    		UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", cbk + "|Purchase|Fail|" + "resultCode = " + resultCode);
		    	}
	    		finish();
        	}
        	catch (Exception e)
        	{
        		e.printStackTrace();
        		finish();
        	}
		}
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Sent on each destroy, after the success or fail message, so Unity can treat End as the
		// sign that the purchase screen has closed.
		UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", cbk + "|Purchase|" + "End|");
		// 结束
	}
}
