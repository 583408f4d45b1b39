/*
 * Drives the favourites card screen. Before each test the duck and then the cat are favourited,
 * and CardActivity is opened and idled 600 ms. The tests cover paging with the previous and next
 * buttons, the favourites music and card sounds, unfavouriting with the star, resetting a custom
 * picture through the chooser and ResetCardActivity, and the back button.
 */
package com.obmebex.babylearn.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.AppTest;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.CategoryRegistry;
import com.obmebex.babylearn.image.FavouritesManager;
import com.obmebex.babylearn.makecard.CustomCardHelper;
import com.obmebex.babylearn.makecard.ResetCardActivity;
import com.xue.kogx.learn.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

public class FavouritesTest extends AppTest {

	private CardActivity activity;
	private Card cat;
	private Card duck;

	@Before
	public void open() {
		cat = CategoryRegistry.getInstance().getCategories().get(0).getCard(0);
		duck = CategoryRegistry.getInstance().getCategories().get(0).getCard(2);
		// The cat is added after the duck yet appears on page 0, with the duck on page 1, so the
		// newest favourite is listed first.
		FavouritesManager.getInstance().add(duck);
		FavouritesManager.getInstance().add(cat);
		activity = Robolectric.buildActivity(CardActivity.class).setup().get();
		// 600 ms of idling lets the music and the first card's word start before anything is
		// asserted.
		idle(600);
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	@Test
	public void pagerShowsEachFavouriteAndTheStarUnfavouritesIt() throws Exception {
		ViewPager pager = (ViewPager) view(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertTrue(isPlaying(Analytics.favouritesMusic));
		assertTrue(isPlaying(cat.getPrimaryAudio()));
		// On the first page only next is shown; on the last page only previous is shown.
		assertEquals(View.INVISIBLE, view(R.id.btn_previous).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.btn_next).getVisibility());

		view(R.id.btn_next).performClick();
		idle(100);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(isPlaying(duck.getPrimaryAudio()));
		assertEquals(View.VISIBLE, view(R.id.btn_previous).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.btn_next).getVisibility());

		ImageView star = (ImageView) view(R.id.btn_star);
		// Unfavouriting the shown card toasts and turns the star off, but the pager keeps both
		// pages, so previous still returns to page 0.
		star.performClick();
		assertFalse(FavouritesManager.getInstance().isFavourite(duck));
		assertEquals(activity.getString(R.string.message_remove_favourite), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_star_off, shadowOf(star.getDrawable()).getCreatedFromResId());

		view(R.id.btn_previous).performClick();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void resetOfACustomPictureRestoresTheCardsOwn() throws Exception {
		CardPagerAdapter adapter = (CardPagerAdapter) ((ViewPager) view(R.id.pager)).getAdapter();
		ImageView picture = (ImageView) adapter.getCurrentView().findViewById(R.id.content_image);
		int ownWidth = picture.getDrawable().getIntrinsicWidth();
		// An empty custom file is enough, since needsReset only checks that the file exists. This
		// makes the chooser offer the reset as its first initial intent.
		new FileOutputStream(CustomCardHelper.getCustomFile(cat)).close();

		adapter.getCurrentView().findViewById(R.id.button_customize).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent reset = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
		assertEquals(ResetCardActivity.class.getName(), reset.getComponent().getClassName());
		// The chooser itself is never run. The test builds ResetCardActivity from the offered
		// intent and hands its result code and intent to the card screen, which then reloads the
		// card's own picture.
		Activity resetCard = Robolectric.buildActivity(ResetCardActivity.class, reset).setup().get();
		shadowOf(activity).receiveResult(chooser, shadowOf(resetCard).getResultCode(),
				shadowOf(resetCard).getResultIntent());

		assertFalse(CustomCardHelper.getCustomFile(cat).exists());
		assertEquals(ownWidth, picture.getDrawable().getIntrinsicWidth());
	}

	@Test
	public void backClosesTheScreen() {
		view(R.id.btn_back).performClick();
		// The back button only finishes the activity; nothing else is checked.
		assertTrue(activity.isFinishing());
	}
}
