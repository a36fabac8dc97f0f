/*
 * Static helpers that the Unity side calls to reach Android features: store review, mail and share
 * intents, toasts, an exit confirmation dialog, manifest meta-data lookup, launching the Unity
 * activity, and key-value storage. Most methods read UnityPlayer.currentActivity at call time, so
 * they need a running Unity activity; GetMetaID, IntoUnity and the storage methods can instead
 * take an explicit Context. IntoUnity relies on GetMetaID to choose which activity to start. Each
 * SaveData overload writes to the same private preferences file that the matching Load method
 * reads.
 */
package com.tj.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class TJAndroid
{
	// 评测
	public static void ReviewApp(String packageName)
	{
		// The listing shown is always this app's own package; the argument only restricts which
		// store app may handle the intent. If starting that restricted intent throws, for example
		// because that store app is absent, the same URI is sent again without a package so any
		// handler can take it.
		String appPackageName = UnityPlayer.currentActivity.getPackageName();
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
			intent.setPackage(packageName);
			UnityPlayer.currentActivity.startActivity(intent);
		}
		catch(Exception e)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
			UnityPlayer.currentActivity.startActivity(intent);
		}
	}
	
	// 邮件
	public static void SendMail(String address, String subject, String text)
	{
		// ACTION_SENDTO with a mailto URI lets only mail apps match, and the subject and body
		// travel as extras.
		Intent data=new Intent();
		data.setAction(Intent.ACTION_SENDTO);
		data.setData(Uri.parse("mailto:" + address));
		data.putExtra(Intent.EXTRA_SUBJECT, subject);
		data.putExtra(Intent.EXTRA_TEXT, text);
		UnityPlayer.currentActivity.startActivity(data);		
	}
	
	public static void NativeShare(String parameter)
	{
    	// Shares a fixed link, subject and text through the system chooser, so the user picks the
    	// target app on each call.
    	Intent shareIntent = new Intent(Intent.ACTION_SEND);
    	shareIntent.setAction(Intent.ACTION_SEND);
    	shareIntent.setType("*/*");     
    	shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("http://games.example/get_game/fq/bb?host=ball_breaker"));
    	shareIntent.putExtra(Intent.EXTRA_SUBJECT, "这是标题");
    	shareIntent.putExtra(Intent.EXTRA_TEXT, "这是内容");
    	shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	        
        Intent chooserShareIntent = Intent.createChooser(shareIntent, "这是个分享面板");
        UnityPlayer.currentActivity.startActivity(chooserShareIntent);	
	}
	
	// 消息
	public static void ShowMessage(String message)
	{
		Toast.makeText(UnityPlayer.currentActivity, message, Toast.LENGTH_SHORT).show();
	}
	
	// 退出
	public static void QuitDialog()
	{
		// Yes ends the whole process with System.exit(0) rather than finishing the activity, while
		// No only dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
		builder.setTitle("提示");
		builder.setMessage("是否退出游戏？");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
            	System.exit(0);
            }                                  
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
            	dialog.cancel();
            }                                  
        });
        builder.show();
	}
	
	// Context
	public static Context UnityContext()
	{
		return UnityPlayer.currentActivity;
	}
	/**
	 * The application context lives as long as the process rather than the current activity.
	 */
	public static Context ApplicationContext()
	{
		return UnityPlayer.currentActivity.getApplicationContext();
	}
	
	// meta_data里面配置的参数
	public static String GetMetaID(String key)
	{
		return GetMetaID(UnityPlayer.currentActivity, key);
	}
	public static String GetMetaID(Context context, String key)
	{
		// Returns the empty string when the package lookup fails; otherwise returns whatever
		// getString gives, which is null when the key is absent.
		String result = "";
		try
		{
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			result = applicationInfo.metaData.getString(key);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
	// 桥接平台
	public static void IntoUnity(Context context)
	{
		// The meta-data value names an activity class to launch. When it is missing or empty, the
		// stock UnityPlayerActivity is started. When the class cannot be loaded, nothing is
		// started and the exception is only printed.
		String className = GetMetaID(context, "DRANERIA_UnityClassName");
		if (TextUtils.isEmpty(className))
		{
			context.startActivity(new Intent(context, UnityPlayerActivity.class));
		}
		else
		{
			try
			{
				context.startActivity(new Intent(context, Class.forName(className)));
			}
			catch (ClassNotFoundException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	// 本地保存
    public static void SaveData(Context context, String key, String value)
    {
    	// Every value shares the private preferences file TJData. commit writes synchronously
    	// before returning, so a load made right after a save sees the new value.
    	SharedPreferences.Editor editor = context.getSharedPreferences("TJData", Context.MODE_PRIVATE).edit();
    	editor.putString(key, value);
    	editor.commit();
    }
    public static String LoadDataString(Context context, String key)
    {
    	SharedPreferences sharedPreferences = context.getSharedPreferences("TJData", Context.MODE_PRIVATE);
    	// An absent key yields null here, 0 for int and float, and false for boolean, so a stored
    	// zero or false cannot be told apart from a missing key.
    	return sharedPreferences.getString(key, null);
    }
    public static void SaveData(Context context, String key, int value)
    {
    	SharedPreferences.Editor editor = context.getSharedPreferences("TJData", Context.MODE_PRIVATE).edit();
    	editor.putInt(key, value);
    	editor.commit();
    }
    public static int LoadDataInt(Context context, String key)
    {
    	SharedPreferences sharedPreferences = context.getSharedPreferences("TJData", Context.MODE_PRIVATE);
    	return sharedPreferences.getInt(key, 0);
    }
    public static void SaveData(Context context, String key, float value)
    {
    	SharedPreferences.Editor editor = context.getSharedPreferences("TJData", Context.MODE_PRIVATE).edit();
    	editor.putFloat(key, value);
    	editor.commit();
    }
    public static float LoadDataFloat(Context context, String key)
    {
    	SharedPreferences sharedPreferences = context.getSharedPreferences("TJData", Context.MODE_PRIVATE);
    	return sharedPreferences.getFloat(key, 0);
    }
    public static void SaveData(Context context, String key, boolean value)
    {
    	SharedPreferences.Editor editor = context.getSharedPreferences("TJData", Context.MODE_PRIVATE).edit();
    	editor.putBoolean(key, value);
    	editor.commit();
    }
    public static boolean LoadDataBoolean(Context context, String key)
    {
    	SharedPreferences sharedPreferences = context.getSharedPreferences("TJData", Context.MODE_PRIVATE);
    	return sharedPreferences.getBoolean(key, false);
    }
}
