/*
 * Activity that pages through the Animals pictures, filling images in its constructor and giving
 * each page its name text and, where one exists, a roar before the name sound.
 */
package com.selvidor.letter.animals;

import android.os.Bundle;

import com.selvidor.letter.BaseActivity;
import com.selvidor.letter.R;

public class AnimalPager extends BaseActivity {

	public AnimalPager() {
		loadImages();
	}

	public void loadImages() {
		images = Animals.getImages();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.genericpager);
		initAds(this);
		init(4000);
	}

	@Override
	public void speech(int imageId) {
		try {
			// getRoar returns 0 for animals without a roar, so those get only the name sound;
			// others pass both IDs, roar first.
			if (Animals.getRoar(imageId) > 0) {
				super.speakAudio(new int[] { Animals.getRoar(imageId), Animals.getSound(imageId) });
			} else {
				super.speakAudio(Animals.getSound(imageId));
			}
			
		} catch (Exception e) {
		}
	}

	@Override
	public void setText(int imageId) {
		setText(Animals.getText(imageId));
	}

}
