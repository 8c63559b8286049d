/*
 * Declares the speech, autoplay, background and caption operations that BaseActivity implements.
 */
package com.selvidor.letter;

import android.view.View;

public interface GameInterface {
	public abstract void stopCurrentSppech();
	public abstract boolean isAutoPlay();
	public abstract void speech(int resId);
	void setBackGround(View view, int resId);
	void setText(int resId);
}
