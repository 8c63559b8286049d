/*
 * Checks three helpers under Robolectric. The speech service's binder gives access to the service,
 * and speaking through it reaches TextToSpeech. DrawableUtil builds a layered border whose first
 * layer strokes the parsed colour at the card_layer2_rltb width, and an unparsable colour throws.
 * ImageUtil scales a picture into a square with the main_menu_hv_hw side.
 */
package com.selvidor.letter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.selvidor.letter.R;
import com.selvidor.letter.TestBase;
import com.selvidor.letter.service.Text2SpeechService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

public class UtilTest extends TestBase {

	@Test
	public void boundSpeechServiceSpeaksTheText() {
		Text2SpeechService created = Robolectric.buildService(Text2SpeechService.class).create().get();
		// onBind is called directly; the result is cast to the service's own Binder to reach the
		// service instance.
		Text2SpeechService.Binder binder = (Text2SpeechService.Binder) created.onBind(new Intent(context, Text2SpeechService.class));
		binder.getService().speek("Apple");
		assertEquals("Apple", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}

	@Test
	public void eachBorderKeepsItsPickedColourAndOthersAreRejected() {
		LayerDrawable border = (LayerDrawable) DrawableUtil.getDrawable(context, "#FF0000");
		// The stroke paint is a private field of the layer's drawable, so it is read by
		// reflection.
		Paint stroke = ReflectionHelpers.getField(border.getDrawable(0), "mStrokePaint");
		assertEquals(Color.RED, stroke.getColor());
		// Both sides are cast to int because the dimension and the stroke width are floats.
		assertEquals((int) context.getResources().getDimension(R.dimen.card_layer2_rltb), (int) stroke.getStrokeWidth());
		DrawableUtil.getDrawable(context, "#0000FF");
		// The copy made after a blue border was built must still be red, so a later call does not
		// repaint an earlier border.
		LayerDrawable copy = (LayerDrawable) border.getConstantState().newDrawable();
		assertEquals(Color.RED, ((Paint) ReflectionHelpers.getField(copy.getDrawable(0), "mStrokePaint")).getColor());
		assertThrows(IllegalArgumentException.class, () -> DrawableUtil.getDrawable(context, "not a colour"));
	}

	@Test
	public void reducedPictureIsScaledToTheMenuSquare() {
		ImageView view = ImageUtil.getReducedSizeDrawable(context, R.drawable.fruits_apple);
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		int side = (int) context.getResources().getDimension(R.dimen.main_menu_hv_hw);
		// Pins the side to 120 so a wrong dimension lookup cannot pass the checks below.
		assertEquals(120, side);
		assertEquals(side, bitmap.getWidth());
		assertEquals(side, bitmap.getHeight());
	}
}
