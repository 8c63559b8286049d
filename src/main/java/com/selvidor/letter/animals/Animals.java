/*
 * Holds the lookup tables for the animal pages, keyed by drawable ID: animalMap gives page order
 * and names, sounds gives a spoken-name clip for all 25 animals, and roars gives an extra clip for
 * only 17 of them. AnimalPager takes the order from getImages, then asks getText, getRoar and
 * getSound for each ID. Any key added to animalMap needs a sounds entry too, while a roars entry
 * is optional.
 */
package com.selvidor.letter.animals;

import com.selvidor.letter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Animals {

	/**
	 * Insertion order becomes page order: Cat first, Skunk last, 25 entries.
	 */
	static Map<Integer, String> animalMap = new LinkedHashMap<Integer, String>();
	static {
		animalMap.put(R.drawable.animals_cat, "Cat");
		animalMap.put(R.drawable.animals_cow, "Cow");
		animalMap.put(R.drawable.animals_dog, "Dog");
		animalMap.put(R.drawable.animals_duck, "Duck");
		animalMap.put(R.drawable.animals_elephant, "Elephant");
		animalMap.put(R.drawable.animals_giraffe, "Giraffe");
		animalMap.put(R.drawable.animals_hippo, "Hippopotamus");
		animalMap.put(R.drawable.animals_horse, "Horse");
		animalMap.put(R.drawable.animals_kangaroo, "Kangaroo");
		animalMap.put(R.drawable.animals_lion, "Lion");
		animalMap.put(R.drawable.animals_pig, "Pig");
		animalMap.put(R.drawable.animals_rabbit, "Rabbit");
		animalMap.put(R.drawable.animals_tiger, "Tiger");
		animalMap.put(R.drawable.animals_zebra, "Zebra");
		animalMap.put(R.drawable.animals_rhino, "Rhinoceros");
		animalMap.put(R.drawable.animals_camel, "Camel");
		animalMap.put(R.drawable.animals_sheep, "Sheep");
		animalMap.put(R.drawable.animals_panda, "Panda");
		animalMap.put(R.drawable.animals_frog, "Frog");
		animalMap.put(R.drawable.animals_reindeer, "Reindeer");
		animalMap.put(R.drawable.animals_alligator, "Alligator");
		animalMap.put(R.drawable.animals_squi, "Squirrel");
		animalMap.put(R.drawable.animals_mouse, "Mouse");
		animalMap.put(R.drawable.animals_cheetah, "Cheetah");
		animalMap.put(R.drawable.animals_skunk, "Skunk");
		
	}

	/**
	 * Same 25 keys as animalMap, put in a different order (hippo after tiger), which does not
	 * matter since it is only read by key.
	 */
	static Map<Integer, Integer> sounds;
	static {
		sounds = new HashMap<Integer, Integer>();
		sounds.put(R.drawable.animals_cat, R.raw.cat);
		sounds.put(R.drawable.animals_cow, R.raw.cow);
		sounds.put(R.drawable.animals_dog, R.raw.dog);
		sounds.put(R.drawable.animals_duck, R.raw.duck);
		sounds.put(R.drawable.animals_elephant, R.raw.elephant);
		sounds.put(R.drawable.animals_giraffe, R.raw.giraffee);
		sounds.put(R.drawable.animals_horse, R.raw.horse);
		sounds.put(R.drawable.animals_kangaroo, R.raw.kangaroo);
		sounds.put(R.drawable.animals_lion, R.raw.lion);
		sounds.put(R.drawable.animals_pig, R.raw.pig);
		sounds.put(R.drawable.animals_rabbit, R.raw.rabbit);
		sounds.put(R.drawable.animals_tiger, R.raw.tiger);
		sounds.put(R.drawable.animals_hippo, R.raw.hippopotamus);
		sounds.put(R.drawable.animals_zebra, R.raw.zebra);
		sounds.put(R.drawable.animals_rhino, R.raw.rhinoceros);
		sounds.put(R.drawable.animals_camel, R.raw.camel);
		sounds.put(R.drawable.animals_sheep, R.raw.sheep);
		sounds.put(R.drawable.animals_panda, R.raw.panda);
		sounds.put(R.drawable.animals_frog, R.raw.frog);
		sounds.put(R.drawable.animals_reindeer, R.raw.reindeer);
		sounds.put(R.drawable.animals_alligator, R.raw.alligator);
		sounds.put(R.drawable.animals_squi, R.raw.squirrel);
		sounds.put(R.drawable.animals_mouse, R.raw.mouse);
		sounds.put(R.drawable.animals_cheetah, R.raw.cheetah);
		sounds.put(R.drawable.animals_skunk, R.raw.skunk);
		
	}	
	/**
	 * Giraffe, kangaroo, rabbit, panda, reindeer, mouse, cheetah and skunk have no entry, so
	 * getRoar returns 0 for those eight.
	 */
	static Map<Integer, Integer> roars;
	static {
		roars = new HashMap<Integer, Integer>();
		roars.put(R.drawable.animals_cat, R.raw.cat_roar);
		roars.put(R.drawable.animals_cow, R.raw.cow_roar);
		roars.put(R.drawable.animals_dog, R.raw.dog_roar);
		roars.put(R.drawable.animals_duck, R.raw.duck_roar);
		roars.put(R.drawable.animals_elephant, R.raw.elephant_roar);
		roars.put(R.drawable.animals_horse, R.raw.horse_roar);
		roars.put(R.drawable.animals_lion, R.raw.lion_roar);
		roars.put(R.drawable.animals_pig, R.raw.pig_roar);
		roars.put(R.drawable.animals_tiger, R.raw.tiger_roar);
		roars.put(R.drawable.animals_hippo, R.raw.hippo_roar);
		roars.put(R.drawable.animals_zebra, R.raw.zebra_roar);
		roars.put(R.drawable.animals_rhino, R.raw.rhinos_roar);
		roars.put(R.drawable.animals_camel, R.raw.camel_roar);
		roars.put(R.drawable.animals_sheep, R.raw.sheep_roar);
		roars.put(R.drawable.animals_frog, R.raw.frogs_roar);
		roars.put(R.drawable.animals_alligator, R.raw.alligator_roar);
		roars.put(R.drawable.animals_squi, R.raw.squirel_roar);
	}

	public static List<Integer> getImages() {
		return new ArrayList<Integer>(animalMap.keySet());
	}

	/**
	 * An ID absent from sounds gives null, and the intValue call then throws NullPointerException.
	 */
	public static int getSound(Integer imageId) {
		return sounds.get(imageId).intValue();
	}
	/**
	 * The containsKey check avoids unboxing null; for example the giraffe ID returns 0 while the
	 * cat ID returns R.raw.cat_roar, and AnimalPager treats 0 as no roar through its > 0 test.
	 */
	public static int getRoar(Integer imageId) {
		if ( roars.containsKey(imageId)){
		return roars.get(imageId).intValue();
		}else {
			return 0;
		}
	}

	/**
	 * Returns null for an ID not in animalMap.
	 */
	public static String getText(Integer imageId) {
		return animalMap.get(imageId);
	}

}
