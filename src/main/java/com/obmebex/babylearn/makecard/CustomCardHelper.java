/*
 * Names per-card picture files in the app's external files folder, built from the card's name. The
 * crop file is the custom file itself, and a card needs a reset exactly when that custom file
 * exists.
 */
package com.obmebex.babylearn.makecard;

import app.core.context.ContextProvider;
import com.obmebex.babylearn.image.Card;

import java.io.File;

/**
 * Where a card's custom picture lives: in the app's external files folder. A crop writes straight
 * to the custom file, so the cropped picture becomes the card's picture.
 */
public class CustomCardHelper {

	private static File getDirectory() {
		return ContextProvider.getContext().getExternalFilesDir(null);
	}

	/**
	 * getExternalFilesDir returns null when external storage is unavailable, so custom pictures
	 * count as off then.
	 */
	public static boolean isEnabled() {
		return getDirectory() != null;
	}

	public static File getCustomFile(Card card) {
		return new File(getDirectory(), "custom_" + card.getName() + ".jpg");
	}

	public static File getCaptureFile(Card card) {
		return new File(getDirectory(), "capture_" + card.getName() + ".jpg");
	}

	public static File getCropFile(Card card) {
		return getCustomFile(card);
	}

	public static boolean needsReset(Card card) {
		return getCustomFile(card).exists();
	}
}
