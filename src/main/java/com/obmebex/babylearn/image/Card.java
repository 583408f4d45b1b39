/*
 * Stores one card's texts, picture path and sounds, and picks the language side on every call by
 * reading AppSettings. Because the choice is made at each call, switching languages changes what
 * existing cards return without rebuilding them.
 */
package com.obmebex.babylearn.image;

import com.obmebex.babylearn.AppSettings;
import com.obmebex.babyutil.sound.Audio;

/**
 * One flash card: a picture, its word in English and Chinese, and the sounds that go with it.
 * Primary means the language chosen on the home screen, secondary the other one.
 */
public class Card {

	private final String name;
	private final String englishText;
	private final String chineseText;
	private final String assetPath;
	private final Audio englishAudio;
	private final Audio chineseAudio;
	private final Audio soundEffect;
	private final boolean customizable;

	public Card(String name, String englishText, String chineseText, String assetPath,
			String englishAudioPath, String chineseAudioPath, String soundEffectPath,
			boolean customizable) {
		this.name = name;
		this.englishText = englishText;
		this.chineseText = chineseText;
		this.assetPath = assetPath;
		// Each card builds its own Audio for both languages, whether or not they are ever played.
		this.englishAudio = new Audio(englishAudioPath);
		this.chineseAudio = new Audio(chineseAudioPath);
		// A null path leaves soundEffect null, and hasSound then reports false.
		this.soundEffect = soundEffectPath == null ? null : new Audio(soundEffectPath);
		this.customizable = customizable;
	}

	/**
	 * Any language value other than 1 counts as Chinese. For example, with language 2,
	 * getPrimaryText returns chineseText.
	 */
	private static boolean isEnglish() {
		return AppSettings.getInstance().getLanguage() == 1;
	}

	/**
	 * Unique among all cards.
	 */
	public String getName() {
		return name;
	}

	public String getPrimaryText() {
		return isEnglish() ? englishText : chineseText;
	}

	public String getSecondaryText() {
		return isEnglish() ? chineseText : englishText;
	}

	public Audio getPrimaryAudio() {
		return isEnglish() ? englishAudio : chineseAudio;
	}

	public Audio getSecondaryAudio() {
		return isEnglish() ? chineseAudio : englishAudio;
	}

	public Audio getSoundEffect() {
		return soundEffect;
	}

	public boolean hasSound() {
		return soundEffect != null;
	}

	public String getAssetPath() {
		return assetPath;
	}

	public boolean isCustomizable() {
		return customizable;
	}
}
