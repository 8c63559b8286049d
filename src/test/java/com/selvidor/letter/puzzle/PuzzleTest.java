/*
 * Robolectric tests of the three puzzles. PuzzleIdentityGeneric opens with a chooser dialog whose
 * three pictures start level one of a kind; solving a level starts the next with more tiles until
 * the chooser returns, and tiles match by view tag. PuzzleIdentity is a single board of fading
 * pairs, and PuzzleDragDrop drops pieces on the slots with the same tag.
 */
package com.selvidor.letter.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import com.selvidor.letter.MainActivity;
import com.selvidor.letter.R;
import com.selvidor.letter.TestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class PuzzleTest extends TestBase {

	static boolean selected(View tile) {
		// A selected tile is drawn with an oval gradient background.
		return ((GradientDrawable) tile.getBackground()).getShape() == GradientDrawable.OVAL;
	}

	/** Taps the two tiles of each pair in turn and returns the intent that the puzzle starts next. */
	static Intent solve(PuzzleIdentityGeneric puzzle, int tiles) {
		// Each tag's first tile waits in the map until its partner comes, then both are tapped;
		// for tags apple, banana, banana, apple, the banana pair is tapped at the third tile and
		// the apple pair at the fourth. An empty map at the end proves that every tile found a
		// partner.
		Map<Object, View> waiting = new HashMap<Object, View>();
		for (int i = 0; i < tiles; i++) {
			View tile = puzzle.findViewById(PuzzleIdentityGeneric.resources[i]);
			View other = waiting.remove(tile.getTag());
			if (other == null) {
				waiting.put(tile.getTag(), tile);
			} else {
				other.performClick();
				tile.performClick();
			}
		}
		assertTrue(waiting.isEmpty());
		return shadowOf(puzzle).getNextStartedActivity();
	}

	@Test
	public void chooserOpensLevelOneOfEachKind() {
		// The chooser's three pictures map in order to the first tile tags below.
		int[] choices = { R.id.imageView1, R.id.imageView2, R.id.imageView3 };
		String[] firstTiles = { "cat", "apple", "bruss" };
		for (int k = 0; k < 3; k++) {
			PuzzleIdentityGeneric puzzle = start(PuzzleIdentityGeneric.class);
			Dialog chooser = ShadowDialog.getLatestDialog();
			chooser.findViewById(choices[k]).performClick();
			assertFalse(chooser.isShowing());
			assertEquals(firstTiles[k], puzzle.findViewById(R.id.imageView1).getTag());
			// Level one has four tiles: a fourth view exists, and a fifth does not.
			assertNotNull(puzzle.findViewById(R.id.imageView4));
			assertNull(puzzle.findViewById(R.id.imageView5));
		}
	}

	@Test
	public void pairsGoAwayAndLevelsFollowUntilTheChooserReturns() {
		PuzzleIdentityGeneric puzzle = start(PuzzleIdentityGeneric.class);
		ShadowDialog.getLatestDialog().findViewById(R.id.imageView2).performClick();
		View apple = puzzle.findViewById(R.id.imageView1), banana = puzzle.findViewById(R.id.imageView2);
		View banana2 = puzzle.findViewById(R.id.imageView3), apple2 = puzzle.findViewById(R.id.imageView4);
		apple.performClick();
		// Tapping a second, different tile moves the selection to it and makes no match.
		banana.performClick();
		assertFalse(selected(apple));
		assertTrue(selected(banana));
		// The match sound is prepared but not yet started.
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(puzzle.mp).getState());
		// The second banana matches: both tiles hide, and the spin-jump sound starts.
		banana2.performClick();
		assertEquals(View.INVISIBLE, banana.getVisibility());
		assertEquals(View.INVISIBLE, banana2.getVisibility());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(puzzle.mp).getState());
		assertEquals(sound(R.raw.spin_jump), played.get(0));
		// A level stays open while a pair is left.
		assertNull(shadowOf(puzzle).getNextStartedActivity());
		apple.performClick();
		apple2.performClick();
		assertTrue(puzzle.isFinishing());
		Intent next = shadowOf(puzzle).getNextStartedActivity();
		// Levels two and three use 8 and 12 tiles, both again led by apple.
		for (int tiles = 8; tiles <= 12; tiles += 4) {
			puzzle = Robolectric.buildActivity(PuzzleIdentityGeneric.class, next).setup().get();
			assertNotNull(puzzle.findViewById(PuzzleIdentityGeneric.resources[tiles - 1]));
			assertEquals("apple", puzzle.findViewById(R.id.imageView1).getTag());
			next = solve(puzzle, tiles);
		}
		// After the third level the chooser shows again, with no tiles laid out.
		puzzle = Robolectric.buildActivity(PuzzleIdentityGeneric.class, next).setup().get();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(puzzle.findViewById(R.id.imageView4));
	}

	@Test
	public void backDuringALevelShowsTheChooserAndBackThereGoesToTheMenu() {
		PuzzleIdentityGeneric puzzle = start(PuzzleIdentityGeneric.class);
		ShadowDialog.getLatestDialog().findViewById(R.id.imageView1).performClick();
		// Back inside a level restarts the puzzle at its chooser.
		puzzle.onBackPressed();
		assertTrue(puzzle.isFinishing());
		Intent again = shadowOf(puzzle).getNextStartedActivity();
		puzzle = Robolectric.buildActivity(PuzzleIdentityGeneric.class, again).setup().get();
		// Cancelling the chooser returns to the menu once the posted work runs.
		ShadowDialog.getLatestDialog().cancel();
		idle(10);
		assertEquals(MainActivity.class.getName(), shadowOf(puzzle).getNextStartedActivity().getComponent().getClassName());
		assertTrue(puzzle.isFinishing());
		puzzle = start(PuzzleIdentityGeneric.class);
		// Back while the chooser is up also goes to the menu.
		puzzle.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(puzzle).getNextStartedActivity().getComponent().getClassName());
		assertTrue(puzzle.isFinishing());
	}

	@Test
	public void identityPairsFadeAndTheGameFinishes() {
		PuzzleIdentity puzzle = start(PuzzleIdentity.class);
		View one = puzzle.findViewById(R.id.imageView1), two = puzzle.findViewById(R.id.imageView2);
		View three = puzzle.findViewById(R.id.imageView3), four = puzzle.findViewById(R.id.imageView4);
		two.performClick();
		// Two and one differ: two is deselected and stays visible.
		one.performClick();
		assertFalse(selected(two));
		assertEquals(View.VISIBLE, two.getVisibility());
		// Four matches one: both hide with an animation and the sound starts, but no toast shows
		// yet.
		four.performClick();
		assertEquals(View.INVISIBLE, one.getVisibility());
		assertEquals(View.INVISIBLE, four.getVisibility());
		assertNotNull(one.getAnimation());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(puzzle.mp).getState());
		assertNull(ShadowToast.getTextOfLatestToast());
		two.performClick();
		three.performClick();
		assertEquals(View.INVISIBLE, three.getVisibility());
		// The last pair ends the game with a toast.
		assertEquals("Game Finished", ShadowToast.getTextOfLatestToast());
	}

	static DragEvent drag(int action, View piece) {
		// The piece is carried as the event's local state, at point 0,0.
		return DragEvent.obtain(action, 0, 0, 0, 0, 0, piece, null, null, null, null, false);
	}

	@Test
	public void pieceOverItsSlotLightsItAndDropsIntoIt() {
		PuzzleDragDrop puzzle = start(PuzzleDragDrop.class);
		ImageView cat = (ImageView) puzzle.findViewById(R.id.imageView1);
		// The cat piece's slot is the ninth view, and it is visible before any drop.
		ImageView catSlot = (ImageView) puzzle.findViewById(R.id.imageView9);
		assertEquals(View.VISIBLE, catSlot.getVisibility());
		catSlot.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENTERED, cat));
		assertNotNull(catSlot.getBackground());
		// A drop on the right slot is accepted: the slot takes the piece's picture, the piece
		// leaves its row, and a chime plays.
		assertTrue(catSlot.dispatchDragEvent(drag(DragEvent.ACTION_DROP, cat)));
		assertSame(cat.getDrawable(), catSlot.getDrawable());
		assertNull(cat.getParent());
		assertEquals(sound(R.raw.magic_chime), played.get(played.size() - 1));
	}

	@Test
	public void pieceOnAnotherSlotReturnsToTheRow() {
		PuzzleDragDrop puzzle = start(PuzzleDragDrop.class);
		ImageView cat = (ImageView) puzzle.findViewById(R.id.imageView1);
		ImageView dogSlot = (ImageView) puzzle.findViewById(R.id.imageView7);
		Drawable outline = dogSlot.getDrawable();
		dogSlot.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENTERED, cat));
		// The wrong slot stays unlit.
		assertNull(dogSlot.getBackground());
		// Hiding the piece mirrors a drag in progress; a refused drop shows it back in its row.
		cat.setVisibility(View.INVISIBLE);
		assertFalse(dogSlot.dispatchDragEvent(drag(DragEvent.ACTION_DROP, cat)));
		assertEquals(View.VISIBLE, cat.getVisibility());
		assertSame(puzzle.findViewById(R.id.linearLayout), cat.getParent());
		assertSame(outline, dogSlot.getDrawable());
		assertTrue(played.isEmpty());
	}

	@Test
	public void sixthMatchPlaysApplauseAndTheSlotsFlyAway() {
		PuzzleDragDrop puzzle = start(PuzzleDragDrop.class);
		// Pieces are the first six views and slots the next six; each piece is dropped on the slot
		// that shares its tag.
		for (int piece = 0; piece < 6; piece++) {
			View source = puzzle.findViewById(PuzzleIdentityGeneric.resources[piece]);
			for (int slot = 6; slot < 12; slot++) {
				View target = puzzle.findViewById(PuzzleIdentityGeneric.resources[slot]);
				if (target.getTag().equals(source.getTag())) {
					target.dispatchDragEvent(drag(DragEvent.ACTION_DROP, source));
				}
			}
		}
		// Six drops play six sounds, the fifth a chime and the sixth applause, and every slot
		// starts an animation.
		assertEquals(6, played.size());
		assertEquals(sound(R.raw.magic_chime), played.get(4));
		assertEquals(sound(R.raw.applause_1), played.get(5));
		for (int slot = 6; slot < 12; slot++) {
			assertNotNull(puzzle.findViewById(PuzzleIdentityGeneric.resources[slot]).getAnimation());
		}
	}
}
