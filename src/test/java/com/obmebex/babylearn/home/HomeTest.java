/*
 * Tests the home screen, which each test opens through setup. Startup loads three categories and
 * starts the home music and the idle rabbit animation. Tapping the rabbit plays a tickle that
 * returns to idle after 1.8 s, and the logo shakes. Learn opens the categories with a fade, and
 * share wraps a send intent in a chooser. The language buttons switch card and category texts, and
 * the music switch persists across a restart.
 */
package com.obmebex.babylearn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.obmebex.babylearn.AppSettings;
import com.obmebex.babylearn.AppTest;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.LearnApplication;
import com.obmebex.babylearn.category.CategoryActivity;
import com.obmebex.babylearn.image.Category;
import com.obmebex.babylearn.image.CategoryRegistry;
import com.xue.kogx.learn.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class HomeTest extends AppTest {

	private ActivityController<HomeActivity> controller;
	private HomeActivity home;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		home = controller.get();
	}

	private ImageView view(int id) {
		return (ImageView) home.findViewById(id);
	}

	private static int resourceOf(ImageView view) {
		// Drawables are compared by the resource id they were created from, which the shadow
		// records.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startLoadsTheCategoriesAndPlaysTheHomeMusic() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof LearnApplication);
		assertEquals(3, CategoryRegistry.getInstance().getCategories().size());
		assertTrue(isPlaying(Analytics.homeMusic));
		assertTrue(((AnimationDrawable) view(R.id.btn_rabbit).getDrawable()).isRunning());
	}

	@Test
	public void rabbitTicklesAndThenIdlesAgain() {
		ImageView rabbit = view(R.id.btn_rabbit);
		rabbit.performClick();
		assertEquals(R.drawable.anim_rabbit_tickle, resourceOf(rabbit));

		// 1800 ms is long enough for the tickle to end and the idle animation to be set and
		// running again.
		idle(1800);
		assertEquals(R.drawable.anim_rabbit, resourceOf(rabbit));
		assertTrue(((AnimationDrawable) rabbit.getDrawable()).isRunning());
	}

	@Test
	public void logoShakes() {
		ImageView logo = view(R.id.btn_logo);
		logo.performClick();
		assertTrue(logo.getAnimation() != null);
	}

	@Test
	public void learnOpensTheCategoriesWithAFade() {
		view(R.id.btn_learn).performClick();
		// A short idle lets any posted start of the next screen run before the started activity is
		// read.
		idle(10);

		ShadowActivity shadow = shadowOf(home);
		assertEquals(CategoryActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		assertEquals(R.anim.activity_fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void shareOpensAChooserOfTheShareText() {
		view(R.id.btn_share).performClick();

		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(home.getString(R.string.message_share), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void languageButtonsSwitchTheTexts() {
		Category animals = CategoryRegistry.getInstance().getCategories().get(0);
		assertEquals("Cat", animals.getCard(0).getPrimaryText());

		// Chinese becomes the primary text and English the secondary, for card words and category
		// names alike. The chosen button shows its on image and the other its off image.
		view(R.id.btn_language_chinese).performClick();
		assertEquals(R.drawable.ic_chinese_on, resourceOf(view(R.id.btn_language_chinese)));
		assertEquals(R.drawable.ic_english_off, resourceOf(view(R.id.btn_language_english)));
		assertEquals("猫", animals.getCard(0).getPrimaryText());
		assertEquals("Cat", animals.getCard(0).getSecondaryText());
		assertEquals("动物", animals.getName());

		view(R.id.btn_language_english).performClick();
		assertEquals(R.drawable.ic_english_on, resourceOf(view(R.id.btn_language_english)));
		assertEquals("Animals", animals.getName());
	}

	@Test
	public void musicSwitchStopsTheMusicAndIsKeptAfterARestart() throws Exception {
		view(R.id.btn_music).performClick();
		assertEquals(R.drawable.ic_music_off, resourceOf(view(R.id.btn_music)));
		assertFalse(isPlaying(Analytics.homeMusic));

		// The screen is torn down and the stores forgotten, so the music setting must come from
		// what AppSettings saved. Calling open again builds a new home screen in controller and
		// home.
		controller.pause().stop().destroy();
		restart();
		assertFalse(AppSettings.getInstance().isMusicOn());
		open();
		assertEquals(R.drawable.ic_music_off, resourceOf(view(R.id.btn_music)));
		assertFalse(isPlaying(Analytics.homeMusic));

		// Switching the music back on starts the home music at once.
		view(R.id.btn_music).performClick();
		assertTrue(isPlaying(Analytics.homeMusic));
	}
}
