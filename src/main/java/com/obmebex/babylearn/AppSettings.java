/*
 * Holds the user's choices, music on or off and the language, in one lazily created instance
 * shared through getInstance. The first call restores it from CacheStore and falls back to
 * defaults when nothing comes back.
 */
package com.obmebex.babylearn;

import java.io.Serializable;

import storage.cache.store.CacheStore;

/**
 * User settings, saved by HomeActivity with CacheStore under the key read here.
 */
public class AppSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Custom card pictures are cropped to this square size. */
	public static final int CROP_WIDTH = 480;
	public static final int CROP_HEIGHT = 480;

	/**
	 * This field is static, so it is not part of the serialized form; only musicOn and language
	 * are stored.
	 */
	private static AppSettings instance;

	private boolean musicOn = true;

	// 1 = English, any other value = Chinese
	private int language = 1;

	public static AppSettings getInstance() {
		if (instance == null) {
			// A null result, such as when nothing has been saved yet, gives a fresh instance with
			// music on and English.
			instance = (AppSettings) CacheStore.load("persisetent_setting");
			if (instance == null) {
				instance = new AppSettings();
			}
		}
		return instance;
	}

	public boolean isMusicOn() {
		return musicOn;
	}

	/**
	 * The setters change only this in-memory object; nothing in this class writes it back to
	 * CacheStore.
	 */
	public void setMusicOn(boolean musicOn) {
		this.musicOn = musicOn;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}
}
