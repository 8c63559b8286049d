/*
 * Robolectric tests of the picture paging screens: captions, swiping, the sounds a tapped picture
 * plays, the home and settings buttons, auto-play, the voice and random options, the low-memory
 * picture size, the completeness of every picture table, and BaseActivity.speakAudio's queueing.
 * Sounds are checked against the data sources TestBase records, each given a 300 ms length, so
 * idling 400 ms lets one sound end and the next begin.
 */
package com.selvidor.letter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvidor.letter.alphabets.Alphabets;
import com.selvidor.letter.alphabets.LetterPager;
import com.selvidor.letter.animals.AnimalPager;
import com.selvidor.letter.animals.Animals;
import com.selvidor.letter.animals.SeaAnimalPager;
import com.selvidor.letter.animals.SeaAnimals;
import com.selvidor.letter.fruits.Fruits;
import com.selvidor.letter.fruits.FruitsPager;
import com.selvidor.letter.numbers.Numbers;
import com.selvidor.letter.numbers.NumbersPager;
import com.selvidor.letter.pager.CustomPager;
import com.selvidor.letter.pref.Preferences;
import com.selvidor.letter.shapes.Shapes;
import com.selvidor.letter.shapes.ShapesPager;
import com.selvidor.letter.transport.TransportPager;
import com.selvidor.letter.transport.Transports;
import com.selvidor.letter.util.SystemInfo;
import com.selvidor.letter.vegetable.VegetablePager;
import com.selvidor.letter.vegetable.Vegetables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class PicturesTest extends TestBase {

	static String caption(Activity screen) {
		return ((TextView) screen.findViewById(R.id.imagetext)).getText().toString();
	}

	static CustomPager pager(Activity screen) {
		return (CustomPager) screen.findViewById(R.id.maincustompager);
	}

	/**
	 * ViewPager keeps neighbouring pages as children, and the page on screen is the one whose left
	 * edge equals the scroll offset: with page width w, page 1 sits at left w, and scrollX is w
	 * after one turn.
	 */
	static ImageView currentPage(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return (ImageView) pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page on screen");
	}

	@Test
	public void eachScreenShowsCaptionsTurnsPagesAndPlaysTheTappedPicture() {
		// Each row holds the screen class, the page 0 caption, the page 1 caption, then the sounds
		// a tap on page 1 plays in order; the animal plays its roar before its name, and numbers
		// have empty captions.
		Object[][] screens = { { LetterPager.class, "Apple", "Butterfly", R.raw.b },
				{ AnimalPager.class, "Cat", "Cow", R.raw.cow_roar, R.raw.cow },
				{ SeaAnimalPager.class, "Blue tang", "Clownfish", R.raw.clownfish }, { FruitsPager.class, "Apple", "Banana", R.raw.banana },
				{ VegetablePager.class, "Avocado", "Beans", R.raw.beans }, { NumbersPager.class, "", "", R.raw.two },
				{ ShapesPager.class, "Circle", "Triangle", R.raw.triangle }, { TransportPager.class, "Airplane", "Ambulance", R.raw.ambulance } };
		for (Object[] s : screens) {
			BaseActivity screen = (BaseActivity) start(((Class<?>) s[0]).asSubclass(BaseActivity.class));
			assertEquals(s[1], caption(screen));
			swipe(pager(screen), true);
			assertEquals(1, pager(screen).getCurrentItem());
			assertEquals(s[2], caption(screen));
			// Cleared so that only the tap's sounds are compared.
			played.clear();
			currentPage(pager(screen)).performClick();
			// 400 ms is longer than one 300 ms sound, so a second queued sound has started too.
			idle(400);
			List<DataSource> expected = new ArrayList<DataSource>();
			for (int k = 3; k < s.length; k++) {
				expected.add(sound((Integer) s[k]));
			}
			assertEquals(s[0].toString(), expected, played);
		}
	}

	@Test
	public void homePlaysClickAndGoesBack() {
		LetterPager screen = start(LetterPager.class);
		screen.findViewById(R.id.home).performClick();
		assertEquals(Arrays.asList(sound(R.raw.click)), played);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void settingsOpenPreferencesAndDoneClosesThem() {
		LetterPager screen = start(LetterPager.class);
		screen.findViewById(R.id.appsettings).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(Preferences.class.getName(), intent.getComponent().getClassName());
		Preferences preferences = start(Preferences.class);
		preferences.findViewById(R.id.pref_button).performClick();
		assertTrue(preferences.isFinishing());
	}

	@Test
	public void autoPlaySpeaksEachPageTurnsEveryIntervalBlocksSwipesAndStopsAfterTheLast() throws Exception {
		setPref("pref_autoplay", true);
		// begin is taken before the start, so each waitUntil offset below is measured from the
		// screen's creation in real time.
		long begin = System.nanoTime();
		VegetablePager screen = start(VegetablePager.class);
		List<Integer> images = Vegetables.getImages();
		int last = images.size() - 1;
		// Starting one page before the last keeps the run short: one turn, then the end.
		pager(screen).setCurrentItem(last - 1, false);
		waitUntil(begin, 300);
		// Only the shown page's sound has played, and only once.
		assertEquals(Arrays.asList(sound(Vegetables.getSound(images.get(last - 1)))), played);
		// Swipes are ignored while auto-play runs.
		swipe(pager(screen), true);
		assertEquals(last - 1, pager(screen).getCurrentItem());
		// The turn comes between 2.9 s and 4.5 s after the start.
		waitUntil(begin, 2900);
		assertEquals(last - 1, pager(screen).getCurrentItem());
		waitUntil(begin, 4500);
		assertEquals(last, pager(screen).getCurrentItem());
		assertEquals("Tomato", caption(screen));
		assertEquals(sound(R.raw.tomato), played.get(played.size() - 1));
		// After the last page, auto-play stops and says so in a toast.
		assertEquals("Play stopped ", ShadowToast.getTextOfLatestToast());
		// A backward swipe works again once play has stopped.
		swipe(pager(screen), false);
		assertEquals(last - 1, pager(screen).getCurrentItem());
	}

	/** Sleeps until the given time after begin, then runs what the timer posted. */
	static void waitUntil(long begin, long millis) throws InterruptedException {
		// Nanoseconds since begin are turned into milliseconds, and a time already past sleeps 0.
		Thread.sleep(Math.max(0, millis - (System.nanoTime() - begin) / 1000000));
		idle(10);
	}

	@Test
	public void voiceOnPageChangeChosenInSettingsSpeaksThePageSwipedTo() {
		LetterPager screen = start(LetterPager.class);
		swipe(pager(screen), true);
		// The first swipe is silent while the voice option is off.
		assertTrue(played.isEmpty());
		screen.findViewById(R.id.appsettings).performClick();
		setPref("pref_voice_auto_play", true);
		// A cancelled return from settings is enough for the new option to apply: the next swipe,
		// to page 2, speaks C.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		swipe(pager(screen), true);
		assertEquals(Arrays.asList(sound(R.raw.c)), played);
	}

	@Test
	public void randomShufflesThePicturesAndChangingItRestartsTheScreen() {
		LetterPager screen = start(LetterPager.class);
		screen.findViewById(R.id.appsettings).performClick();
		Intent settings = shadowOf(screen).getNextStartedActivity();
		setPref("pref_random", true);
		// An OK return after changing random finishes the screen and starts a new LetterPager.
		shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
		assertTrue(screen.isFinishing());
		Intent restart = shadowOf(screen).getNextStartedActivity();
		assertEquals(LetterPager.class.getName(), restart.getComponent().getClassName());
		LetterPager shuffled = start(LetterPager.class);
		// The new screen's images are out of table order, and its first caption belongs to its
		// first shuffled image.
		assertNotEquals(Alphabets.getImages(), shuffled.images);
		assertEquals(Alphabets.getText(shuffled.images.get(0)), caption(shuffled));
	}

	@Test
	public void savedLowMemoryShowsEachPictureAtHalfSizeOnTheNextStart() {
		setPref("isMemoryLow", true);
		MainActivity.cnt = 0;
		// The stored low-memory flag is read on a fresh menu start, with cnt reset, and applies to
		// the picture screens started after it.
		start(MainActivity.class);
		try {
			LetterPager screen = start(LetterPager.class);
			BitmapDrawable picture = (BitmapDrawable) currentPage(pager(screen)).getDrawable();
			// An 80 px wide bitmap shows the picture decoded at half size.
			assertEquals(80, picture.getBitmap().getWidth());
		} finally {
			// SystemInfo's low-memory state is static, so it is reset here for later tests even if
			// an assert fails.
			SystemInfo.setDeviceMemory(false);
		}
	}

	void assertSound(int sound) {
		// A sound must be a raw resource that opens.
		assertEquals("raw", context.getResources().getResourceTypeName(sound));
		assertNotNull(context.getResources().openRawResourceFd(sound));
	}

	@Test
	public void everyTableEntryHasItsPictureCaptionAndSound() {
		// Each row holds an image list, a caption lookup and a sound lookup; numbers have no
		// captions, so their lookup returns blank.
		Object[][] tables = { { Alphabets.getImages(), (Function<Integer, String>) Alphabets::getText, (Function<Integer, Integer>) Alphabets::getSound },
				{ Animals.getImages(), (Function<Integer, String>) Animals::getText, (Function<Integer, Integer>) Animals::getSound },
				{ SeaAnimals.getImages(), (Function<Integer, String>) SeaAnimals::getText, (Function<Integer, Integer>) SeaAnimals::getSound },
				{ Fruits.getImages(), (Function<Integer, String>) Fruits::getText, (Function<Integer, Integer>) Fruits::getSound },
				{ Vegetables.getImages(), (Function<Integer, String>) Vegetables::getText, (Function<Integer, Integer>) Vegetables::getSound },
				{ Numbers.getImages(), (Function<Integer, String>) image -> "", (Function<Integer, Integer>) Numbers::getSound },
				{ Shapes.getImages(), (Function<Integer, String>) Shapes::getText, (Function<Integer, Integer>) Shapes::getSound },
				{ Transports.getImages(), (Function<Integer, String>) Transports::getText, (Function<Integer, Integer>) Transports::getSound } };
		for (Object[] table : tables) {
			for (Integer image : (List<Integer>) table[0]) {
				assertNotNull(context.getDrawable(image));
				assertNotNull(((Function<Integer, String>) table[1]).apply(image));
				assertSound(((Function<Integer, Integer>) table[2]).apply(image));
			}
		}
		for (Integer animal : Animals.getImages()) {
			// A roar of 0 means none, as for the giraffe, so only non-zero roars must be raw
			// resources.
			if (Animals.getRoar(animal) != 0) {
				assertSound(Animals.getRoar(animal));
			}
		}
		assertEquals(0, Animals.getRoar(R.drawable.animals_giraffe));
	}

	@Test
	public void speakAudioPlaysAnArrayInOrderAndDropsCallsWhileBusy() {
		NumbersPager screen = start(NumbersPager.class);
		screen.speakAudio(new int[] { R.raw.one, R.raw.two, R.raw.three });
		// Four comes while one still plays, and it is dropped, not queued.
		screen.speakAudio(R.raw.four);
		assertEquals(Arrays.asList(sound(R.raw.one)), played);
		idle(400);
		idle(400);
		// Two idles of 400 ms let two and then three start after their 300 ms predecessors.
		assertEquals(Arrays.asList(sound(R.raw.one), sound(R.raw.two), sound(R.raw.three)), played);
		screen.speakAudio(R.raw.five);
		// Five never reaches played, while six, given after stopCurrentSppech, plays at once.
		screen.stopCurrentSppech();
		screen.speakAudio(R.raw.six);
		assertEquals(Arrays.asList(sound(R.raw.one), sound(R.raw.two), sound(R.raw.three), sound(R.raw.six)), played);
	}
}
