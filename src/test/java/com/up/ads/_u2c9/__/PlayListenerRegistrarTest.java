package com.up.ads._u2c9.__;

import static org.junit.Assert.*;

import com.aly.zflog.ZFReportListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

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
		listener.onReport("shown", "banner");
		assertEquals("shown banner", ShadowLog.getLogsForTag("AdReport").get(0).msg);
	}
}
