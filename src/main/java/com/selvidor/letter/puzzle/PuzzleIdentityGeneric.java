/*
 * Runs a tile-matching game in three categories and three sizes. With no category in the launching
 * intent, onCreate shows a picker dialog whose choice loads the four-tile layout; with a category
 * it loads the level named in the extras. setListener wires the first level*4 tiles to
 * MyClickListener, which pairs taps by comparing String tags and counts matches in shared fields.
 * When all pairs are found the activity finishes and restarts itself with its own intent, carrying
 * the next level, or after level three a cleared category that brings back the picker.
 */
package com.selvidor.letter.puzzle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.selvidor.ads.AdsActivity;
import com.selvidor.letter.MainActivity;
import com.selvidor.letter.R;
import com.selvidor.letter.util.ImageUtil;

import java.io.Serializable;

public class PuzzleIdentityGeneric extends AdsActivity {
	static final String logTag = "PuzzleIdentityGeneric";
	static final String LVL_CONS = "LVL";
	static final String TYPE_CONS = "TYPE";
	/**
	 * First tile of the pair being picked; null while no tile is waiting for its partner.
	 */
	View view = null;
	/**
	 * Current level, 1 to 3; a level shows level*4 tiles, e.g. 8 tiles on level 2.
	 */
	int level = 1;
	private TYPE type;
	/**
	 * Pairs matched so far in this level; reset when a level starts.
	 */
	int count = 0;
	MediaPlayer mp;

	public void init() {
		mp = MediaPlayer.create(getApplicationContext(), R.raw.spin_jump);
	}

