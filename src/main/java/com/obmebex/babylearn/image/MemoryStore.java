/*
 * Tracks per-id play counts and last completion times in a lazily loaded singleton restored from
 * CacheStore. The mark methods change memory only, so callers must call save afterwards to make
 * the changes last.
 */
package com.obmebex.babylearn.image;

import java.io.Serializable;
import java.util.HashMap;

import storage.cache.store.CacheStore;

/**
 * How often and how recently each category's lesson was played, kept with CacheStore.
 */
public class MemoryStore implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String KEY = "memory";

	private static MemoryStore instance;

	/**
	 * Both maps are keyed by the id string that callers pass, and a missing key means no record.
	 */
	private final HashMap<String, Long> lastPlayed = new HashMap<String, Long>();
	private final HashMap<String, Integer> playCounts = new HashMap<String, Integer>();

	public static MemoryStore getInstance() {
		if (instance == null) {
			instance = (MemoryStore) CacheStore.load(KEY);
			if (instance == null) {
				instance = new MemoryStore();
			}
		}
		return instance;
	}

	/**
	 * @return the time of the last completed lesson, or null if there was none
	 */
	public Long getLastPlayed(String id) {
		return lastPlayed.get(id);
	}

	/**
	 * @return how many lessons were started, or null if none was
	 */
	public Integer getPlayCount(String id) {
		return playCounts.get(id);
	}

	public void markStarted(String id) {
		Integer count = playCounts.get(id);
		// The first start stores 1, and two starts give 2.
		playCounts.put(id, count == null ? 1 : count + 1);
	}

	public void markCompleted(String id) {
		// Overwrites the earlier time, so only the most recent completion is kept.
		lastPlayed.put(id, System.currentTimeMillis());
	}

	public void save() {
		CacheStore.save(KEY, this);
	}
}
