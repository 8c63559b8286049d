/*
 * Shows the app's settings screen with a footer button that closes it, and offers static helpers
 * that read boolean settings. Each helper reads the default shared preferences and falls back to
 * false when its key has never been stored.
 */
package com.selvidor.letter.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.selvidor.letter.R;

public class Preferences extends PreferenceActivity {
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.pref);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added as the list footer, so the button sits below the
		// last preference.
		FrameLayout frameLayout = (FrameLayout)inflater.inflate(R.layout.pref_buttons, null);
		Button prefButton = (Button)frameLayout.findViewById(R.id.pref_button);
		ListView v = this.getListView();
		v.addFooterView(frameLayout);
		// The lookup is null-checked, so a footer layout without pref_button is still shown, just
		// without a close action.
		if (prefButton != null) {
			prefButton.setClickable(true);
			prefButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
	
	/**
	 * Reads the app-wide default preferences, the same store that a PreferenceActivity built from
	 * addPreferencesFromResource writes to.
	 */
	public static boolean readBoolean(Context context,String key,boolean defaultvalue){
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);		
		return settings.getBoolean(key, defaultvalue);			
	}
	
	public static boolean isAutoPlay(Context context){
		return readBoolean(context,"pref_autoplay",false);		
	}
	
	public static boolean isVoiceOnStart(Context context){
		return readBoolean(context,"pref_voice_auto_play",false);		
	}
	
	public static boolean isRandom(Context context){
		return readBoolean(context,"pref_random",false);		
	}
}
