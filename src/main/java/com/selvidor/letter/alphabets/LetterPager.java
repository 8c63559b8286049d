/*
 * Activity that pages through the alphabet pictures, filling images from Alphabets in its
 * constructor, before onCreate runs, and turning each page's drawable ID into a word and letter
 * sound.
 */
package com.selvidor.letter.alphabets;

import android.os.Bundle;
import android.util.Log;

import com.selvidor.letter.BaseActivity;
import com.selvidor.letter.R;

public class LetterPager extends BaseActivity {

	private static final String LOG_TAG = "LetterPager";

	public LetterPager() {
		loadImages();
	}

	public void loadImages() {
		images = Alphabets.getImages();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.genericpager);
		initAds(this);
		init(3400);
	}

	@Override
	public void speech(int imageId) {
		try {
			super.speakAudio(Alphabets.getSound(imageId));
		} catch (Exception e) {
			// Logging here keeps a missing sound or playback failure from ending the activity.
			Log.e(LOG_TAG, "Exception while playing audio ", e);
		}
	}

	@Override
	public void setText(int imageId) {
		setText(Alphabets.getText(imageId));
	}

}
