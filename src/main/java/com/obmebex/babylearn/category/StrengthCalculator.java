/*
 * Turns play history into a 0–3 bar level with integer division.
 */
package com.obmebex.babylearn.category;

/**
 * Memory strength of a category, 0 (weak) to 3 (strong). It falls one step for each period since
 * the last play, and each play lengthens the period by a day.
 */
public class StrengthCalculator {

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	public static int calculate(long lastPlayedMillis, int playCount) {
		long elapsed = System.currentTimeMillis() - lastPlayedMillis;
		long period = DAY_MILLIS * Math.max(playCount, 1);
		// With playCount 2 and five days since the last play, the period is two days and 5/2 is 2,
		// so the strength is 1. A playCount of 0 counts as 1.
		return (int) Math.max(3 - elapsed / period, 0);
	}
}
