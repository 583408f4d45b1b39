/*
 * Moves the card pager one page forward; on the last page, ViewPager clamps the index, so nothing
 * changes.
 */
package com.obmebex.babylearn.card;

import android.view.View;

class NextClickListener implements View.OnClickListener {

	final CardFragment fragment;

	NextClickListener(CardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.pager.setCurrentItem(fragment.pager.getCurrentItem() + 1);
	}

}
