/*
 * Shape and colour pager screen built on BaseActivity, supplying its image list, sounds and
 * captions from Shapes.
 */
package com.selvidor.letter.shapes;

import android.os.Bundle;

import com.selvidor.letter.BaseActivity;
import com.selvidor.letter.R;

public class ShapesPager extends BaseActivity {

	public ShapesPager() {
		super();
		// images is filled at construction, before onCreate calls init.
		loadImages();
	}

	private static final String LOG_TAG = Shapes.class.getName();

	@Override
	public void loadImages() {
		images = Shapes.getImages();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.genericpager);
		init(3500);
	}

	@Override
	public void speech(int resource) {
		// Any exception, such as an id with no sound, is swallowed so paging goes on silently.
		try {
			super.speakAudio(Shapes.getSound(resource));
		} catch (Exception e) {
		}
	}

	@Override
	public void setText(int resource) {
		setText(Shapes.getText(resource));
	}
}
