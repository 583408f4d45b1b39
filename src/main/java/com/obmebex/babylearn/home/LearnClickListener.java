/*
 * Opens the category screen from the home screen's learn button, handing this listener to the
 * posted task.
 */
package com.obmebex.babylearn.home;

import android.view.View;

class LearnClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	
	LearnClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The category screen opens from the view's queue, after the tap itself is handled.
		fragment.rootView.post(new CategoryOpenRunnable(this));
	}

}
