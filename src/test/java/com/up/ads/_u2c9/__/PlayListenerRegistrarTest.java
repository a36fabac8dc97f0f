/*
 * Checks that PlayListenerRegistrar does nothing for a null class, and that given Player it
 * installs a ZFReportListener through setPlayRL whose reports reach the Android log under
 * AdReport.
 */
package com.up.ads._u2c9.__;

import static org.junit.Assert.*;

import com.aly.zflog.ZFReportListener;
import com.tj.sdk.UnityHost;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayListenerRegistrarTest
{
	static ZFReportListener listener = null;

	static class Player
	{
		static void setPlayRL(ZFReportListener l)
		{
			listener = l;
		}
	}

	@Test
	public void installedListenerForwardsReports()
	{
		PlayListenerRegistrar.registerPlayListener(null);
		assertNull(listener);
		PlayListenerRegistrar.registerPlayListener(Player.class);
		// The event and data are expected to be logged joined by one space.
		listener.onReport("shown", "banner");
		assertEquals(Arrays.asList("shown banner"), UnityHost.logs("AdReport"));
	}
}
