/*
 * Posted from the learn button's listener, it opens the category screen with a fade transition,
 * using the home fragment's activity.
 */
package com.obmebex.babylearn.home;

import android.content.Intent;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.category.CategoryActivity;

class CategoryOpenRunnable implements Runnable {
	final LearnClickListener owner;
	
	CategoryOpenRunnable(LearnClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(owner.fragment.getActivity(), CategoryActivity.class);
		owner.fragment.startActivity(intent);

		owner.fragment.getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
	}

}
