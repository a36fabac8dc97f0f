/*
 * Robolectric tests for TJAndroid's static helpers, run against a freshly started Unity activity.
 * They cover the intents the helpers start, toasts, the quit dialog, manifest meta-data lookup,
 * stored values, the activity that IntoUnity launches, and the background message sent on
 * trim-memory. The activity's shadow queues started intents in start order, so each
 * getNextStartedActivity call takes the oldest one.
 */
package com.tj.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TJAndroidTest
{
	/**
	 * Created in startUnity; TJAndroid.UnityContext is expected to return this same object.
	 */
	Activity unity;
	ShadowActivity started;

	@Before
	public void startUnity()
	{
		unity = UnityHost.startUnity();
		started = shadowOf(unity);
	}

	@Test
	public void deviceHelpersStartIntentsShowAndStore()
	{
		TJAndroid.ReviewApp("com.android.vending");
		// Each intent is read right after its helper runs, so the queue stays lined up with the
		// helper that started it.
		Intent review = started.getNextStartedActivity();
		assertEquals("market://details?id=com.draneria.game", review.getDataString());
		assertEquals("com.android.vending", review.getPackage());
		TJAndroid.SendMail("a@b.c", "subject", "text");
		Intent mail = started.getNextStartedActivity();
		assertEquals("mailto:a@b.c", mail.getDataString());
		assertEquals("text", mail.getStringExtra(Intent.EXTRA_TEXT));
		TJAndroid.NativeShare("");
		Intent share = started.getNextStartedActivity();
		// The started intent wraps the ACTION_SEND one under EXTRA_INTENT, so the test checks the
		// inner intent's action.
		assertEquals(Intent.ACTION_SEND, ((Intent)share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		TJAndroid.ShowMessage("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		assertSame(unity, TJAndroid.UnityContext());
		assertSame(unity.getApplication(), TJAndroid.ApplicationContext());
		// The value comes from the application meta-data in the manifest; the IntoUnity test below
		// edits this same key.
		assertEquals("com.unity3d.player.UnityPlayerActivity", TJAndroid.GetMetaID("DRANERIA_UnityClassName"));

		TJAndroid.SaveData(unity, "s", "text");
		TJAndroid.SaveData(unity, "i", 7);
		TJAndroid.SaveData(unity, "f", 1.5f);
		TJAndroid.SaveData(unity, "b", true);
		assertEquals("text", TJAndroid.LoadDataString(unity, "s"));
		assertEquals(7, TJAndroid.LoadDataInt(unity, "i"));
		assertEquals(1.5f, TJAndroid.LoadDataFloat(unity, "f"), 0);
		assertTrue(TJAndroid.LoadDataBoolean(unity, "b"));
		// A key that was never saved is expected to load as 0.
		assertEquals(0, TJAndroid.LoadDataInt(unity, "none"));
	}

	@Test
	public void quitDialogNoCancels()
	{
		TJAndroid.QuitDialog();
		AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the main looper so the dismissal posted by the click takes effect before isShowing
		// is checked.
		UnityHost.idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void intoUnityStartsTheMetaDataClassElseUnity() throws Exception
	{
		// Edits the installed package's meta-data in place through the shadow package manager, so
		// TJAndroid sees the new value without a changed manifest.
		Bundle metaData = shadowOf(unity.getPackageManager()).getInternalMutablePackageInfo(unity.getPackageName()).applicationInfo.metaData;
		metaData.putString("DRANERIA_UnityClassName", TJGooglePurchase_BillingActivity.class.getName());
		TJAndroid.IntoUnity(unity);
		assertEquals(TJGooglePurchase_BillingActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
		// With the key removed, IntoUnity is expected to fall back to UnityPlayerActivity.
		metaData.remove("DRANERIA_UnityClassName");
		TJAndroid.IntoUnity(unity);
		assertEquals(UnityPlayerActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void hidingTheUiAloneTellsUnityTheAppWentToTheBackground()
	{
		// TRIM_MEMORY_RUNNING_LOW must send nothing; only TRIM_MEMORY_UI_HIDDEN should produce the
		// single background message.
		unity.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertTrue(UnityHost.messages().isEmpty());
		unity.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		assertEquals(Arrays.asList("DRANERIA TJAppReceiver_ApplicationDidEnterBackground "), UnityHost.messages());
	}
}
