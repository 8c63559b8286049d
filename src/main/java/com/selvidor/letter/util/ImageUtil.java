/*
 * Helpers for pager images: one scales a bitmap resource into a new ImageView, one takes a view
 * out of the pager, and one frees a resource's bitmap pixels.
 */
package com.selvidor.letter.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvidor.letter.R;

public class ImageUtil {
	public static ImageView getReducedSizeDrawable(Context context,int id) {
		Resources res = context.getResources();
		Drawable dr = res.getDrawable(id);
		// The resource must be a bitmap; any other drawable type makes this cast throw
		// ClassCastException.
		Bitmap bitmap=((BitmapDrawable)dr).getBitmap();
		int hw = (int) res.getDimension(R.dimen.main_menu_hv_hw);
		Log.i(ImageUtil.class.getName(), "hw " + hw);
		// Scales to a hw by hw square with filtering, so the aspect ratio is not kept: a 400 by
		// 200 bitmap becomes hw by hw.
		Bitmap resizedbitmap=Bitmap.createScaledBitmap(bitmap, hw, hw, true);
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		imageView.setImageBitmap(resizedbitmap);
		return imageView;
	}
	
	public static void recycle(ViewGroup viewpager, View imageView){
		// Hidden first, then detached from the pager.
		imageView.setVisibility(View.INVISIBLE);
		viewpager.removeView(imageView);
	}
	
	public static void recycle(Context context, int id){
		Resources res = context.getResources();
		Drawable dr = res.getDrawable(id);
		if(dr != null){
			// Casts the same way as getReducedSizeDrawable, so a non-bitmap resource throws here
			// too.
			Bitmap bitmap=((BitmapDrawable)dr).getBitmap();
			Log.i(ImageUtil.class.getName(), "recycled image " + id);
			// After recycle the bitmap's pixels are gone and it can no longer be drawn, so call
			// this only once no view shows it.
			bitmap.recycle();
		}
	}
}
