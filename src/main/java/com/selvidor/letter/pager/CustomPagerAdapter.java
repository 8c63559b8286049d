/*
 * Turns a list of drawable ids into full-size image pages for a ViewPager, one ImageView per
 * position. A page is decoded at half width and height on devices flagged as low on memory, or
 * after an OutOfMemoryError while loading. When a GameInterface is supplied, each new page stops
 * the current speech and is handed to the game as its background. A tap then either updates that
 * background in auto-play mode or asks the game to speak the picture's sound.
 */
package com.selvidor.letter.pager;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvidor.letter.GameInterface;
import com.selvidor.letter.util.SystemInfo;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter{
	List<Integer> images;
	GameInterface gameInterface;
	/**
	 * The one-argument constructor leaves gameInterface null, and every use of it below is
	 * null-checked.
	 */
	public CustomPagerAdapter(List<Integer> images,GameInterface gameInterface){		
		this.images=images;
		this.gameInterface=gameInterface;
	}
	
	public CustomPagerAdapter(List<Integer> images){		
		this.images=images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@SuppressWarnings("deprecation")
	@Override
	public Object instantiateItem(View container, int position) {
		// Final so the click listener below can capture this page's picture id.
		final int resId = images.get(position);
		ImageView iv=new ImageView(container.getContext());
		iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		try{
			if(SystemInfo.isLow()){
				iv.setImageBitmap(getReducedSize(container.getResources(),resId));				
			}else{					
				iv.setImageResource(resId);
			}
		}catch(OutOfMemoryError err){
			SystemInfo.setDeviceMemoryLow(container.getContext());
			iv.setImageBitmap(getReducedSize(container.getResources(),resId));
		}
		((ViewPager)container).addView(iv);	
		// The pager calls this whenever it builds a page, including neighbouring pages built ahead
		// of time, not only when a page becomes current.
		if(gameInterface!=null){
			gameInterface.stopCurrentSppech();
			gameInterface.setBackGround(iv,resId);
		}
		
		View.OnClickListener listener=new View.OnClickListener() {
			public void onClick(View v) {
				if(gameInterface!=null){
					if(gameInterface.isAutoPlay()){
						gameInterface.setBackGround(null,resId);						
					}else{
						gameInterface.speech(resId);						
					}					
				}				
			}
		};
		
		iv.setOnClickListener(listener);		
		return iv;
	}

	/**
	 * In landscape it only logs; in portrait it resets the view to fill its parent in both
	 * directions.
	 */
	@SuppressWarnings("deprecation")
	public void adjustImageSize(ImageView iv,Resources resources) {		
		Configuration config=resources.getConfiguration();
		if(config.orientation==Configuration.ORIENTATION_LANDSCAPE){
			Log.i(this.getClass().getSimpleName(), "Land scape orientation.No need to change");
		}else{
			DisplayMetrics dMetrics=resources.getDisplayMetrics();			
			Log.i(this.getClass().getSimpleName(), "Potrait orientation.Some thing will change"+dMetrics.heightPixels);
			iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		}
	}

	/**
	 * The first decode only fills options with the picture's dimensions. The bitmap returned comes
	 * from the second decode with inSampleSize 2, so a 1200x800 picture becomes 600x400, a quarter
	 * of the pixels.
	 */
	public Bitmap getReducedSize(Resources resources, int resId){
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;	
		BitmapFactory.decodeResource(resources, resId, options);
		BitmapFactory.Options sampleOptions=new BitmapFactory.Options();
		sampleOptions.inSampleSize=2;
		return BitmapFactory.decodeResource(resources, resId, sampleOptions);
	}
	
	/**
	 * Returns 1 when the image fits within the request; otherwise it rounds a ratio of the image
	 * size to the requested size. Example: outWidth 600, outHeight 800 and a 300x200 request give
	 * a height over reqHeight, and the width is not greater than the height, so the result is
	 * round(600/300)=2.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;
	
	    if (height > reqHeight || width > reqWidth) {
	        if (width > height) {
	            inSampleSize = Math.round((float)height / (float)reqHeight);
	        } else {
	            inSampleSize = Math.round((float)width / (float)reqWidth);
	        }
	    }
	    Log.i("Custom Adaptor", reqWidth+":"+options.outHeight+"/"+reqHeight+":"+options.outWidth+"/"+inSampleSize);
	    return inSampleSize;
	}
	@Override
	public void destroyItem(View container, int position, Object object) {		
		 View view = (View) object;
	     ((ViewPager) container).removeView(view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is the ImageView itself, so identity comparison is enough.
		return view == object;
	}
	
	@Override
	public void finishUpdate(View container) {}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {}
	
	/**
	 * No state is saved, so restoreState has nothing to read.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}	
	
	@Override
	public void startUpdate(View arg0) {}
}
