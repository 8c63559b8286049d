package com.selvidor.letter.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swipes can be switched off. BaseActivity turns them off while auto-play turns
 * the pages.
 */
public class CustomPager extends ViewPager {
	private boolean swipe = true;

	public CustomPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwipe(boolean swipe) {
		this.swipe = swipe;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return swipe && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return swipe && super.onTouchEvent(event);
	}
}
