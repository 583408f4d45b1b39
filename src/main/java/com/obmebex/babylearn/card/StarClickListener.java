/*
 * Toggles the action bar's current card in or out of favourites on a tap. It then shows a short
 * toast saying which change was made, logs a favourite event and refreshes the star icon. A tap
 * while no card is set does nothing.
 */
package com.obmebex.babylearn.card;

import android.view.View;
import android.widget.Toast;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.image.FavouritesManager;

class StarClickListener implements View.OnClickListener {

	final CardActionBarFragment fragment;

	StarClickListener(CardActionBarFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if (fragment.card != null) {
			String message;
			if (FavouritesManager.getInstance().isFavourite(fragment.card)) {
				FavouritesManager.getInstance().remove(fragment.card);
				message = fragment.getActivity().getResources()
						.getString(R.string.message_remove_favourite);
			} else {
				FavouritesManager.getInstance().add(fragment.card);
				message = fragment.getActivity().getResources()
						.getString(R.string.message_add_favourite);
			}

			Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT)
					.show();

			Analytics.logEvent(Analytics.FAVOURITE);

			// Runs after the add or remove, so the icon reflects the new state.
			fragment.updateStarIcon();
		}
	}

}
