/*
 * Holds the lookup tables for the alphabet pages: each picture's drawable ID maps to its word in
 * info and to a letter sound in sounds. LetterPager takes the ordered ID list from getImages, then
 * passes each ID back to getText and getSound, so both maps must carry the same 26 keys.
 */
package com.selvidor.letter.alphabets;

import com.selvidor.letter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Alphabets {

	/**
	 * LinkedHashMap keeps insertion order, so the pages follow these puts from A to Z, Apple first
	 * and Zebra last.
	 */
	static Map<Integer, String> info = new LinkedHashMap<Integer, String>();
	static {
		info.put(R.drawable.alphabets_apple, "Apple");
		info.put(R.drawable.alphabets_butterfly, "Butterfly");
		info.put(R.drawable.alphabets_caterpillar, "Caterpillar");
		info.put(R.drawable.alphabets_duck, "Duck");
		info.put(R.drawable.alphabets_egg, "Egg");
		info.put(R.drawable.alphabets_fish, "Fish");
		info.put(R.drawable.alphabets_giraffe, "Giraffe");
		info.put(R.drawable.alphabets_hat, "Hat");
		info.put(R.drawable.alphabets_icecream, "Icecream");
		info.put(R.drawable.alphabets_juice, "Juice");
		info.put(R.drawable.alphabets_keys, "Keys");
		info.put(R.drawable.alphabets_ladybug, "Ladybug");
		info.put(R.drawable.alphabets_milk, "Milk");
		info.put(R.drawable.alphabets_net, "Net");
		info.put(R.drawable.alphabets_octo, "Octopus");
		info.put(R.drawable.alphabets_para, "Parachute");
		info.put(R.drawable.alphabets_quill, "Quill");
		info.put(R.drawable.alphabets_rainbow, "Rainbow");
		info.put(R.drawable.alphabets_shoes, "Shoes");
		info.put(R.drawable.alphabets_turtle, "Turtle");
		info.put(R.drawable.alphabets_umbrella, "Umbrella");
		info.put(R.drawable.alphabets_violin, "Violin");
		info.put(R.drawable.alphabets_watch, "Watch");
		info.put(R.drawable.alphabets_xylo, "Xylophone");
		info.put(R.drawable.alphabets_yarn, "Yarn");
		info.put(R.drawable.alphabets_zebra, "Zebra");
	}

	public static List<Integer> getImages() {
		// Returns a new list of the keys in insertion order, so callers can change it without
		// touching info.
		return new ArrayList<Integer>(info.keySet());
	}
	
	/**
	 * Keyed by the same drawable IDs as info; it is only read by key, so HashMap ordering does not
	 * matter.
	 */
	static Map<Integer, Integer> sounds;
	static {
		sounds = new HashMap<Integer, Integer>();
		sounds.put(R.drawable.alphabets_apple, R.raw.a);
		sounds.put(R.drawable.alphabets_butterfly, R.raw.b);
		sounds.put(R.drawable.alphabets_caterpillar, R.raw.c);
		sounds.put(R.drawable.alphabets_duck, R.raw.d);
		sounds.put(R.drawable.alphabets_egg, R.raw.e);
		sounds.put(R.drawable.alphabets_fish, R.raw.f);
		sounds.put(R.drawable.alphabets_giraffe, R.raw.g);
		sounds.put(R.drawable.alphabets_hat, R.raw.h);
		sounds.put(R.drawable.alphabets_icecream, R.raw.i);
		sounds.put(R.drawable.alphabets_juice, R.raw.j);
		sounds.put(R.drawable.alphabets_keys, R.raw.k);
		sounds.put(R.drawable.alphabets_ladybug, R.raw.l);
		sounds.put(R.drawable.alphabets_milk, R.raw.m);
		sounds.put(R.drawable.alphabets_net, R.raw.n);
		sounds.put(R.drawable.alphabets_octo, R.raw.o);
		sounds.put(R.drawable.alphabets_para, R.raw.p);
		sounds.put(R.drawable.alphabets_quill, R.raw.q);
		sounds.put(R.drawable.alphabets_rainbow, R.raw.r);
		sounds.put(R.drawable.alphabets_shoes, R.raw.s);
		sounds.put(R.drawable.alphabets_turtle, R.raw.t);
		sounds.put(R.drawable.alphabets_umbrella, R.raw.u);
		sounds.put(R.drawable.alphabets_violin, R.raw.v);
		sounds.put(R.drawable.alphabets_watch, R.raw.w);
		sounds.put(R.drawable.alphabets_xylo, R.raw.x);
		sounds.put(R.drawable.alphabets_yarn, R.raw.y);
		sounds.put(R.drawable.alphabets_zebra, R.raw.z);
	}

	/**
	 * Unboxes the stored Integer, so an ID with no entry here gives null and throws
	 * NullPointerException, which LetterPager's speech catches and logs.
	 */
	public static int getSound(Integer imageId) {
		return sounds.get(imageId);
	}

	/**
	 * Returns null for an ID that has no entry in info.
	 */
	public static String getText(Integer imageId) {
		return info.get(imageId);
	}

}
