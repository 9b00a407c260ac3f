/*
 * Offers an update when the answer at UPDATE_URL names a version code above the installed one, by
 * opening the given package address for viewing.
 */
package com.games.GameLibLua;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.net.URL;
import java.util.Scanner;

public class UpdateManager {
	// Answers a version code, then the package's address.
	public static String UPDATE_URL = "http://localhost/update.txt";
	private Activity mActivity;

	public UpdateManager(Activity activity) {
		mActivity = activity;
	}

	public void checkUpdateInfo() {
		new Thread(() -> {
			try (Scanner answer = new Scanner(new URL(UPDATE_URL).openStream())) {
				int version = answer.nextInt();
				String apk = answer.next();
				if (version > mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode) {
					// Only startActivity goes to the UI thread; the network read stays on the
					// background thread.
					mActivity.runOnUiThread(() -> mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apk))));
				}
			} catch (Exception e) {
				// Any failure, such as an unreachable address or a malformed answer, is only
				// logged, so no update is offered.
				Log.w("UpdateManager", e);
			}
		}).start();
	}
}
