/*
 * Keeps process-wide device and app state in static fields: heap size measured at class load, a
 * low-memory flag, a launch count, screen size, rating and store flags. askRating reads the rating
 * flag and launch count to decide when to prompt for a rating.
 */
package com.selvidor.letter.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class SystemInfo {
	/**
	 * Largest heap in whole megabytes, set once in the static block below.
	 */
	static int maxHeap=-1;
	static boolean isLow=false;
	/**
	 * Stays -1 until setInstantiatedCnt is called.
	 */
	static int instantiated=-1;
	static float width;
	static float height;
	static boolean isRated = false;
	static String deviceInfo;
	static boolean isAmazon =false;
	static{
		Runtime rt = Runtime.getRuntime();
		long maxMem = rt.maxMemory();
		// Integer division drops the remainder: 67108864 bytes gives 64.
		maxHeap = (int) (maxMem / (1024 * 1024));
		Log.i(SystemInfo.class.getName(), "Max heap " + maxMem + " Bytes (" + maxHeap + " MB). isLow " + isLow);
	}
	
	public static int getMaxHeap(){
		return maxHeap;
	}
	
	public static boolean isLow(){
		return isLow;
	}
	
	public static void setDeviceMemory(boolean low){
		isLow = low;
	}
	public static void setDeviceMemoryLow(Context context){
		try{		
	        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);                
			// Writes the flag only when it is not already stored, so repeat reports cause no extra
			// writes.
			if(!settings.getBoolean(AppConstants.IS_MEMORY_LOW, false)){
				Log.i(SystemInfo.class.getName(), "Low memory reported so saving it to file");
				SharedPreferences.Editor spe = settings.edit();
				spe.putBoolean(AppConstants.IS_MEMORY_LOW, true);
				spe.commit();
			}
		}catch(Exception e){
			Log.e(SystemInfo.class.getName(), "Low memory reported ", e);
		}
		// Set outside the try so the in-memory flag turns on even when saving it fails.
		isLow =  true;
	}

	public static void setInstantiatedCnt(int cnt) {
		instantiated = cnt;
	}
	public static int getInstantiatedCnt() {
		return instantiated;
	}
	
	/**
	 * True only when not rated and the count is exactly 3, 10 or 20; a count of 4 or of -1, when
	 * never set, returns false.
	 */
	public static boolean askRating(){
		if(isRated())return false;
		int cnt = getInstantiatedCnt();
		if(cnt == 3 || cnt == 10 || cnt == 20){
			return true;
		}
		return false;
	}
	public static boolean isRated() {
		return isRated;
	}

	public static void setRated(boolean isRated) {
		SystemInfo.isRated = isRated;
	}

	public static String getDeviceInfo() {
		return deviceInfo;
	}

	public static void setDeviceInfo(String info) {
		deviceInfo = info;
	}

	public static boolean isAmazon() {
		return isAmazon;
	}

	public static void setAmazon(boolean isAmazon) {
		SystemInfo.isAmazon = isAmazon;
	}

	public static float getWidth() {
		return width;
	}

	public static void setWidth(float width) {
		SystemInfo.width = width;
	}

	public static float getHeight() {
		return height;
	}

	public static void setHeight(float height) {
		SystemInfo.height = height;
	}
	
}
