/*
 * Shows the number pictures in the shared pager screen and, on request, plays the clip paired with
 * a picture.
 */
package com.selvidor.letter.numbers;

import android.os.Bundle;

import com.selvidor.letter.BaseActivity;
import com.selvidor.letter.R;

public class NumbersPager extends BaseActivity {
	
	/**
	 * Images are loaded in the constructor, so the list is already set when onCreate runs init.
	 */
	public NumbersPager() {
		loadImages();
	}

	@Override
	public void loadImages() {
		this.images=Numbers.getImages();
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.genericpager);
		init(3500);
	
	}
	
	@Override
	public void speech(int res) {
		try {
			// Any exception, including an unmapped id from getSound, is swallowed, so the request
			// just plays nothing.
			super.speakAudio(Numbers.getSound(res));
		} catch (Exception e) {
		
		}
	}
}
