// Stand-in for Google Play services' GoogleApiClient, signed in to Play Games: it connects when
// asked, tells its connection callbacks, and keeps the scores and achievements given to it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient
{
	public interface ConnectionCallbacks
	{
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener
	{
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder
	{
		private final GoogleApiClient client = new GoogleApiClient();

		public Builder(Context context)
		{
		}

		public Builder addApi(String api)
		{
			return this;
		}

		public Builder addScope(String scope)
		{
			return this;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks)
		{
			client.callbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener)
		{
			return this;
		}

		public GoogleApiClient build()
		{
			return client;
		}
	}

	/** Best score a leaderboard id. */
	public final Map<String, Long> scores = new HashMap<String, Long>();
	/** Steps an achievement id; an unlocked one holds -1. */
	public final Map<String, Integer> achievements = new HashMap<String, Integer>();
	private ConnectionCallbacks callbacks = null;
	private boolean connected = false;

	public void connect()
	{
		connected = true;
		if (callbacks != null)
		{
			callbacks.onConnected(null);
		}
	}

	public boolean isConnected()
	{
		return connected;
	}
}
