/*
 * Declares one callback per swipe direction, each taking a View.
 */
package com.selvidor.letter;

import android.view.View;

public interface SwipeInterface {
	public abstract void top2bottom(View view);
	public abstract void bottom2top(View view);
	public abstract void left2right(View view);
	public abstract void right2left(View view);
}
