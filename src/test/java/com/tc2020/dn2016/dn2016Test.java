/*
 * Runs the dn2016 activity under Robolectric: start takes it through setup, key presses, pause,
 * resume and exit, checking that pausing hides the game view and releases the wake lock; update
 * serves the update answer from a local file and checks the intent that UpdateManager starts.
 */
package com.tc2020.dn2016;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;

import com.games.GameLibLua.UpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class dn2016Test {
	@Test
	public void start() {
		var game = Robolectric.buildActivity(dn2016.class).setup();
		var activity = game.get();
		assertSame(activity, dn2016.getInstance());
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, null));
		game.pause();
		assertEquals(View.INVISIBLE, activity.mGlSurfaceView.getVisibility());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		game.resume();
		assertEquals(View.VISIBLE, activity.mGlSurfaceView.getVisibility());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		activity.ExitGame();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void update() throws Exception {
		Intent download = download("stubs/update.txt");
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://localhost/dn2016.apk", download.getDataString());
		// A missing file makes the URL read throw, which UpdateManager only logs, so no activity
		// is started.
		assertNull(download("missing"));
	}

	private Intent download(String answer) throws Exception {
		UpdateManager.UPDATE_URL = "file:" + answer;
		var game = shadowOf(Robolectric.buildActivity(dn2016.class).setup().get());
		// The check runs on its own thread, so this polls up to 20 times at 100 ms each, idling
		// the main looper so the posted startActivity runs.
		for (int i = 0; i < 20 && game.peekNextStartedActivity() == null; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		return game.getNextStartedActivity();
	}
}
