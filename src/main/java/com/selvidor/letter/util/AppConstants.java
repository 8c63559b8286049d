/*
 * Holds app-wide flags, identifiers and preference keys; interface fields are implicitly public
 * static final, so other classes read them as AppConstants.NAME.
 */
package com.selvidor.letter.util;

public interface AppConstants {
	 static final boolean TEST = false;
	 static final boolean LOG_ON = false;
	 static final boolean AD_TEST = false;
	 static final boolean TRACKER_OFF = false;
	 
	 static final String ADMOB_ID_V1 = "YOUR_ADMOB_ID_V1";
	 static final String ADMOB_ID_V2 = "YOUR_ADMOB_ID_V2";
	 
	 static final String GOOGLE_TACKER_ID = "YOUR_GOOGLE_TRACKER_ID";
	 static final String APP_CONST = "AppInstance";
	 /**
	  * Preference key that SystemInfo.setDeviceMemoryLow writes to remember low memory across
	  * runs.
	  */
	 static final String IS_MEMORY_LOW = "isMemoryLow";
	 static final String AMAZON_DEV_ID = "YOUR_AMAZON_DEV_ID";
	 static final long AMAZON_AD_REFRESH_INTERVAL = 20000;
	 
	 static final String FEEDBACK_FORM_ID = "YOUR_FEEDBACK_FORM_ID";
	 static final String IS_RATED = "isRated";
	 
}
