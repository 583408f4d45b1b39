/*
 * Hides the action bar's star while the card pager is being dragged and restores it once scrolling
 * settles or goes idle. It does this by handing null, then the fragment's current card, to the
 * action bar fragment in the same activity. Scroll offsets and page selection are ignored.
 */
package com.obmebex.babylearn.card;

import android.support.v4.view.ViewPager;

import com.xue.kogx.learn.R;

/**
 * Page change listener for the card pager.
 */
class CardPageListener implements ViewPager.OnPageChangeListener {

	final CardFragment fragment;

	CardPageListener(CardFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float,
	 * int)
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/*
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int)
	 */
	@Override
	public void onPageSelected(int position) {
	}

	/*
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		// While the card is null the star is invisible, and StarClickListener ignores taps, so no
		// favourite can change mid-swipe.
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			((CardActionBarFragment) fragment
					.getActivity()
					.getSupportFragmentManager()
					.findFragmentById(R.id.fragment_card_action_bar))
					.setCard(null);
		} else if (state == ViewPager.SCROLL_STATE_SETTLING
				|| state == ViewPager.SCROLL_STATE_IDLE) {
			((CardActionBarFragment) fragment
					.getActivity()
					.getSupportFragmentManager()
					.findFragmentById(R.id.fragment_card_action_bar))
					.setCard(fragment.currentCard);
		}
	}

}
