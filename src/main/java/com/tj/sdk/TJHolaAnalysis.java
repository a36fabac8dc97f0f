/*
 * Instance wrapper that forwards analytics, login and payment logging to the Hola SDK classes,
 * using the current Unity activity's application for init and identifiers. SetPlayer stores a
 * player id on this instance, and the login and payment calls pass that id along. SetPlayer must
 * therefore be called first on the same instance, or those calls pass null.
 */
package com.tj.sdk;

import android.provider.Settings;
import android.util.Log;

import com.hola.account.HolaLogin;
import com.hola.pay.HolaPay;
import com.hola.sdk.HolaAnalysis;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TJHolaAnalysis
{
	/**
	 * Null until SetPlayer is called; both login methods and LogPayment read it.
	 */
	String playerId = null;
	
	public void DisableAccessPrivacyInformation()
	{
		HolaAnalysis.disableAccessPrivacyInformation();
	}
	
    public void Init(String productId, String channelId)
    {
    	HolaAnalysis.init(UnityPlayer.currentActivity.getApplication(), productId, channelId);
    	Log.v("unity", "HolaAnalysis.init productId = " + productId + " channelId = " + channelId);
    }
    
    public String GetOpenId()
    {
    	return HolaAnalysis.getOpenId(UnityPlayer.currentActivity.getApplication());
    }
    public String GetAndroidId()
    {
    	// Reads the device's Settings.Secure ANDROID_ID through the activity's content resolver.
    	return Settings.Secure.getString(UnityPlayer.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    
    public void SetCustomerId(String customerId)
    {
    	HolaAnalysis.setCustomerId(customerId);
    }
    
    public void SetPlayer(String player)
    {
    	playerId = player;
    }
    
    public void GuestLogin()
    {
    	HolaLogin.guestLogin(playerId);
    }
    public void FacebookLogin(String accessToken, String appId)
    {
    	HolaLogin.facebookLogin(playerId, accessToken, appId);
    }
    public void LogPayment(String iabPurchaseOriginalJson, String iabPurchaseSignature)
    {
    	HolaPay.logPayment(playerId, iabPurchaseOriginalJson, iabPurchaseSignature);
    	Log.v("unity", "iabPurchaseOriginalJson = " + iabPurchaseOriginalJson + "  iabPurchaseSignature = " + iabPurchaseSignature);
    }
    
    public void Log(String name)
    {
    	Log.v("unity", name);
    	HolaAnalysis.log(name);
    }
    
    /**
     * Parses eventJson as a flat object and sends each value as a string, so numbers and nested
     * objects arrive as text; for example, {"level":3} is logged as level = "3". If parsing fails
     * at any point, the partly built map is dropped and the raw string is sent with the name
     * instead.
     */
    public void Log(String name, String eventJson)
    {
    	Log.v("unity", name + " = " + eventJson);
    	try
        {
            JSONObject object = new JSONObject(eventJson);
            Map<String, String> event = new HashMap<String, String>();
            Iterator<String> keys = object.keys();
        	while(keys.hasNext())
        	{
        		String key = keys.next();
        		String value = object.getString(key);
        		event.put(key, value);
            	Log.v("unity", key + " = " + value);
        	}
            HolaAnalysis.log(name, event);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            HolaAnalysis.log(name, eventJson);
        }
    }
    
    public void Count(String tag)
    {
    	HolaAnalysis.count(tag);
    }
}
