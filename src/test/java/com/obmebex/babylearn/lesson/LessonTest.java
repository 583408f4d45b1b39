/*
 * Walks through a lesson for category 0, opened by openLesson. Even unit indices show a
 * CardFragment for card i / 2 with the favourites star. Odd ones show an exercise for the same
 * card, either a puzzle or a recognition question, with the star hidden. The tests cover the card
 * step's sounds and taps, favouriting with the star, a full run that ends in the cleared message,
 * the saved play record and a delayed close, and the back button.
 */
package com.obmebex.babylearn.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.AppTest;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.Category;
import com.obmebex.babylearn.image.CategoryRegistry;
import com.obmebex.babylearn.image.FavouritesManager;
import com.obmebex.babylearn.image.MemoryStore;
import com.obmebex.babylearn.lesson.card.CardFragment;
import com.obmebex.babylearn.lesson.puzzle.LessonPuzzleFragment;
import com.xue.kogx.learn.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LessonTest extends AppTest {

	private LessonActivity lesson;
	private Category animals;

	@Before
	public void open() {
		lesson = openLesson(0);
		animals = CategoryRegistry.getInstance().getCategories().get(0);
	}

	private Fragment content() {
		// The current step is whatever fragment sits in fragment_container.
		return lesson.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	private String text(int id) {
		return ((TextView) lesson.findViewById(id)).getText().toString().trim();
	}

	/** The card an exercise step asks for: the puzzle's text or the recognition prompt. */
	private String exerciseText() {
		// For a recognition step, the view's first child is the prompt group, and that group's
		// first child is the prompt text; reordering those views breaks this helper.
		if (content() instanceof LessonPuzzleFragment) {
			return text(R.id.content_primary_text);
		}
		ViewGroup prompt = (ViewGroup) ((ViewGroup) lesson.findViewById(R.id.view_recognition)).getChildAt(0);
		return ((TextView) prompt.getChildAt(0)).getText().toString();
	}

	@Test
	public void cardStepSaysBothWordsReactsToTapsAndNextMovesOn() throws Exception {
		Card cat = animals.getCard(0);
		assertTrue(content() instanceof CardFragment);
		assertEquals("Cat", text(R.id.content_primary_text));
		assertEquals("猫", text(R.id.content_secondary_text));
		assertTrue(isPlaying(Analytics.lessonMusic));
		assertTrue(isPlaying(cat.getPrimaryAudio()));
		// 150 ms of idling is enough for the secondary word to start after the primary one.
		idle(150);
		assertTrue(isPlaying(cat.getSecondaryAudio()));

		lesson.findViewById(R.id.button_sound_effect).performClick();
		assertTrue(isPlaying(cat.getSoundEffect()));
		lesson.findViewById(R.id.content_secondary_text).performClick();
		assertTrue(isPlaying(cat.getSecondaryAudio()));
		View image = lesson.findViewById(R.id.content_image);
		image.performClick();
		assertTrue(image.getAnimation() != null);

		View next = lesson.findViewById(R.id.btn_next);
		// Two clicks followed by 100 ms of idling are expected to leave the lesson on unit 1, the
		// card's exercise, not unit 2.
		next.performClick();
		next.performClick();
		idle(100);
		assertEquals(1, lesson.getUnitIndex());
		assertFalse(content() instanceof CardFragment);
	}

	@Test
	public void starFavouritesTheCardWithAToast() {
		ImageView star = (ImageView) lesson.findViewById(R.id.btn_star);
		Card cat = animals.getCard(0);

		star.performClick();
		assertTrue(FavouritesManager.getInstance().isFavourite(cat));
		assertEquals(lesson.getString(R.string.message_add_favourite), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_star_on, shadowOf(star.getDrawable()).getCreatedFromResId());

		star.performClick();
		assertFalse(FavouritesManager.getInstance().isFavourite(cat));
		assertEquals(lesson.getString(R.string.message_remove_favourite), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachCardIsShownThenExercisedAndTheClearedLessonIsRemembered() throws Exception {
		View star = lesson.findViewById(R.id.btn_star);
		// Each card gives two steps, so n cards give steps 0 to 2n - 1. For example, step 5 is odd
		// and asks for card 5 / 2 = 2.
		int steps = animals.getCardCount() * 2;
		for (int i = 0; i < steps; i++) {
			String word = animals.getCard(i / 2).getPrimaryText();
			assertEquals(i, lesson.getUnitIndex());
			if (i % 2 == 0) {
				assertTrue(content() instanceof CardFragment);
				assertEquals(View.VISIBLE, star.getVisibility());
				assertEquals(word, text(R.id.content_primary_text));
			} else {
				assertFalse(content() instanceof CardFragment);
				assertEquals(View.INVISIBLE, star.getVisibility());
				assertEquals(word, exerciseText());
			}
			lesson.advanceStep();
			// There is no idle after the last step, so the cleared sound and animation are still
			// running and the lesson is not yet finishing when checked.
			if (i < steps - 1) {
				idle(100);
			}
		}

		assertTrue(isPlaying(Analytics.clearedSound));
		assertTrue(lesson.findViewById(R.id.img_cleared).getAnimation() != null);
		// restart drops the in-memory store, so the play count read next comes from what the
		// lesson saved when it was cleared.
		restart();
		assertEquals(Integer.valueOf(1), MemoryStore.getInstance().getPlayCount("animals"));
		assertTrue(MemoryStore.getInstance().getLastPlayed("animals") != null);

		// The lesson closes once the cleared message has flown.
		assertFalse(lesson.isFinishing());
		// 3000 ms covers the cleared message's flight, and only after it does the lesson finish.
		idle(3000);
		assertTrue(lesson.isFinishing());
	}

	@Test
	public void backClosesTheLesson() {
		// The back button only finishes the lesson; nothing else is checked.
		lesson.findViewById(R.id.btn_back).performClick();
		assertTrue(lesson.isFinishing());
	}
}
