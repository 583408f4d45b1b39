/*
 * Starts the favourite-cards screen from the category action bar when the star is tapped.
 */
package com.obmebex.babylearn.category;

import android.content.Intent;
import android.view.View;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.card.CardActivity;

/**
 * Opens the favourite cards with a fade.
 */
class StarClickListener implements View.OnClickListener {

	final CategoryActionBarFragment fragment;
	
	StarClickListener(CategoryActionBarFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The intent names CardActivity directly and carries no extras, so the favourites screen
		// gets no data from here.
		Intent intent = new Intent(fragment.getActivity(), CardActivity.class);
		fragment.startActivity(intent);

		// The transition only applies when this call comes right after startActivity.
		fragment.getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
	}

}
