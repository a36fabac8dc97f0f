/*
 * Static bridge to the Play Store in-app billing service over AIDL. Init binds the service, and
 * the interface is stored only when the connection callback fires, so the other methods work only
 * after that asynchronous bind completes. Until then, QueryAll and Consume report an error to
 * Unity and return null or false. Purchase hands the buy flow to TJGooglePurchase_BillingActivity,
 * which reads the same static service field. QueryAll, Consume and QuerySku call the service
 * directly and synchronously.
 */
package com.tj.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TJGooglePurchase
{
	/**
	 * Set only by onServiceConnected; it keeps its value when the service disconnects, because
	 * that callback is empty.
	 */
	public static IInAppBillingService _IInAppBillingService = null;
    public static ServiceConnection _ServiceConnection = null;
    
    public static void Init()
    {
        _ServiceConnection = new ServiceConnection()
    	{
    		@Override
    		public void onServiceConnected(ComponentName name, IBinder service)
    		{
    			_IInAppBillingService = IInAppBillingService.Stub.asInterface(service);  
    		}	
			@Override
			public void onServiceDisconnected(ComponentName name)
			{	
			}  
    	};
    	// Binding is attempted only when the Play Store package resolves the billing bind intent;
    	// otherwise the field stays null and nothing retries the bind.
    	Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");  
    	intent.setPackage("com.android.vending");  
    	List<ResolveInfo> list = UnityPlayer.currentActivity.getPackageManager().queryIntentServices(intent, 0);
    	if(list != null && !list.isEmpty())
    	{
	    	Log.v("unity", "TJGooglePurchase = service available to handle that Intent"); 
	    	UnityPlayer.currentActivity.bindService(intent, _ServiceConnection, Context.BIND_AUTO_CREATE); 
    	}
		else
    	{
			Log.v("unity", "TJGooglePurchase = no service available to handle that Intent"); 
    	}
    }
   	/**
   	 * Starts the billing activity with the callback tag, item type and sku as extras. The outcome
   	 * reaches Unity later through UnitySendMessage, not as a return value.
   	 */
   	public static void Purchase(String cbk, String type, String sku)
    {
    	Log.v("unity", "Purchase start cbk = " + cbk + " type = " + type + " sku = " + sku); 
    	Intent intent = new Intent(UnityPlayer.currentActivity, TJGooglePurchase_BillingActivity.class);
    	intent.putExtra("cbk", cbk);
     	intent.putExtra("type", type);
     	intent.putExtra("sku", sku);
    	UnityPlayer.currentActivity.startActivity(intent);
    }
    /**
     * Returns the raw purchase JSON strings for the given item type, or null when the service is
     * missing, the response code is non-zero, or the call throws. The continuation token is null,
     * so only the first batch of results is requested.
     */
    public static String[] QueryAll(String type)
    {
    	String[] result = null;
    	if (_IInAppBillingService != null)
    	{
    		try
    		{
    			Bundle bundle = _IInAppBillingService.getPurchases(3, UnityPlayer.currentActivity.getPackageName(), type, null); 
    			if (bundle.getInt("RESPONSE_CODE") == 0)
    	        {
    		        ArrayList<String> sku = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
    		        ArrayList<String> purchaseData = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
    		        // The array is sized by the sku list and filled from the purchase data list at
    		        // the same index.
    		        result = new String[sku.size()];
    		        for (int i = 0; i < result.length; i++)
    		        {
    		        	result[i] = purchaseData.get(i);
    		        }
	    	    }
    		}
    	   	catch (Exception e)
        	{
    			e.printStackTrace();
        	}
    	}
    	else
    	{
			UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", "|Error|" + "no IInAppBillingService");
    	}
    	return result; 
    }
    /**
     * Returns true only when the service answers 0. A non-zero answer, an exception or a missing
     * service all give false, and only the missing service also notifies Unity.
     */
    public static boolean Consume(String token)
    {
		if (_IInAppBillingService != null)
		{
			try
			{
				int response = _IInAppBillingService.consumePurchase(3, UnityPlayer.currentActivity.getPackageName(), token);
				if (response == 0)
				{
					return true;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
    		UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", "|Error|" + "no IInAppBillingService");
		}
		return false; 
    }
    /**
     * Looks up details for a single sku and returns the first DETAILS_LIST entry that parses as
     * JSON. Returns null when the response code is non-zero, no entry parses, or the remote call
     * fails.
     */
    public static JSONObject QuerySku(String sku)
    {
    	Log.v("unity", "QuerySku = " + sku); 
    	ArrayList<String> arrayList = new ArrayList<String>();
    	arrayList.add(sku);
    	Bundle querybundle = new Bundle();
    	querybundle.putStringArrayList("ITEM_ID_LIST", arrayList);
    	
    	try
		{
			// Unlike QueryAll, this method fixes the item type to inapp instead of taking it as a
			// parameter.
			Bundle bundle = _IInAppBillingService.getSkuDetails(3, UnityPlayer.currentActivity.getPackageName(), "inapp", querybundle);
			int response = bundle.getInt("RESPONSE_CODE");
	    	Log.v("unity", "response = " + response); 
			if (response == 0)
	   		{
				ArrayList<String> thisResponses = bundle.getStringArrayList("DETAILS_LIST");

				for (String thisResponse : thisResponses)
				{
					Log.v("unity", "thisResponse = " + thisResponse); 
					try
					{
						JSONObject object = new JSONObject(thisResponse);
						Log.v("unity", "sku = " + object.getString("productId") + "  price = " + object.getString("price")); 
						return object;
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}  
				}
			}
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return null;
    }
}
