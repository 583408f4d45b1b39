/*
 * Pages through the favourites category's cards in a ViewPager, with previous and next buttons
 * that hide at the first and last page. Showing a page records the current card, passes it to the
 * action bar fragment in the same activity, then plays the card's primary audio and starts the
 * current view's frame animation. On the first page this is deferred by 500 ms through
 * FirstPageRunnable. CardPageListener reads the package-visible currentCard to restore the action
 * bar after a scroll.
 */
package com.obmebex.babylearn.card;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.FavouritesManager;
import com.obmebex.babylearn.lesson.card.LessonCardView;

import java.util.List;

public class CardFragment extends
		com.obmebex.babylearn.lesson.card.CardFragment {

	private List<Card> cards;
	private View rootView;

	ImageView previousButton, nextButton;
	ViewPager pager;
	private CardPagerAdapter adapter;
	Card currentCard;
	private boolean firstPageLoad = true; // to delay the audio on first load

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/*
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		rootView = inflater
				.inflate(R.layout.fragment_card, container, false);

		bindButtons();

		setupPager();

		return rootView;
	}

	@Override
	public void refreshCard() {
		if (pager != null) {

			LessonCardView cardView = ((CardPagerAdapter) pager
					.getAdapter()).getCurrentView();
			cardView.setCard(currentCard);
			cardView.startFrameAnimation();
			currentCard.getPrimaryAudio().play(2, null);
		}
	}

	/**
	 * index must lie in 0..cards.size() - 1, or cards.get throws. With a single card both buttons
	 * are hidden, because index 0 is also the last index.
	 */
	public void showPage(int index) {
		Log.d("CardFragment", "page changed to " + index);
		if (index == 0) {
			previousButton.setVisibility(View.INVISIBLE);
		} else {
			previousButton.setVisibility(View.VISIBLE);
		}

		if (index == cards.size() - 1) {
			nextButton.setVisibility(View.INVISIBLE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
		}

		currentCard = cards.get(index);

		// Refresh the action bar for the new card
		((CardActionBarFragment) getActivity().getSupportFragmentManager()
				.findFragmentById(R.id.fragment_card_action_bar))
				.setCard(currentCard);

		// Only the first call is deferred, posted to the pager's handler; every later call plays
		// straight away.
		if (firstPageLoad) {
			firstPageLoad = false;
			pager.postDelayed(new FirstPageRunnable(this), 500);
		} else {
			playCurrentCard();
		}
	}

	/**
	 * Plays the current card's audio and starts the current view's animation.
	 */
	final void playCurrentCard() {

		currentCard.getPrimaryAudio().play(2, null);

		LessonCardView cardview = ((CardPagerAdapter) pager
				.getAdapter()).getCurrentView();
		cardview.startFrameAnimation();
	}

	/**
	 * Needs rootView to be inflated; onCreateView calls it before setupPager.
	 */
	private void bindButtons() {

		previousButton = (ImageView) rootView.findViewById(R.id.btn_previous);
		previousButton.setOnClickListener(new PreviousClickListener(this));

		nextButton = (ImageView) rootView.findViewById(R.id.btn_next);
		nextButton.setOnClickListener(new NextClickListener(this));
	}

	/**
	 * The adapter gets the same list that showPage indexes into, so a page position and a card
	 * index mean the same card.
	 */
	private void setupPager() {
		pager = (ViewPager) rootView.findViewById(R.id.pager);

		cards = FavouritesManager.getInstance().getCategory().getCards();

		adapter = new CardPagerAdapter(getActivity(), this, cards);
		pager.setAdapter(adapter);

		pager.setOnPageChangeListener(new CardPageListener(this));
	}

}
