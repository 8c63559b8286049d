/*
 * Static lookup tables pair each vegetable drawable id with a display name and a raw audio id,
 * built once in static initializers when the class loads. Callers take the id list from getImages,
 * then pass an id back to getText or getSound.
 */
package com.selvidor.letter.vegetable;

import com.selvidor.letter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Vegetables {

    /**
     * LinkedHashMap keeps insertion order, so getImages returns the ids in the order listed below,
     * starting with the avocado drawable.
     */
    static Map<Integer, String> info = new LinkedHashMap<Integer, String>();

    static {
        info.put(R.drawable.veg_avac, "Avocado");
        info.put(R.drawable.veg_beans, "Beans");
        info.put(R.drawable.veg_bellpepper, "Bell pepper");
        info.put(R.drawable.veg_broc, "Broccoli");
        info.put(R.drawable.veg_bruss, "Brussels sprouts");
        info.put(R.drawable.veg_cabb, "Cabbage");
        info.put(R.drawable.veg_carrot, "Carrot");
        info.put(R.drawable.veg_cauli, "Cauliflower");
        info.put(R.drawable.veg_corn, "Corn");
        info.put(R.drawable.veg_cucum, "Cucumber");
        info.put(R.drawable.veg_eggplant, "Eggplant");
        info.put(R.drawable.veg_garllic, "Garlic");
        info.put(R.drawable.veg_lett, "Lettuce");
        info.put(R.drawable.veg_mush, "Mushrooms");
        info.put(R.drawable.veg_peas, "Peas");
        info.put(R.drawable.veg_potato, "Potato");
        info.put(R.drawable.veg_pump, "Pumpkin");
        info.put(R.drawable.veg_spinac, "Spinach");
        info.put(R.drawable.veg_tomato, "Tomato");
    }

    /**
     * A plain HashMap suffices because it is only queried by key. It needs every key of info, or
     * getSound fails for that id.
     */
    static Map<Integer, Integer> sounds = new HashMap<Integer, Integer>();

    static {
        sounds.put(R.drawable.veg_avac, R.raw.avocado);
        sounds.put(R.drawable.veg_beans, R.raw.beans);
        sounds.put(R.drawable.veg_bellpepper, R.raw.bellpepper);
        sounds.put(R.drawable.veg_broc, R.raw.brocolli);
        sounds.put(R.drawable.veg_bruss, R.raw.brusselsprouts);
        sounds.put(R.drawable.veg_cabb, R.raw.cabbage);
        sounds.put(R.drawable.veg_carrot, R.raw.carrot);
        sounds.put(R.drawable.veg_cauli, R.raw.cauliflower);
        sounds.put(R.drawable.veg_corn, R.raw.corn);
        sounds.put(R.drawable.veg_cucum, R.raw.cucumber);
        sounds.put(R.drawable.veg_eggplant, R.raw.eggplant);
        sounds.put(R.drawable.veg_garllic, R.raw.garlic);
        sounds.put(R.drawable.veg_lett, R.raw.lettuce);
        sounds.put(R.drawable.veg_mush, R.raw.mushroom);
        sounds.put(R.drawable.veg_peas, R.raw.peas);
        sounds.put(R.drawable.veg_potato, R.raw.potato);
        sounds.put(R.drawable.veg_pump, R.raw.pumpkin);
        sounds.put(R.drawable.veg_spinac, R.raw.spinach);
        sounds.put(R.drawable.veg_tomato, R.raw.tomato);

    }
    public static List<Integer> getImages() {
        // Returns a new list holding the 19 ids, so callers that change it leave info untouched.
        return new ArrayList<Integer>(info.keySet());
    }
    public static int getSound(Integer image) {
        // For a key with no entry, get returns null and unboxing it to int throws
        // NullPointerException.
        return sounds.get(image);
    }

    public static String getText(Integer image) {
        // Returns null for an id that is not in info.
        return info.get(image);
    }




}
