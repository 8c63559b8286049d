/*
 * Shows the transport pictures in a pager screen. The constructor fills images from Transports
 * before onCreate lays out the screen, and speech and setText look up each shown image's sound and
 * caption by its drawable id.
 */
package com.selvidor.letter.transport;

import android.os.Bundle;
import android.util.Log;

import com.selvidor.letter.BaseActivity;
import com.selvidor.letter.R;

public class TransportPager extends BaseActivity {
	public TransportPager() {
		loadImages();
	}

	@Override
	public void loadImages() {
		images = Transports.getImages();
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
			int audio = Transports.getSound(imageId);
			// An image id with no sound entry makes getSound throw; the catch logs it instead of
			// ending the activity.
			if(audio > 0){
				super.speakAudio(audio);
			}
		} catch (Exception e) {
			Log.e(TransportPager.class.getSimpleName(), "Failed to play sound " , e);
		}
	}

	@Override
	public void setText(int imageId) {
		setText(Transports.getText(imageId));
	}
}
