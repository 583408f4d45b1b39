/*
 * Keeps the app's sound players and an event-logging call in static state that every screen
 * shares. All Audio objects are built once, when the class is first used, and stay alive for the
 * rest of the process. Named players sit in public fields. Numbered sounds are reached through
 * sound(id), which looks them up in a map that the static block fills.
 */
package com.obmebex.babylearn;

import android.util.Log;

import com.obmebex.babyutil.sound.Audio;

import java.util.HashMap;
import java.util.Map;

/**
 * Event logging and the app's shared sounds. The analytics service is a plain stand-in: events go
 * to the Android log.
 */
public class Analytics {

	public static final String PRELOAD = "preload";
	public static final String FAVOURITE = "favourite";
	public static final String RABBIT_CLICK = "rabbit_click";
	public static final String CATEGORY_CLICK = "category_click";

	// Every screen plays the same tune, each through its own player.
	private static final String MUSIC = "sound/music/theme.wav";

	public static final Audio homeMusic = new Audio(MUSIC);
	public static final Audio categoryMusic = new Audio(MUSIC);
	public static final Audio favouritesMusic = new Audio(MUSIC);
	public static final Audio lessonMusic = new Audio(MUSIC);
	public static final Audio clearedSound = new Audio("sound/effect/cleared.wav");

	public static final int CORRECT_ANSWER = 9;
	public static final int WRONG_ANSWER = 10;

	/**
	 * Only the static block below puts entries here. sound() reads the map, and nothing adds or
	 * removes entries later.
	 */
	private static final Map<Integer, Audio> sounds = new HashMap<Integer, Audio>();

	static {
		sounds.put(6, new Audio("sound/prompt/find.wav"));
		sounds.put(7, new Audio("sound/prompt/which.wav"));
		sounds.put(8, new Audio("sound/effect/success.wav"));
		sounds.put(CORRECT_ANSWER, new Audio("sound/effect/correct.wav"));
		sounds.put(WRONG_ANSWER, new Audio("sound/effect/wrong.wav"));
	}

	/**
	 * Writes each event name at info level under the tag Analytics.
	 */
	public static void logEvent(String event) {
		Log.i("Analytics", event);
	}

	/**
	 * Returns null for any id the static block did not register, so callers must pass one of the
	 * ids put there.
	 */
	public static Audio sound(int id) {
		return sounds.get(id);
	}
}
