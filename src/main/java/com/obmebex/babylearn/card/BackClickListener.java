/*
 * Closes the host activity when the card action bar's back button is tapped.
 */
package com.obmebex.babylearn.card;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final CardActionBarFragment fragment;

	BackClickListener(CardActionBarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}

}
