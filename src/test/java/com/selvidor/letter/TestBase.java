package com.selvidor.letter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Shared set-up: every sound that a MediaPlayer opens is recorded in played, by its resource id. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {
	protected final List<DataSource> played = new ArrayList<DataSource>();
	protected Context context;

	@Before
	public void recordSounds() {
		context = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(300, 0);
		});
	}

	protected DataSource sound(int raw) {
		return DataSource.toDataSource("android.resource://com.selvidor.letter/" + raw);
	}

	protected void setPref(String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A quick finger movement across the view: right to left turns to the next page. */
	protected static void swipe(View view, boolean toNext) {
		long t = SystemClock.uptimeMillis();
		int y = view.getHeight() / 2, step = toNext ? -50 : 50, x = toNext ? 280 : 40;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + step * i, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + step * 5, y, 0));
		idle(1000);
		// No frame is drawn here, so the settling scroll is stepped by hand, as a draw pass would.
		view.computeScroll();
		view.computeScroll();
	}
}