	public void showDialog() {

		final Dialog settingsDialog = new Dialog(this);
		settingsDialog.setCanceledOnTouchOutside(false);
		// Cancelling the picker, e.g. with back, leaves the game for the main screen.
		OnCancelListener cancelListener = new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				startActivity(new Intent(PuzzleIdentityGeneric.this,
						MainActivity.class));
				finish();
			}
		};
		settingsDialog.setOnCancelListener(cancelListener);

		settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		View view = getLayoutInflater()
				.inflate(R.layout.puzzle_dialog, null);

		settingsDialog.setContentView(view);
		ImageView animalImage = (ImageView) view.findViewById(R.id.imageView1);
		animalImage.setClickable(true);
		animalImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showLevel(R.layout.puzzle_animal_4);
				type = TYPE.ANIMAL;
				settingsDialog.dismiss();
			}
		});
		ImageView fruitImage = (ImageView) view.findViewById(R.id.imageView2);
		fruitImage.setClickable(true);
		fruitImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				type = TYPE.FRUIT;
				showLevel(R.layout.puzzle_fruit_4);
				settingsDialog.dismiss();
			}
		});

		ImageView vegImage = (ImageView) view.findViewById(R.id.imageView3);
		vegImage.setClickable(true);
		vegImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				type = TYPE.VEG;
				showLevel(R.layout.puzzle_veg_4);
				settingsDialog.dismiss();
			}
		});

		settingsDialog.show();
	}

	public enum TYPE {
		ANIMAL, FRUIT, VEG;
	};

	/**
	 * Tile ids in layout order; setListener uses only the first level*4, so level 3 needs all
	 * twelve.
	 */
	final static int[] resources = { R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4,
			R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9, R.id.imageView10,
			R.id.imageView11, R.id.imageView12 };

	/**
	 * Loads the 8- or 12-tile layout for the stored category; only levels 2 and 3 have a branch,
	 * which are the levels startNewLevel passes along with a category.
	 */
	private void showNextLevel() {
		resetValues();
		if (type == TYPE.ANIMAL) {
			if (level == 2) {
				setContentView(R.layout.puzzle_animal_8);
			}
			else if (level == 3) {
				setContentView(R.layout.puzzle_animal_12);
			}
		}
		else if (type == TYPE.FRUIT) {
			if (level == 2) {
				setContentView(R.layout.puzzle_fruit_8);
			}
			else if (level == 3) {
				setContentView(R.layout.puzzle_fruit_12);
			}
		}
		else if (type == TYPE.VEG) {
			if (level == 2) {
				setContentView(R.layout.puzzle_veg_8);
			}
			else if (level == 3) {
				setContentView(R.layout.puzzle_veg_12);
			}
		}

		// Re-read after setContentView so it refers to the new layout's content root, which the
		// matched-tile recycle calls receive.
		viewGroup =
				(ViewGroup) this.findViewById(android.R.id.content);

		initAds(getApplicationContext());
		// Listeners are attached only after setContentView, because findViewById searches the
		// layout just set.
		setListener();

	}

	private void resetValues() {
		count = 0;
	}

	/**
	 * Entry point from the picker dialog: the same setup as showNextLevel but with the layout
	 * passed in, and level left as it is.
	 */
	public void showLevel(int layout) {
		setContentView(layout);

		viewGroup =
				(ViewGroup) this.findViewById(android.R.id.content);
		initAds(getApplicationContext());
		setListener();
	}
	ViewGroup viewGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		init();
		Bundle extras = getIntent().getExtras();
		// A TYPE extra means a relaunch from startNewLevel; a missing or null one, as put after
		// level 3 or by onBackPressed, falls through to the picker.
		if (extras != null) {
			Object object = extras.get(TYPE_CONS);
			if (object != null) {
				type = (TYPE) object;
				level = extras.getInt(LVL_CONS);
				showNextLevel();
				return;
			}
		}
		showDialog();

	}

	public void setListener() {

		for (int i = 0; i < (level * 4); i++) {
			View imageView = findViewById(resources[i]);
			myClickHandler(imageView);
		}
	}

	public void myClickHandler(View imageView) {
		imageView.setClickable(true);
		imageView.setOnClickListener(new MyClickListener());
	}

	/**
	 * Each tile gets its own listener, but all share the activity's view, count and level, so a
	 * pair can span any two tiles.
	 */
	public class MyClickListener implements OnClickListener {

		Drawable selectedShape = getResources().getDrawable(
				R.drawable.shape_circle);

		Drawable normalShape = getResources().getDrawable(
				R.drawable.shape);

		public boolean isFinished() {
			// A level of level*4 tiles holds level*2 pairs, e.g. 6 matches end level 3.
			return count == level * 2;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {

			// First pick: highlight it and make it untappable so the same tile cannot be chosen as
			// its own partner.
			if (view == null) {
				v.setBackgroundDrawable(selectedShape);
				v.setClickable(false);

				view = v;
			}
			else {
				// Tags are cast to String and compared with equals, so every tile needs a non-null
				// String tag.
				String tappedTag = (String) v.getTag();
				String pickedTag = (String) view.getTag();

				v.setBackgroundDrawable(selectedShape);

				if (tappedTag.equals(pickedTag)) {
					count++;
					// MediaPlayer.create can return null, and any failure to start the sound is
					// ignored so the match still counts.
					if (mp != null) {
						try {
							mp.start();
						}
						catch (Exception e) {
						}
					}
					ImageUtil.recycle(viewGroup, v);
					ImageUtil.recycle(viewGroup, view);
					// Clearing the pick lets the next tap start a new pair.
					view = null;
					if (isFinished()) {
						startNewLevel();
					}
				}
				else {

					// Mismatch: the earlier pick is restored and made tappable again, and the new
					// tile becomes the pending pick instead of both being cleared.
					view.setBackgroundDrawable(normalShape);
					view.setClickable(true);

					v.setBackgroundDrawable(selectedShape);

					view = v;

					view.setClickable(false);
				}

			}

		}

		/**
		 * Restarts this activity from its own intent with updated extras; e.g. finishing level 2
		 * of FRUIT relaunches with LVL 3 and TYPE FRUIT, while finishing level 3 sets TYPE null
		 * and LVL 1 so onCreate shows the picker again.
		 */
		private void startNewLevel() {
			Intent intent = getIntent();
			overridePendingTransition(0, R.anim.flipout);
			finish();
			if (level != 3) {
				intent.putExtra(LVL_CONS, level + 1);
				intent.putExtra(TYPE_CONS, type);
			}
			else {
				intent.putExtra(TYPE_CONS, (Serializable) null);
				intent.putExtra(LVL_CONS, 1);
			}

			overridePendingTransition(R.anim.flipin, 0);
			startActivity(intent);
		}

		/**
		 * Plays the zoom-in animation on a view from its start and hides the view.
		 */
		public void animate(View v) {
			Animation a = AnimationUtils.loadAnimation(PuzzleIdentityGeneric.this.getApplicationContext(),
					R.anim.zoomin_middle);
			a.reset();
			v.clearAnimation();
			v.startAnimation(a);
			v.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onBackPressed() {

		// Inside a game, back returns to the category picker by relaunching with a cleared
		// category; before one is chosen it goes to the main screen.
		if (type != null) {
			Intent intent = getIntent();
			overridePendingTransition(0, R.anim.flipout);
			finish();
			intent.putExtra(TYPE_CONS, (Serializable) null);
			intent.putExtra(LVL_CONS, 1);
			overridePendingTransition(R.anim.flipin, 0);
			startActivity(intent);
		}
		else {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Releases the sound player so its native resources are freed when the activity goes away.
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}
}
