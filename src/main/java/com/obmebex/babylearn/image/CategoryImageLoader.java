/*
 * Caches one decoded Bitmap per category id, so each icon asset is decoded at most once while
 * loads succeed.
 */
package com.obmebex.babylearn.image;

import android.graphics.Bitmap;

import com.obmebex.babyutil.bitmap.ImageHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Decodes the category icons once and keeps them for the category grid.
 */
public class CategoryImageLoader {

	private static final Map<String, Bitmap> icons = new HashMap<String, Bitmap>();

	/**
	 * Fills the cache for every registered category ahead of time, so later icon lookups only read
	 * the map.
	 */
	public static void loadAll() {
		for (Category category : CategoryRegistry.getInstance().getCategories()) {
			loadIcon(category);
		}
	}

	public static Bitmap loadIcon(Category category) {
		Bitmap icon = icons.get(category.getId());
		// A null from the loader is also stored, and get then returns null again, so a failed icon
		// is retried on the next call.
		if (icon == null) {
			icon = ImageHelper.loadAssetBitmap(category.getIconPath());
			icons.put(category.getId(), icon);
		}
		return icon;
	}
}
