/*
 * Action bar shown above a card. It inflates a layout with a favourites label, a back button and a
 * star button, and picks the label's typeface from the device language. The host sets the current
 * card through setCard. The star is hidden while no card is set; otherwise it shows whether the
 * card is a favourite. StarClickListener reads the package-visible card field and calls
 * updateStarIcon after it toggles the favourite.
 */
package com.obmebex.babylearn.card;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.FontProvider;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.FavouritesManager;

import java.util.Locale;

public class CardActionBarFragment extends Fragment {

	/**
	 * Package-visible so the click listeners in this package can read it; null while no card is
	 * shown.
	 */
	Card card;
	private View rootView;

	private ImageView starButton, backButton;

	/*
	 * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/*
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_card_action_bar,
				container, false);

		TextView textView = (TextView) rootView
				.findViewById(R.id.label_favourites);

		// Only the bare language code "zh" selects the Chinese typeface; every other language gets
		// the default.
		String language = Locale.getDefault().getLanguage();
		if (language.equals("zh")) {
			textView.setTypeface(FontProvider.chineseTypeface);
		} else {
			textView.setTypeface(FontProvider.defaultTypeface);
		}

		backButton = (ImageView) rootView.findViewById(R.id.btn_back);
		backButton.setOnClickListener(new BackClickListener(this));

		starButton = (ImageView) rootView.findViewById(R.id.btn_star);
		starButton.setOnClickListener(new StarClickListener(this));

		return rootView;
	}

	/**
	 * Call only after onCreateView, because starButton is assigned there. A null card makes the
	 * star INVISIBLE, so it still keeps its space in the layout.
	 */
	public void setCard(Card card) {
		this.card = card;

		if (this.card == null) {
			starButton.setVisibility(View.INVISIBLE);
		} else {
			starButton.setVisibility(View.VISIBLE);
			updateStarIcon();
		}
	}

	/**
	 * Reads the favourite state fresh on each call, so run it after any add or remove to keep the
	 * icon in step.
	 */
	final void updateStarIcon() {
		if (FavouritesManager.getInstance().isFavourite(card)) {
			starButton.setImageResource(R.drawable.ic_star_on);
		} else {
			starButton.setImageResource(R.drawable.ic_star_off);
		}
	}
}
