/*
 * Holds the ten number pictures in counting order and the audio clip paired with each picture. The
 * static initializer fills both tables once, when the class loads. Callers get a fresh copy of the
 * picture list and look up a sound by a picture's drawable id.
 */
package com.selvidor.letter.numbers;

import com.selvidor.letter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Numbers {	

	/**
	 * Kept in counting order, one to ten, and shared by every caller.
	 */
	static List<Integer> images=new ArrayList<Integer>();
	static Map<Integer, Integer> sounds;
	
	static{
		images.add(R.drawable.numbers_one);
		images.add(R.drawable.numbers_two);
		images.add(R.drawable.numbers_three);
		images.add(R.drawable.numbers_four);
		images.add(R.drawable.numbers_five);
		images.add(R.drawable.numbers_six);
		images.add(R.drawable.numbers_seven);
		images.add(R.drawable.numbers_eight);
		images.add(R.drawable.numbers_nine);
		images.add(R.drawable.numbers_ten);
		
		sounds=new HashMap<Integer, Integer>();
		
		sounds.put(R.drawable.numbers_one, R.raw.one);
		sounds.put(R.drawable.numbers_two, R.raw.two);
		sounds.put(R.drawable.numbers_three, R.raw.three);
		sounds.put(R.drawable.numbers_four, R.raw.four);
		sounds.put(R.drawable.numbers_five, R.raw.five);
		sounds.put(R.drawable.numbers_six, R.raw.six);
		sounds.put(R.drawable.numbers_seven, R.raw.seven);
		sounds.put(R.drawable.numbers_eight, R.raw.eight);
		sounds.put(R.drawable.numbers_nine, R.raw.nine);
		sounds.put(R.drawable.numbers_ten, R.raw.ten);
	}

	/**
	 * Returns a new list on each call, so a caller may reorder or trim its copy without changing
	 * the shared static list.
	 */
	public static List<Integer> getImages() {
		return new ArrayList<Integer>(images);
	}
	
	/**
	 * An id that was never put into the map makes get return null, and unboxing that null to int
	 * throws NullPointerException.
	 */
	public static int getSound(Integer res){
		return sounds.get(res);	
	}
}
