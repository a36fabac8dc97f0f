/*
 * Static wrapper over one GoogleApiClient for Play Games sign-in, leaderboards and achievements.
 * Init must run before any other method, because each one dereferences the shared client. Connect
 * then starts the connection, and each outcome is reported to Unity through UnitySendMessage as a
 * pipe-delimited string. Score, leaderboard and achievement calls do nothing unless the client is
 * connected at that moment.
 */
package com.tj.sdk;

import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.unity3d.player.UnityPlayer;

public class TJGooglePlay
{
	/**
	 * Null until Init builds it, so calling Connect or any query before Init throws a
	 * NullPointerException.
	 */
	static GoogleApiClient _GoogleApiClient = null;
	public static void Init()
	{
		_GoogleApiClient = new GoogleApiClient.Builder(UnityPlayer.currentActivity)
       		.addApi(Games.API)
       		.addScope(Games.SCOPE_GAMES)
       		.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks()
       		{
				@Override
				public void onConnected(Bundle connectionHint)
				{
		        	// Messages take the form |event|detail; for example, a suspension with cause 2
		        	// is sent as |onConnectionSuspended|2.
		        	UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePlay_OnConnectResult", "|onConnected|" + connectionHint);
				}
				@Override
				public void onConnectionSuspended(int cause)
				{
					UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePlay_OnConnectResult", "|onConnectionSuspended|" + cause);
				}
       		})
       		.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener()
       		{
				@Override
				public void onConnectionFailed(ConnectionResult result)
				{
					UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePlay_OnConnectResult", "|onConnectionFailed|" + result);
			        // For the listed error codes, the failure is handed to the resolution UI on
			        // the current activity with request code 999. Other codes are only reported.
			        if (result != null)
			        {
			        	 switch (result.getErrorCode())
			        	 {
				            case 4:
				            case 6:
				            case 19:
				            	try
				            	{
				            		result.startResolutionForResult(UnityPlayer.currentActivity, 999);
				             	}
				            	catch (IntentSender.SendIntentException e)
				            	{
				                	e.printStackTrace();
				             	}
				            	break;
						}
				   
			        }
			   }
        	})
        	.build();
	}

	public static void Connect()
	{
		_GoogleApiClient.connect();
	}
	public static boolean IsConnected()
	{
		return _GoogleApiClient.isConnected();
	}
	
	public static void SubmitScore(String leaderboardId, long score)
	{
		if (_GoogleApiClient.isConnected())
        {
			// Submission is fire-and-forget: no result is read, so Unity never learns whether the
			// submit succeeded.
			Games.Leaderboards.submitScore(_GoogleApiClient, leaderboardId, score);
        }
	}
	
	public static void ShowLeaderboards(String leaderboardId)
	{
		if (_GoogleApiClient.isConnected())
        {
			// The leaderboard and achievements screens share request code 100.
			UnityPlayer.currentActivity.startActivityForResult( Games.Leaderboards.getLeaderboardIntent(_GoogleApiClient, leaderboardId), 100);
        }
	}
	
	public static void ShowAchievements()
	{
		if (_GoogleApiClient.isConnected())
        {
			UnityPlayer.currentActivity.startActivityForResult(Games.Achievements.getAchievementsIntent(_GoogleApiClient), 100);
        }
	}
	
	public static void AchievementUnlock(String achievementId)
	{
		if (_GoogleApiClient.isConnected())
        {
			Games.Achievements.unlock(_GoogleApiClient, achievementId);
        }
	}
	
	public static void AchievementIncrement(String achievementId, int numSteps)
	{
		if (_GoogleApiClient.isConnected())
        {
			Games.Achievements.increment(_GoogleApiClient, achievementId, numSteps);
        }
	}
}
