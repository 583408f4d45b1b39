/*
 * Holds only the fragment and calls playCurrentCard, so the code that posts it decides when
 * playback begins.
 */
package com.obmebex.babylearn.card;

/**
 * Starts the first page's audio and animation once the delay has passed.
 */
class FirstPageRunnable implements Runnable {

	final CardFragment fragment;

	FirstPageRunnable(CardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.playCurrentCard();
	}

}
