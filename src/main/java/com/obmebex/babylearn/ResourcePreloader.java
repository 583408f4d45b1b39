/*
 * Warms shared state at start-up. It loads categories, creates the settings, logs an analytics
 * event and loads category images. It then decodes a fixed set of button and icon drawables and
 * keeps them in a list on a lazily created single instance, so they stay referenced while that
 * instance lives.
 */
package com.obmebex.babylearn;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.core.context.ContextProvider;
import com.xue.kogx.learn.R;
import com.obmebex.babylearn.image.CategoryImageLoader;
import com.obmebex.babylearn.image.CategoryRegistry;

import java.util.ArrayList;
import java.util.List;

public class ResourcePreloader {

	/**
	 * Never cleared, so each call to preloadDrawables appends another full set of drawables.
	 */
	private List<Drawable> drawables = new ArrayList<Drawable>();

	private static ResourcePreloader instance;

	public static ResourcePreloader getInstance() {
		if (instance == null) {
			instance = new ResourcePreloader();
		}
		return instance;
	}

	/**
	 * Initializes the shared managers and keeps the common button drawables
	 * in memory.
	 */
	public void preloadDrawables() {
		CategoryRegistry.load();
		AppSettings.getInstance();
		Analytics.logEvent(Analytics.PRELOAD);
		CategoryImageLoader.loadAll();

		Resources res = ContextProvider.getContext().getResources();

		// Seven ids, each decoded once per call and kept in drawables.
		int resources[] = { R.drawable.btn_back, R.drawable.btn_favorite,
				R.drawable.btn_previous, R.drawable.btn_next,
				R.drawable.ic_rope, R.drawable.btn_profile,
				R.drawable.ic_finish };

		for (int id : resources) {
			drawables.add(res.getDrawable(id));
		}
	}
}
