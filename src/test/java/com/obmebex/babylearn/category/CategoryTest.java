/*
 * Exercises the category screen's GridView. Its adapter mixes category cells, row images and blank
 * cells, and maps positions to categories and lesson indices. The tests check that a tap starts
 * LessonActivity, that names and row images shake, that a memory bar appears after a lesson, and
 * that the favourites star appears once favourites exist. A separate test checks how
 * StrengthCalculator's memory strength decays over days and plays.
 */
package com.obmebex.babylearn.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmebex.babylearn.AppTest;
import com.obmebex.babylearn.card.CardActivity;
import com.obmebex.babylearn.image.CategoryRegistry;
import com.obmebex.babylearn.image.FavouritesManager;
import com.obmebex.babylearn.image.MemoryStore;
import com.obmebex.babylearn.lesson.LessonActivity;
import com.xue.kogx.learn.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CategoryTest extends AppTest {

	/**
	 * Held as a long so that products like DAY * 30, about 2.6 billion milliseconds, do not
	 * overflow int.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	private ActivityController<CategoryActivity> controller;
	private CategoryActivity activity;
	private GridView grid;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(CategoryActivity.class).setup();
		activity = controller.get();
		// The grid is the fragment's view, which takes the fragment's id.
		grid = (GridView) activity.findViewById(R.id.fragment_category);
	}

	private View cell(int position) {
		// Builds a fresh cell each call, with no recycled view, so it reflects the stores at that
		// moment. This is how the memory-bar test sees the bar without refreshing the grid.
		return grid.getAdapter().getView(position, null, grid);
	}

	private static String text(View cell) {
		return ((TextView) cell.findViewById(R.id.text)).getText().toString();
	}

	@Test
	public void gridShowsTheCategoriesSixToARowBesideTheRowImages() {
		// Positions 3 to 5 hold the first three categories. Position 6 has its name hidden, and
		// position 10 shows a plain bitmap instead of a category's state-list icon.
		assertEquals(9, grid.getNumColumns());
		assertEquals("Animals", text(cell(3)));
		assertEquals("水果", ((TextView) cell(4).findViewById(R.id.text_secondary)).getText().toString());
		assertEquals("Shapes", text(cell(5)));
		assertTrue(((ImageView) cell(3).findViewById(R.id.icon)).getDrawable() instanceof StateListDrawable);
		assertTrue(((ImageView) cell(10).findViewById(R.id.icon)).getDrawable() instanceof BitmapDrawable);
		assertEquals(View.INVISIBLE, cell(6).findViewById(R.id.text).getVisibility());
	}

	@Test
	public void cellTypesAndLessonIndices() {
		CategoryAdapter adapter = (CategoryAdapter) grid.getAdapter();
		// The grid has 21 rows of 9 cells. getItem is null off category cells and gives category 2
		// at position 5. Lesson indices do not follow position at a fixed offset: 13 gives 7, 17
		// gives 11, 21 gives 12, and 9 gives -1.
		assertEquals(21 * 9, adapter.getCount());
		assertFalse(adapter.isEnabled(0));
		assertTrue(adapter.isEnabled(1));
		assertFalse(adapter.isEnabled(11));
		assertNull(adapter.getItem(2));
		assertSame(CategoryRegistry.getInstance().getCategories().get(2), adapter.getItem(5));
		assertEquals(-1, adapter.getLessonIndex(9));
		assertEquals(7, adapter.getLessonIndex(13));
		assertEquals(11, adapter.getLessonIndex(17));
		assertEquals(12, adapter.getLessonIndex(21));
	}

	@Test
	public void tappingACategoryOpensItsLesson() {
		// Cell 4 holds category 1, so the lesson intent carries index 1.
		cell(4).findViewById(R.id.icon).performClick();

		Intent lesson = shadowOf(activity).getNextStartedActivity();
		assertEquals(LessonActivity.class.getName(), lesson.getComponent().getClassName());
		assertEquals(1, lesson.getIntExtra("bundle_category_index", -1));
	}

	@Test
	public void tappingANameOrARowImageShakesIt() {
		View cell = cell(3);
		cell.findViewById(R.id.text).performClick();
		assertTrue(cell.findViewById(R.id.text).getAnimation() != null);

		View rowImage = cell(10).findViewById(R.id.icon);
		rowImage.performClick();
		assertTrue(rowImage.getAnimation() != null);
	}

	@Test
	public void memoryBarShowsAfterALessonAndExplainsItsStrength() {
		// Before any lesson the bar is hidden. One started and completed lesson shows it, and
		// tapping it toasts message_memory_bar_4.
		assertEquals(View.INVISIBLE, cell(3).findViewById(R.id.bar).getVisibility());

		MemoryStore.getInstance().markStarted("animals");
		MemoryStore.getInstance().markCompleted("animals");
		View bar = cell(3).findViewById(R.id.bar);
		assertEquals(View.VISIBLE, bar.getVisibility());

		bar.performClick();
		assertEquals(activity.getString(R.string.message_memory_bar_4), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void strengthFallsWithTimeAndMorePlaysSlowIt() {
		long now = System.currentTimeMillis();
		// With one play, a lesson played just now rates 3, a day and a half ago 2, and thirty days
		// ago 0. A second play keeps a day and a half at 3 and five days at 1, so more plays slow
		// the decay.
		assertEquals(3, StrengthCalculator.calculate(now, 1));
		assertEquals(2, StrengthCalculator.calculate(now - DAY * 3 / 2, 1));
		assertEquals(3, StrengthCalculator.calculate(now - DAY * 3 / 2, 2));
		assertEquals(1, StrengthCalculator.calculate(now - DAY * 5, 2));
		assertEquals(0, StrengthCalculator.calculate(now - DAY * 30, 1));
	}

	@Test
	public void starShowsWithFavouritesAndOpensThem() {
		View star = activity.findViewById(R.id.btn_star);
		assertEquals(View.INVISIBLE, star.getVisibility());

		FavouritesManager.getInstance().add(CategoryRegistry.getInstance().getCategories().get(0).getCard(0));
		// The star's visibility is refreshed on resume, so the test pauses and resumes before the
		// new favourite shows.
		controller.pause().resume();
		assertEquals(View.VISIBLE, star.getVisibility());

		star.performClick();
		assertEquals(CardActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backClosesTheScreen() {
		// The back button only finishes the activity; nothing else is checked.
		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
