/*
 * Closes the category screen's activity when the action bar's back button is tapped.
 */
package com.obmebex.babylearn.category;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final CategoryActionBarFragment fragment;
	
	BackClickListener(CategoryActionBarFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}

}
