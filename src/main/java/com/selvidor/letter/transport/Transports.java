/*
 * Pairs each transport drawable id with a caption and a sound resource in two static tables filled
 * once at class load. getImages gives the page order, and getText and getSound look up the caption
 * and sound for an id.
 */
package com.selvidor.letter.transport;

import com.selvidor.letter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Transports {
	/**
	 * LinkedHashMap keeps insertion order, so getImages returns ids in the order listed here,
	 * which sets the page order.
	 */
	static Map<Integer, String> info = new LinkedHashMap<Integer, String>();
	static {
		info.put(R.drawable.tran_airplane, "Airplane");
		info.put(R.drawable.tran_ambu, "Ambulance");
		info.put(R.drawable.tran_bicycle, "Bicycle");
		info.put(R.drawable.tran_bus, "Bus");
		info.put(R.drawable.tran_car, "Car");
		info.put(R.drawable.tran_dump, "Dump truck");
		info.put(R.drawable.tran_fr, "Freight truck");
		info.put(R.drawable.tran_front, "Front loader");
		info.put(R.drawable.tran_helicopter, "Helicopter");
		info.put(R.drawable.tran_mailtruck, "Mail truck");
		info.put(R.drawable.tran_motor, "Motorboat");
		info.put(R.drawable.tran_road, "Road roller");
		info.put(R.drawable.tran_school, "School bus");
		info.put(R.drawable.tran_trac, "Tractor");
		info.put(R.drawable.tran_van, "Van");
		info.put(R.drawable.tran_yacht, "Yacht");
	}

	/**
	 * Only looked up by key, so order does not matter here; its keys match those of info.
	 */
	static Map<Integer, Integer> sounds = new HashMap<Integer, Integer>();

	static {
		sounds.put(R.drawable.tran_airplane, R.raw.airplane);
		sounds.put(R.drawable.tran_ambu, R.raw.ambulance);
		sounds.put(R.drawable.tran_bicycle, R.raw.bicycle);
		sounds.put(R.drawable.tran_bus, R.raw.bus);
		sounds.put(R.drawable.tran_car, R.raw.car);
		sounds.put(R.drawable.tran_dump, R.raw.dumptruck);
		sounds.put(R.drawable.tran_fr, R.raw.freighttruck);
		sounds.put(R.drawable.tran_front, R.raw.frontloader);
		sounds.put(R.drawable.tran_helicopter, R.raw.helicopter);
		sounds.put(R.drawable.tran_mailtruck, R.raw.mailtruck);
		sounds.put(R.drawable.tran_motor, R.raw.motorboat);
		sounds.put(R.drawable.tran_road, R.raw.roadroller);
		sounds.put(R.drawable.tran_school, R.raw.schoolbus);
		sounds.put(R.drawable.tran_trac, R.raw.tractor);
		sounds.put(R.drawable.tran_van, R.raw.van);
		sounds.put(R.drawable.tran_yacht, R.raw.yacht);
	}

	public static List<Integer> getImages() {
		// Returns a new list, so callers can change it without touching the map's keys.
		return new ArrayList<Integer>(info.keySet());
	}

	public static int getSound(Integer imageId) {
		// An id with no entry gives null, and unboxing it to int throws NullPointerException.
		return sounds.get(imageId);
	}

	public static String getText(Integer imageId) {
		// Returns null for an id that has no caption.
		return info.get(imageId);
	}
}
