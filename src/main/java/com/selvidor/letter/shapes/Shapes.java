/*
 * Static lookup tables that map drawable resource ids of four shapes and six colours to a display
 * name and a sound resource, filled once when the class loads.
 */
package com.selvidor.letter.shapes;

import com.selvidor.letter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Shapes {
	
	/**
	 * Insertion order is kept so getImages lists the shapes first, then the colours, in the order
	 * they are put here.
	 */
	static Map<Integer,String> info = new LinkedHashMap<Integer,String>();
	static Map<Integer, Integer> sounds;
	
	static{
		info.put(R.drawable.shapes_circle, "Circle");
		info.put(R.drawable.shapes_triangle, "Triangle");
		info.put(R.drawable.shapes_rect, "Rectangle");
		info.put(R.drawable.shapes_square, "Square");
		
		info.put(R.drawable.colors_blue, "Blue");
		info.put(R.drawable.colors_green, "Green");
		info.put(R.drawable.colors_orange, "Orange");
		info.put(R.drawable.colors_yellow, "Yellow");
		info.put(R.drawable.colors_pink, "Pink");
		info.put(R.drawable.colors_red, "Red");

		sounds = new HashMap<Integer, Integer>();
		sounds.put(R.drawable.shapes_circle, R.raw.circle);
		sounds.put(R.drawable.shapes_triangle, R.raw.triangle);
		sounds.put(R.drawable.shapes_rect, R.raw.rectangle);
		sounds.put(R.drawable.shapes_square, R.raw.square);

		sounds.put(R.drawable.colors_blue, R.raw.blue);
		sounds.put(R.drawable.colors_green, R.raw.green);
		sounds.put(R.drawable.colors_orange, R.raw.orange);
		sounds.put(R.drawable.colors_yellow, R.raw.yellow);
		sounds.put(R.drawable.colors_pink, R.raw.pink);
		sounds.put(R.drawable.colors_red, R.raw.red);
	}
	public static List<Integer> getImages() {
		return new ArrayList<Integer>(Shapes.info.keySet());
	}
	
	public static int getSound(Integer resource) {
		// An id absent from sounds gives null, which unboxing to int turns into a
		// NullPointerException.
		return sounds.get(resource);
	}
	
	public static String getText(Integer resource) {
		// Returns null for an id not in info.
		return info.get(resource);
	}

}
