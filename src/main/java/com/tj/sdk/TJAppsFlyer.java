/*
 * Instance wrapper around the AppsFlyer SDK singleton for attribution events. Init starts tracking
 * with the developer key and turns off IMEI and Android ID collection. After that, the customer id
 * and events are forwarded against the current Unity activity.
 */
package com.tj.sdk;

import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class TJAppsFlyer
{
    public void Init(String devkey, String appleAppID)
    {
    	try
    	{
    	    // Any exception during setup is swallowed, so a failed Init gives the caller no
    	    // signal.
    	    AppsFlyerLib.getInstance().startTracking(UnityPlayer.currentActivity.getApplication(), devkey);
    	    AppsFlyerLib.getInstance().setAppId(appleAppID);
        	AppsFlyerLib.getInstance().setCollectIMEI(false);
        	AppsFlyerLib.getInstance().setCollectAndroidID(false);
    	}
    	catch (Exception e)
    	{
        }
    }
    public void SetCustomerUserId(String cuid)
    {
    	AppsFlyerLib.getInstance().setCustomerUserId(cuid);
    }
    public void TrackEvent(String name)
    {
	    // The event is sent with an empty value map, so only its name is recorded.
	    AppsFlyerLib.getInstance().trackEvent(UnityPlayer.currentActivity, name, new HashMap<String, Object>());
    }
    public void PurchaseEvent(String contentId, float price)
    {
    	Log.v("unity", "PurchaseEvent id = " + contentId + "  price = " + price);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Purchases report revenue in USD under a fixed content type, with the price passed as a
        // float.
        eventValue.put("af_revenue", price);
        eventValue.put("af_content_type", "category_a");
        eventValue.put("af_content_id", contentId);
        eventValue.put("af_currency", "USD");
        AppsFlyerLib.getInstance().trackEvent(UnityPlayer.currentActivity, "af_purchase", eventValue);
    }
}
