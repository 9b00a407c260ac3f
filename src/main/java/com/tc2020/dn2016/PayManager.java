/*
 * onInit overwrites a single static activity reference, so the latest call wins.
 */
package com.tc2020.dn2016;

import android.app.Activity;

// Keeps the activity that the game's payments are made on.
public class PayManager {
	private static Activity mActivity;

	public static void onInit(Activity activity) {
		mActivity = activity;
	}
}
