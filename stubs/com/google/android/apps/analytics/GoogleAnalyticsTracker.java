/*
 * Stand-in for the analytics service's tracker, which is not served by any registry. It sends
 * nothing anywhere: it logs each call under the tag GoogleAnalyticsTracker, so that a run can see
 * what was tracked.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
	private static final String LOG_TAG = "GoogleAnalyticsTracker";
	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();
	private boolean debug;

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void startNewSession(String accountId, Context context) {
		Log.i(LOG_TAG, "startNewSession " + accountId + " debug=" + debug);
	}

	public void trackPageView(String page) {
		Log.i(LOG_TAG, "trackPageView " + page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.i(LOG_TAG, "trackEvent " + category + "/" + action + "/" + label + "/" + value);
	}

	public void dispatch() {
		Log.i(LOG_TAG, "dispatch (nothing is sent)");
	}

	public void stopSession() {
		Log.i(LOG_TAG, "stopSession");
	}
}
