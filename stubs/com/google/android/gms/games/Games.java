// Stand-in for Google Play Games' Games entry point: leaderboards and achievements kept by the
// stand-in GoogleApiClient, and the intents of the screens that show them.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games
{
	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

	public static final class Leaderboards
	{
		/**
		 * Records the score in the client's map, keeping the higher one, where Play Games sends it
		 * to its servers.
		 */
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score)
		{
			Long best = client.scores.get(leaderboardId);
			if (best == null || score > best)
			{
				client.scores.put(leaderboardId, score);
			}
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId)
		{
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
		}
	}

	public static final class Achievements
	{
		public static Intent getAchievementsIntent(GoogleApiClient client)
		{
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}

		public static void unlock(GoogleApiClient client, String achievementId)
		{
			client.achievements.put(achievementId, -1);
		}

		public static void increment(GoogleApiClient client, String achievementId, int numSteps)
		{
			Integer steps = client.achievements.get(achievementId);
			if (steps == null || steps >= 0)
			{
				client.achievements.put(achievementId, (steps == null ? 0 : steps) + numSteps);
			}
		}
	}
}
