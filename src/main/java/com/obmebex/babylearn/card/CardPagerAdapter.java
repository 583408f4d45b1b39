/*
 * Feeds the favourite-cards pager. It builds a fresh LessonCardView for a page when the pager asks
 * for one, removes the view when the page is dropped, and tells the fragment when the visible page
 * changes.
 */
package com.obmebex.babylearn.card;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.lesson.card.LessonCardView;

import java.util.List;

/**
 * One LessonCardView per favourite card. The view shown is kept for getCurrentView.
 */
public class CardPagerAdapter extends PagerAdapter {

	private final Activity activity;
	final CardFragment fragment;
	private final List<Card> cards;
	private LessonCardView currentView;

	public CardPagerAdapter(Activity activity, CardFragment fragment, List<Card> cards) {
		this.activity = activity;
		this.fragment = fragment;
		this.cards = cards;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is its view, so identity comparison is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A new view is built every time a page is requested, and nothing caches it; destroyItem
		// removes it from the container again.
		LessonCardView cardView = new LessonCardView(activity);
		cardView.setCard(cards.get(position));
		container.addView(cardView);
		return cardView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * The pager calls this on every layout; only a change of page reaches the fragment.
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);

		// The identity check filters out repeated calls for the same page. For example, moving
		// from page 0 to page 1 calls showPage(1) once, and later layouts on page 1 call nothing.
		if (object != currentView) {
			currentView = (LessonCardView) object;
			fragment.showPage(position);
		}
	}

	/**
	 * Returns null until the pager has set a primary item for the first time.
	 */
	public LessonCardView getCurrentView() {
		return currentView;
	}
}
