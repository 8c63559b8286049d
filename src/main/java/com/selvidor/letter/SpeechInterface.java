/*
 * Declares speaking by audio resource id or by text string.
 */
package com.selvidor.letter;

public interface SpeechInterface {
	public abstract void speech(int resId);
	public abstract void speech(String text);
	
}
