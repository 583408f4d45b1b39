/*
 * Groups cards under a category id and picks the name for the current language on every call, as
 * Card does.
 */
package com.obmebex.babylearn.image;

import com.obmebex.babylearn.AppSettings;

import java.util.List;

/**
 * A named group of cards, with its names in the two languages as the card texts are.
 */
public class Category {

	private final String id;
	private final String englishName;
	private final String chineseName;
	private final String iconPath;
	private final List<Card> cards;

	public Category(String id, String englishName, String chineseName, String iconPath,
			List<Card> cards) {
		this.id = id;
		this.englishName = englishName;
		this.chineseName = chineseName;
		this.iconPath = iconPath;
		// The list is kept as passed, and getCards returns the same reference.
		this.cards = cards;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		// Language 1 gives the English name; any other value gives the Chinese one.
		return AppSettings.getInstance().getLanguage() == 1 ? englishName : chineseName;
	}

	public String getSecondaryName() {
		return AppSettings.getInstance().getLanguage() == 1 ? chineseName : englishName;
	}

	public String getIconPath() {
		return iconPath;
	}

	public List<Card> getCards() {
		return cards;
	}

	public int getCardCount() {
		return cards.size();
	}

	public Card getCard(int index) {
		// An index outside 0 to getCardCount()-1 throws IndexOutOfBoundsException.
		return cards.get(index);
	}
}
