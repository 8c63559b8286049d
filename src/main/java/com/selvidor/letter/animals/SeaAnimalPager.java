/*
 * Activity that pages through the SeaAnimals pictures, filling images in its constructor and
 * showing each page's name and playing its sound; lookup or playback exceptions are caught.
 */
package com.selvidor.letter.animals;

import android.os.Bundle;

import com.selvidor.letter.BaseActivity;
import com.selvidor.letter.R;

public class SeaAnimalPager extends BaseActivity {

	public SeaAnimalPager() {
		loadImages();
	}

	public void loadImages() {
		images = SeaAnimals.getImages();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.genericpager);
		initAds(this);
		init(3100);
	}

	@Override
	public void speech(int imageId) {
		try {
			super.speakAudio(SeaAnimals.getSound(imageId));
		} catch (Exception e) {
		}
	}

	@Override
	public void setText(int imageId) {
		setText(SeaAnimals.getText(imageId));
	}

}
