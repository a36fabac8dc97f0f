// Stand-in for Google Play services' ConnectionResult: why a GoogleApiClient failed to connect.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult
{
	private final int errorCode;

	public ConnectionResult(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	/** The stand-in has no sign-in screen that could resolve a failure. */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException
	{
		throw new IntentSender.SendIntentException("no resolution for error " + errorCode);
	}

	@Override
	public String toString()
	{
		return "ConnectionResult{errorCode=" + errorCode + "}";
	}
}
