/*
 * Builds a bordered card background from the shape_border layer list, recolouring its outer
 * layer's stroke with a given colour and setting the inner layer's stroke width to zero.
 */
package com.selvidor.letter.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

import com.selvidor.letter.R;

public class DrawableUtil {
	private static final String LOG_TAG = DrawableUtil.class.getName();
	public static Drawable getDrawable(Context context, String pickColor) {
		/**
		 * LayerDrawable with
		 * one shape with pick color, 
		 * one shape with white color
		 */		
		LayerDrawable layerDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.shape_border).mutate();
		
		int bigLayerStroke = (int) context.getResources().getDimension(R.dimen.card_layer2_rltb);
		Log.i(LOG_TAG, "layerDrawable" + layerDrawable + "/" + pickColor + "/" + bigLayerStroke);
		// Layer 1 gets a zero-width stroke and layer 0 a stroke card_layer2_rltb wide in
		// pickColor. Because the drawable was mutated, these changes do not reach other users of
		// the resource. pickColor must be a form Color.parseColor accepts, such as "#FF8800", or
		// it throws IllegalArgumentException.
		GradientDrawable layer = (GradientDrawable) layerDrawable
				.getDrawable(1);
		layer.setStroke(0, Color.WHITE);
		layer = (GradientDrawable) layerDrawable
				.getDrawable(0);
		layer.setStroke(bigLayerStroke, Color.parseColor(pickColor));
		return layerDrawable;
	}
}
