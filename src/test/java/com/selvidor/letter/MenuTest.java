/*
 * Robolectric tests of the launch path and the main menu: the splash hand-over, page turning, each
 * category tile's click sound, tracker log and started screen, the rate dialog tied to the stored
 * start count, back, and teardown. Sounds are recorded in played by TestBase, tracker calls are
 * read back from the log under one tag, and tests that check what a fresh menu start does reset
 * MainActivity.cnt to 0 first.
 */
package com.selvidor.letter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.selvidor.letter.util.SystemInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends TestBase {

	@Test
	public void launcherShowsSplashThenMenu() throws Exception {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The manifest's launcher must be the splash, not the menu.
		assertEquals(WelcomeScreen.class.getName(), launch.getComponent().getClassName());
		WelcomeScreen splash = Robolectric.buildActivity(WelcomeScreen.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Idling without elapsed time shows that nothing has started yet, so the hand-over to the
		// menu waits on time.
		assertNull(shadowOf(splash).getNextStartedActivity());
		// A real sleep, not a fake clock step, comes before idling again; by then the splash has
		// finished and named the menu.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity.cnt = 0;
		// With cnt reset, starting the menu shows the swipe hint toast.
		Robolectric.buildActivity(MainActivity.class, next).setup();
		assertEquals("Swipe to right see more categories", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nextAndSwipeTurnToTheSecondPage() {
		MainActivity menu = start(MainActivity.class);
		ViewPager pager = (ViewPager) menu.findViewById(R.id.mainviewpager);
		assertEquals(0, pager.getCurrentItem());
		menu.findViewById(R.id.nextimage).performClick();
		assertEquals(1, pager.getCurrentItem());
		// A fresh menu is started so that the swipe also begins from page 0.
		menu = start(MainActivity.class);
		pager = (ViewPager) menu.findViewById(R.id.mainviewpager);
		swipe(pager, true);
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void eachMenuImageClicksTracksAndOpensItsScreen() throws Exception {
		MainActivity menu = start(MainActivity.class);
		// Each row holds the tile's view id, the code the click logs as "trackPageView <code>",
		// and the started class below com.selvidor.letter.
		Object[][] items = { { R.id.menu_alphabets, "LET", "alphabets.LetterPager" }, { R.id.menu_animals, "ANI", "animals.AnimalPager" },
				{ R.id.menu_sea_animals, "SEA", "animals.SeaAnimalPager" }, { R.id.menu_fruits, "FRU", "fruits.FruitsPager" },
				{ R.id.menu_vegetables, "VEG", "vegetable.VegetablePager" }, { R.id.menu_numbers, "NUM", "numbers.NumbersPager" },
				{ R.id.menu_colors, "SHP", "shapes.ShapesPager" }, { R.id.menu_transport, "TRN", "transport.TransportPager" },
				{ R.id.menu_match_it, "MAT", "puzzle.PuzzleIdentityGeneric" }, { R.id.menu_dragdrop, "DRG", "puzzle.PuzzleDragDrop" },
				{ R.id.menu_feedback, "FBK", "feedback.FeedbackActivity" } };
		for (Object[] item : items) {
			// Cleared for each tile so that trackerLog holds only this click's entries.
			ShadowLog.clear();
			idle(500);
			assertTrue(menu.findViewById((Integer) item[0]).performClick());
			assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(menu.clickSound).getState());
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals("com.selvidor.letter." + item[2], started.getComponent().getClassName());
			List<String> logged = trackerLog();
			assertTrue(logged.toString(), logged.contains("trackPageView " + item[1]));
		}
		// The first data source opened at all is the click sound.
		assertEquals(sound(R.raw.click), played.get(0));
	}

	/** What the stand-in tracker logged since the log was last cleared. */
	private static List<String> trackerLog() {
		List<String> logged = new ArrayList<String>();
		ShadowLog.getLogsForTag("GoogleAnalyticsTracker").forEach(l -> logged.add(l.msg));
		return logged;
	}

	@Test
	public void rateDialogShowsOnTheThirdStartUnlessRated() {
		// Preferences persist across the three starts, so the stored count runs 1, 2, 3 and only
		// the third start shows the dialog; getShownDialogs counts from the start of the test,
		// hence 0, 0, 1.
		for (int start = 1; start <= 3; start++) {
			ShadowLog.clear();
			MainActivity.cnt = 0;
			start(MainActivity.class);
			assertEquals(start == 3 ? 1 : 0, ShadowDialog.getShownDialogs().size());
			List<String> logged = trackerLog();
			// The second tracker message of each start is an event ending in the max heap, another
			// field and the start number, such as "/3" on the third.
			assertTrue(logged.toString(), logged.get(1).matches("trackEvent .*:" + SystemInfo.getMaxHeap() + "/.*/" + start));
		}
		assertTrue(SystemInfo.getMaxHeap() > 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Not now", ((Button) dialog.findViewById(R.id.button2)).getText().toString());
		// With count 2 and isRated true, the next start is the third, yet no new dialog shows, and
		// the count still rises to 3.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("AppInstance", 2).putBoolean("isRated", true).commit();
		MainActivity.cnt = 0;
		start(MainActivity.class);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(context).getInt("AppInstance", 0));
	}

	@Test
	public void backGoesToTheHomeScreen() {
		MainActivity menu = start(MainActivity.class);
		// Back starts the home screen instead of finishing the menu.
		menu.onBackPressed();
		Intent home = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertFalse(menu.isFinishing());
	}

	@Test
	public void destroyAfterAFailedTrackerSetUpStillClearsTheMenu() {
		// Every MediaPlayer source now throws OutOfMemoryError in place of the TestBase recorder,
		// so setup runs with the click sound failing; it must still finish with the pager's two
		// pages, and destroy must still empty the pager.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			throw new OutOfMemoryError("no memory for the click sound");
		});
		ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
		ViewPager pager = (ViewPager) menu.get().findViewById(R.id.mainviewpager);
		assertEquals(2, pager.getChildCount());
		menu.destroy();
		assertEquals(0, pager.getChildCount());
	}

	@Test
	public void rateDialogOpensTheMarketAndStoresIsRated() {
		MainActivity menu = start(MainActivity.class);
		ResolveInfo market = new ResolveInfo();
		market.activityInfo = new ActivityInfo();
		market.activityInfo.packageName = "market.app";
		market.activityInfo.name = "Market";
		// Registering a resolver for a market search intent lets the menu find a market app; the
		// rate button then opens the app's details page.
		shadowOf(menu.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=foo")), market);
		menu.showDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.button1).performClick();
		assertEquals("market://details?id=com.selvidor.letter", shadowOf(menu).getNextStartedActivity().getDataString());
		assertFalse(dialog.isShowing());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isRated", false));
	}

	@Test
	public void rateDialogWithoutMarketStillStoresIsRatedAndNotNowOnlyCloses() {
		MainActivity menu = start(MainActivity.class);
		menu.showDialog();
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		// Without a market nothing is started, yet isRated is still stored.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isRated", false));
		// Preferences are cleared so that the Not now case starts from isRated false.
		PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
		menu.showDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Button notNow = (Button) dialog.findViewById(R.id.button2);
		assertEquals("Not now", notNow.getText().toString());
		notNow.performClick();
		assertFalse(dialog.isShowing());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isRated", false));
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
