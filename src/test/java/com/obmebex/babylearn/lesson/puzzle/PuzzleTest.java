/*
 * Tests LessonPuzzleFragment inside a running LessonActivity: before each test it commits the
 * fragment into the lesson's container and binds it to the third card of the first category. Two
 * helpers drive and read the screen: tap sends a touch-down at the centre of a grid cell, and
 * heartsOn counts progress icons decoded from the lit heart. The tests check that a Puzzle hides
 * goal copies of the answer among other cards of the category, that taps light hearts and play
 * sounds until the lesson moves on, and that rebinding starts the count over.
 */
package com.obmebex.babylearn.lesson.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.AppTest;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.Category;
import com.obmebex.babylearn.image.CategoryRegistry;
import com.obmebex.babylearn.lesson.LessonActivity;
import com.xue.kogx.learn.R;

import org.junit.Before;
import org.junit.Test;

public class PuzzleTest extends AppTest {

	/**
	 * Side of one grid cell in pixels: tap aims at cell centres with it, and the tests draw the
	 * view on a COLUMNS*CELL square bitmap, so the two must agree.
	 */
	private static final int CELL = 100;

	private LessonActivity lesson;
	private Category animals;
	private Card answer;
	private LessonPuzzleFragment fragment;

	@Before
	public void showPuzzle() {
		lesson = openLesson(0);
		animals = CategoryRegistry.getInstance().getCategories().get(0);
		answer = animals.getCard(2);
		// As LessonActivity shows a puzzle step: put in the container, then bound.
		fragment = new LessonPuzzleFragment();
		lesson.getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, fragment).commit();
		// commit() only schedules the transaction, so bind runs before the fragment has created
		// its views.
		fragment.bind(answer, animals);
		idle(100);
	}

	private int heartsOn() {
		LessonPuzzleProgressView progress = (LessonPuzzleProgressView) lesson.findViewById(R.id.progress);
		int on = 0;
		for (int i = 0; i < progress.getChildCount(); i++) {
			// Each child is taken to be an ImageView holding a BitmapDrawable, and any other child
			// makes the casts throw; Robolectric's shadow records which resource the bitmap was
			// decoded from.
			Bitmap heart = ((BitmapDrawable) ((ImageView) progress.getChildAt(i)).getDrawable()).getBitmap();
			if (shadowOf(heart).getCreatedFromResId() == R.drawable.ic_heart_on) {
				on++;
			}
		}
		return on;
	}

	/**
	 * Touches the centre of cell index, counting left to right and then top to bottom; with CELL
	 * 100 and, say, 4 columns, index 6 lands at x 250, y 150. Only ACTION_DOWN is sent, so the
	 * view must respond to the down event alone.
	 */
	private static void tap(LessonPuzzleView view, int index) {
		int x = index % LessonPuzzleView.COLUMNS * CELL + CELL / 2;
		int y = index / LessonPuzzleView.COLUMNS * CELL + CELL / 2;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/**
	 * Cards are compared by reference, so only the answer object itself counts as a copy; every
	 * other card must belong to the category, and the copies must number exactly getGoal().
	 */
	@Test
	public void gridHidesTheAnswerGoalTimesAmongOtherCardsOfTheCategory() {
		Puzzle puzzle = new Puzzle(answer, animals);
		assertEquals(LessonPuzzleView.ROWS * LessonPuzzleView.COLUMNS, puzzle.getCards().size());
		int copies = 0;
		for (Card card : puzzle.getCards()) {
			if (card == answer) {
				copies++;
			} else {
				assertTrue(animals.getCards().contains(card));
			}
		}
		assertEquals(puzzle.getGoal(), copies);
	}

	@Test
	public void rightTapsAddHeartsWrongOnesDoNotAndFindingAllMovesOn() throws Exception {
		assertEquals("Duck", ((TextView) lesson.findViewById(R.id.content_primary_text)).getText().toString().trim());
		idle(150);
		assertTrue(isPlaying(answer.getPrimaryAudio()));

		LessonPuzzleView view = (LessonPuzzleView) lesson.findViewById(R.id.puzzle);
		int size = CELL * LessonPuzzleView.COLUMNS;
		// The grid is drawn once at COLUMNS*CELL pixels square before the first tap, matching the
		// cell size tap assumes.
		view.draw(new Canvas(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)));
		Puzzle puzzle = fragment.puzzleState;
		assertEquals(puzzle.getGoal(), ((LessonPuzzleProgressView) lesson.findViewById(R.id.progress)).getChildCount());

		int wrong = 0;
		// Finds the first cell not holding the answer; if every cell held it, get would throw
		// IndexOutOfBoundsException.
		while (puzzle.getCards().get(wrong) == answer) {
			wrong++;
		}
		tap(view, wrong);
		assertEquals(0, heartsOn());
		assertTrue(isPlaying(Analytics.sound(Analytics.WRONG_ANSWER)));

		int found = 0;
		for (int i = 0; i < puzzle.getCards().size(); i++) {
			if (puzzle.getCards().get(i) == answer) {
				tap(view, i);
				// A second tap on a cell already found must not light another heart, so the count
				// stays at found.
				tap(view, i);
				assertEquals(++found, heartsOn());
				assertTrue(isPlaying(Analytics.sound(Analytics.CORRECT_ANSWER)));
			}
		}
		// Still on the first unit after the last find: the move to the next unit waits for the
		// idle.
		assertEquals(0, lesson.getUnitIndex());
		idle(1500);
		assertEquals(1, lesson.getUnitIndex());
	}

	@Test
	public void aNewPuzzleStartsWithNoCellsFoundAndNoHearts() {
		LessonPuzzleView view = (LessonPuzzleView) lesson.findViewById(R.id.puzzle);
		int size = CELL * LessonPuzzleView.COLUMNS;
		view.draw(new Canvas(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)));
		int found = 0;
		// Finds every copy but one, so the puzzle is left unfinished; with a goal of 1 the loop
		// taps nothing.
		for (int i = 0; found < fragment.puzzleState.getGoal() - 1; i++) {
			if (fragment.puzzleState.getCards().get(i) == answer) {
				tap(view, i);
				found++;
			}
		}

		Card next = animals.getCard(1);
		// Rebinding the same fragment must clear the hearts; the view fetched before the rebind is
		// still the one tapped, so the test expects the grid view to be reused.
		fragment.bind(next, animals);
		assertEquals(0, heartsOn());
		// indexOf gives the first copy of the new answer, and a single find lights one heart.
		tap(view, fragment.puzzleState.getCards().indexOf(next));
		assertEquals(1, heartsOn());
		idle(1500);
		// One find of the new goal does not finish it, so the lesson stays on unit 0.
		assertEquals(0, lesson.getUnitIndex());
	}
}
