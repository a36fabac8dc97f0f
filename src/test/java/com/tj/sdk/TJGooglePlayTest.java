/*
 * Tests TJGooglePlay's connect, leaderboard and achievement calls against the GoogleApiClient
 * shown here, which keeps submitted scores and achievement steps in public maps that the tests
 * read back. Before each test Unity is started and Init is called; only the first test also
 * connects.
 */
package com.tj.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TJGooglePlayTest
{
	ShadowActivity unity;

	@Before
	public void init()
	{
		unity = shadowOf(UnityHost.startUnity());
		TJGooglePlay.Init();
	}

	/**
	 * Both tests make the same five calls, so the only difference between them is whether Connect
	 * ran first.
	 */
	void play()
	{
		TJGooglePlay.SubmitScore("board", 42);
		TJGooglePlay.AchievementIncrement("steps", 3);
		TJGooglePlay.AchievementUnlock("first");
		TJGooglePlay.ShowAchievements();
		TJGooglePlay.ShowLeaderboards("board");
	}

	@Test
	public void connectedPlayerSubmitsUnlocksAndSeesTheScreens()
	{
		TJGooglePlay.Connect();
		assertTrue(TJGooglePlay.IsConnected());
		assertEquals(Arrays.asList("DRANERIA TJGooglePlay_OnConnectResult |onConnected|null"), UnityHost.messages());
		play();
		assertEquals(Long.valueOf(42), TJGooglePlay._GoogleApiClient.scores.get("board"));
		assertEquals(Integer.valueOf(3), TJGooglePlay._GoogleApiClient.achievements.get("steps"));
		// Games.Achievements.unlock stores an unlocked achievement as -1.
		assertEquals(Integer.valueOf(-1), TJGooglePlay._GoogleApiClient.achievements.get("first"));
		ShadowActivity.IntentForResult leaderboard = unity.getNextStartedActivityForResult();
		assertEquals(100, leaderboard.requestCode);
		assertEquals("board", leaderboard.intent.getStringExtra("leaderboardId"));
		// The achievements screen is started after the leaderboard one, with the same request code
		// 100.
		assertEquals(100, unity.getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void beforeConnectNothingIsSubmittedOrShown()
	{
		play();
		assertFalse(TJGooglePlay.IsConnected());
		assertTrue(TJGooglePlay._GoogleApiClient.scores.isEmpty());
		assertTrue(TJGooglePlay._GoogleApiClient.achievements.isEmpty());
		assertNull(unity.getNextStartedActivity());
	}
}
