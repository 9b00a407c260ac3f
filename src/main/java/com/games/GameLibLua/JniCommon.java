/*
 * Declares static native entry points that hand the activity, its lifecycle events and activity
 * results to native code, which must be loaded before any call.
 */
package com.games.GameLibLua;

import android.app.Activity;
import android.content.Intent;

public class JniCommon {
	public static native void init(Activity activity);
	public static native void nativeEndGame();
	public static native void onActivityResult(int requestCode, int resultCode, Intent data);
	public static native void onPause();
	public static native void onResume();
	public static native void onDestroy();
}
