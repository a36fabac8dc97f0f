/*
 * Tests how Main creates the modules named in an asset and forwards its lifecycle to them, plus
 * the asset reading of AssetsDataHelper. start drives one Main through every hook in lifecycle
 * order. Module records each call in the shared calls list, so the tests compare the exact
 * sequence.
 */
package tj.application;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tj.tools.AssetsDataHelper;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	/**
	 * Static because Main constructs Module itself and the test has no instance to hand it;
	 * cleared before each test.
	 */
	static final List<String> calls = new ArrayList<String>();

	/** Listed in the test asset TJApplication after an entry that fails to load. */
	public static class Module extends IApplication
	{
		public Module()
		{
			calls.add("new");
		}

		@Override
		public void attachBaseContext(Context base)
		{
			calls.add("attachBaseContext");
		}

		@Override
		public void onCreate()
		{
			// Includes self, so the test can check that Main set the field to itself before
			// onCreate.
			calls.add("onCreate " + self);
		}

		@Override
		public void onConfigurationChanged(Configuration cfg)
		{
			calls.add("onConfigurationChanged");
		}

		@Override
		public void onTrimMemory(int level)
		{
			calls.add("onTrimMemory " + level);
		}

		@Override
		public void onLowMemory()
		{
			calls.add("onLowMemory");
		}
	}

	Context testAssets;

	/** The app's context, reading the assets of src/test/assets. */
	@Before
	public void loadTestAssets() throws Exception
	{
		calls.clear();
		// AssetManager's constructor and addAssetPath are hidden from the SDK, so reflection
		// builds one that reads the packaged test-assets.ap_, a path relative to the working
		// directory.
		final AssetManager assets = AssetManager.class.newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, new File("target/test-assets.ap_").getAbsolutePath());
		testAssets = new ContextWrapper(RuntimeEnvironment.getApplication())
		{
			@Override
			public AssetManager getAssets()
			{
				return assets;
			}
		};
	}

	Main start()
	{
		Main main = new Main();
		main.attachBaseContext(testAssets);
		main.onCreate();
		main.onConfigurationChanged(new Configuration());
		main.onTrimMemory(5);
		main.onLowMemory();
		return main;
	}

	@Test
	public void eachListedModuleIsCreatedOnceAndGetsEveryCallWhileAFailingEntryIsSkipped()
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof Main);
		Main main = start();
		// The constructor runs once, the calls follow start's order, and onTrimMemory gets level 5
		// unchanged; the failing entry adds nothing.
		assertEquals(Arrays.asList("new", "attachBaseContext", "onCreate " + main, "onConfigurationChanged", "onTrimMemory 5", "onLowMemory"), calls);
	}

	@Test
	public void anotherProcessGetsNoModules()
	{
		// A process named with the :remote suffix under this test's pid makes Main find itself
		// outside the main process, so no module should be created.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.draneria.game:remote", android.os.Process.myPid(), null);
		shadowOf((ActivityManager)testAssets.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(process));
		start();
		assertEquals(new ArrayList<String>(), calls);
	}

	@Test
	public void assetDataReadsLinesAndKeyValuePairs()
	{
		// Lines come back in file order, including the one without a colon; GetMap skips that
		// line, keeps only the text after the first colon up to the next, so b:2:3 gives b=2, and
		// a:4 replaces a:1 as the later line.
		assertEquals(Arrays.asList("a:1", "no colon", "b:2:3", "a:4"), AssetsDataHelper.GetList(testAssets, "TJTestMap"));
		Map<String, String> map = new HashMap<String, String>();
		map.put("a", "4");
		map.put("b", "2");
		assertEquals(map, AssetsDataHelper.GetMap(testAssets, "TJTestMap"));
		// A missing asset gives an empty list rather than an exception.
		assertTrue(AssetsDataHelper.GetList(testAssets, "missing").isEmpty());
	}
}
