/*
 * Runs once per process before any screen opens.
 */
package com.obmebex.babylearn;

import android.app.Application;

import app.core.context.ContextProvider;

/**
 * The start: hands the shared parts the application context and preloads them once per process.
 */
public class LearnApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come first, because the shared parts read their context through ContextProvider,
		// and the preload on the next line may need it.
		ContextProvider.setContext(getApplicationContext());
		ResourcePreloader.getInstance().preloadDrawables();
	}
}
