/*
 * Stand-in for the ad library's base activity (com.selvidor.ads), which is not served by any
 * registry. It shows no ad: initAds only notes which screen asked for one, getInfo reports those
 * notes and reset clears them.
 */
package com.selvidor.ads;

import android.app.Activity;
import android.content.Context;

public class AdsActivity extends Activity {
	private static final StringBuilder info = new StringBuilder();

	public void initAds(Context context) {
		synchronized (info) {
			info.append(getClass().getSimpleName()).append(';');
		}
	}

	public static String getInfo() {
		synchronized (info) {
			return info.toString();
		}
	}

	public static void reset() {
		synchronized (info) {
			info.setLength(0);
		}
	}
}
