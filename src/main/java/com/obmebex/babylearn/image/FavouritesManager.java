/*
 * Keeps the names of favourite cards in a lazily loaded singleton, restored from CacheStore. Every
 * add or remove writes the whole object back. getCategory turns the names into a Category by
 * looking up the registry's cards.
 */
package com.obmebex.babylearn.image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import storage.cache.store.CacheStore;

/**
 * The favourite cards, kept by name with CacheStore so they outlive the process.
 */
public class FavouritesManager implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String KEY = "favourites";

	private static FavouritesManager instance;

	/**
	 * Stores names, not cards; a set cannot hold duplicates, so adding a card twice leaves one
	 * entry.
	 */
	private final LinkedHashSet<String> names = new LinkedHashSet<String>();

	public static FavouritesManager getInstance() {
		if (instance == null) {
			instance = (FavouritesManager) CacheStore.load(KEY);
			if (instance == null) {
				instance = new FavouritesManager();
			}
		}
		return instance;
	}

	public boolean isFavourite(Card card) {
		return names.contains(card.getName());
	}

	/**
	 * Saves even when the name was already present.
	 */
	public void add(Card card) {
		names.add(card.getName());
		CacheStore.save(KEY, this);
	}

	public void remove(Card card) {
		names.remove(card.getName());
		CacheStore.save(KEY, this);
	}

	/**
	 * A category over the favourite cards as they are now; later changes do not alter it.
	 */
	public Category getCategory() {
		// Cards come out in registry order, not in the order they were added. A stored name that
		// matches no registered card is skipped but stays in the set.
		List<Card> cards = new ArrayList<Card>();
		for (Category category : CategoryRegistry.getInstance().getCategories()) {
			for (Card card : category.getCards()) {
				if (names.contains(card.getName())) {
					cards.add(card);
				}
			}
		}
		// The id equals the storage key, and the icon path is null.
		return new Category(KEY, "Favourites", "收藏", null, cards);
	}
}
