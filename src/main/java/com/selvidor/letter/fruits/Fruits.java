/*
 * Maps each fruit drawable resource id to a display name and a raw sound resource id. Both maps
 * are filled once, in static initializers, when the class loads, and use the same twenty ids as
 * keys. getImages hands out those ids in info's order, and callers pass one of them back to
 * getText and getSound to get the matching name and sound.
 */
package com.selvidor.letter.fruits;

import com.selvidor.letter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static lookup tables keyed by drawable resource id, holding each fruit's display name and sound.
 */
public class Fruits {

    /**
     * Insertion order here is the paging order that getImages returns.
     */
    static Map<Integer, String> info = new LinkedHashMap<Integer, String>();

    static {
        // Putting a key that is already present would replace its name but keep its first position
        // in the LinkedHashMap, so changing a name here does not change the paging order.
        info.put(R.drawable.fruits_apple, "Apple");
        info.put(R.drawable.fruits_banana, "Banana");
        info.put(R.drawable.fruits_blue, "Blueberries");
        info.put(R.drawable.fruits_cant, "Cantaloupe");
        info.put(R.drawable.fruits_cherry, "Cherries");
        info.put(R.drawable.fruits_grapes, "Grapes");
        info.put(R.drawable.fruits_honey, "Honeydew");
        info.put(R.drawable.fruits_kiwi, "Kiwi");
        info.put(R.drawable.fruits_mango, "Mango");
        info.put(R.drawable.fruits_necte, "Nectarine");
        info.put(R.drawable.fruits_orange, "Orange");
        info.put(R.drawable.fruits_papya, "Papaya");
        info.put(R.drawable.fruits_peach, "Peach");
        info.put(R.drawable.fruits_pear, "Pear");
        info.put(R.drawable.fruits_pine, "Pineapple");
        info.put(R.drawable.fruits_plum, "Plum");
        info.put(R.drawable.fruits_pome, "Pomegranate");
        info.put(R.drawable.fruits_raspberry, "Raspberry");
        info.put(R.drawable.fruits_straw, "Strawberry");
        info.put(R.drawable.fruits_water, "Watermelon");
    }

    /**
     * Read only by key. Every key in info needs an entry here, or getSound fails.
     */
    static Map<Integer, Integer> sounds = new HashMap<Integer, Integer>();

    static {
        // Each line pairs an image id with the raw sound for the same fruit, so
        // R.drawable.fruits_kiwi leads to R.raw.kiwi.
        sounds.put(R.drawable.fruits_apple, R.raw.apple);
        sounds.put(R.drawable.fruits_banana, R.raw.banana);
        sounds.put(R.drawable.fruits_blue, R.raw.blueberries);
        sounds.put(R.drawable.fruits_cant, R.raw.cantaloupe);
        sounds.put(R.drawable.fruits_cherry, R.raw.cherries);
        sounds.put(R.drawable.fruits_grapes, R.raw.grapes);
        sounds.put(R.drawable.fruits_honey, R.raw.honeydew);
        sounds.put(R.drawable.fruits_kiwi, R.raw.kiwi);
        sounds.put(R.drawable.fruits_mango, R.raw.mango);
        sounds.put(R.drawable.fruits_necte, R.raw.nectarine);
        sounds.put(R.drawable.fruits_orange, R.raw.orange);
        sounds.put(R.drawable.fruits_papya, R.raw.papaya);
        sounds.put(R.drawable.fruits_peach, R.raw.peach);
        sounds.put(R.drawable.fruits_pear, R.raw.pear);
        sounds.put(R.drawable.fruits_pine, R.raw.pineapple);
        sounds.put(R.drawable.fruits_plum, R.raw.plum);
        sounds.put(R.drawable.fruits_pome, R.raw.pomegranate);
        sounds.put(R.drawable.fruits_raspberry, R.raw.raspberry);
        sounds.put(R.drawable.fruits_straw, R.raw.strawberry);
        sounds.put(R.drawable.fruits_water, R.raw.watermelon);
    }

    /**
     * The list holds the twenty ids in the order of the puts above. Index 0 is fruits_apple and
     * index 19 is fruits_water.
     */
    public static List<Integer> getImages() {
        // A new copy on each call, so callers can shuffle it without touching info.
        return new ArrayList<Integer>(info.keySet());
    }

    /**
     * The map returns an Integer that is unboxed into the int result, so an id that is not a key,
     * or a null id, throws NullPointerException here.
     */
    public static int getSound(Integer image) {
        return sounds.get(image);
    }

    /**
     * An id that is not a key gives null here instead of throwing, unlike getSound. For example,
     * getText(R.drawable.fruits_kiwi) returns "Kiwi".
     */
    public static String getText(Integer image) {
        return info.get(image);
    }
}
