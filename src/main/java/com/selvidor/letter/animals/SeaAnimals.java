/*
 * Holds the lookup tables for the sea pages: animalMap gives page order and display names for 16
 * drawable IDs, and sounds maps the same IDs to raw sound resources. SeaAnimalPager reads the list
 * from getImages, then looks up each ID with getText and getSound.
 */
package com.selvidor.letter.animals;

import com.selvidor.letter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SeaAnimals {
	
	/**
	 * LinkedHashMap keeps insertion order, so Blue tang is the first page and Whale the last.
	 */
	static Map<Integer, String> animalMap = new LinkedHashMap<Integer, String>();
	static {
		animalMap.put(R.drawable.sea_blue, "Blue tang");
		animalMap.put(R.drawable.sea_clown, "Clownfish");
		animalMap.put(R.drawable.sea_crab, "Crab");
		animalMap.put(R.drawable.sea_dol, "Dolphin");
		animalMap.put(R.drawable.sea_jelly, "Jellyfish");
		animalMap.put(R.drawable.sea_lobs, "Lobster");
		animalMap.put(R.drawable.sea_oct, "Octopus");
		animalMap.put(R.drawable.sea_pen, "Penguin");
		animalMap.put(R.drawable.sea_sea, "Seahorse");
		animalMap.put(R.drawable.sea_seal, "Seal");
		animalMap.put(R.drawable.sea_shark, "Shark");
		animalMap.put(R.drawable.sea_squid, "Squid");
		animalMap.put(R.drawable.sea_star, "Starfish");
		animalMap.put(R.drawable.sea_sting, "Stingrays");
		animalMap.put(R.drawable.sea_wal, "Walrus");
		animalMap.put(R.drawable.sea_whale, "Whale");

	}

	/**
	 * Same 16 keys as animalMap; crab and clownfish are put in swapped order, which does not
	 * matter for lookups by key.
	 */
	static Map<Integer, Integer> sounds;
	static {
		sounds = new HashMap<Integer, Integer>();
		sounds.put(R.drawable.sea_blue, R.raw.bluetang);
		sounds.put(R.drawable.sea_crab, R.raw.crab);
		sounds.put(R.drawable.sea_clown, R.raw.clownfish);
		sounds.put(R.drawable.sea_dol, R.raw.dolphin);
		sounds.put(R.drawable.sea_jelly, R.raw.jellyfish);
		sounds.put(R.drawable.sea_lobs, R.raw.lobster);
		sounds.put(R.drawable.sea_oct, R.raw.octopus);
		sounds.put(R.drawable.sea_pen, R.raw.penguin);
		sounds.put(R.drawable.sea_sea, R.raw.seahorse);
		sounds.put(R.drawable.sea_seal, R.raw.seal);
		sounds.put(R.drawable.sea_shark, R.raw.shark);
		sounds.put(R.drawable.sea_squid, R.raw.squid);
		sounds.put(R.drawable.sea_star, R.raw.starfish);
		sounds.put(R.drawable.sea_sting, R.raw.stingrays);
		sounds.put(R.drawable.sea_wal, R.raw.walrus);
		sounds.put(R.drawable.sea_whale, R.raw.whale);

	}	

	public static List<Integer> getImages() {
		return new ArrayList<Integer>(animalMap.keySet());
	}

	/**
	 * Unboxing a missing entry's null throws NullPointerException, which SeaAnimalPager's speech
	 * catches.
	 */
	public static int getSound(Integer imageId) {
		return sounds.get(imageId);
	}

	/**
	 * Returns null for an ID not in animalMap.
	 */
	public static String getText(Integer imageId) {
		return animalMap.get(imageId);
	}

}
