/*
 * Keeps shared typefaces in public static fields, so any code may reassign them for all later
 * readers.
 */
package com.obmebex.babylearn;

import android.graphics.Typeface;

/**
 * Typefaces for card and label texts. No font file ships, so these are system typefaces.
 */
public class FontProvider {

	public static Typeface defaultTypeface = Typeface.DEFAULT;

	public static Typeface chineseTypeface = Typeface.SANS_SERIF;
}
