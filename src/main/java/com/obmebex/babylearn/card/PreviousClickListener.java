/*
 * Moves the card pager one page back; on page 0, the index -1 is clamped back to 0 by ViewPager.
 */
package com.obmebex.babylearn.card;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {

	final CardFragment fragment;

	PreviousClickListener(CardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.pager.setCurrentItem(fragment.pager.getCurrentItem() - 1);
	}

}
