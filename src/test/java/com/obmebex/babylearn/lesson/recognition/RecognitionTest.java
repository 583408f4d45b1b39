/*
 * Tests LessonRecognitionFragment in a running LessonActivity: before each test it commits the
 * fragment and binds it to the first card of the second category. One test checks that a Question
 * offers that card and three other distinct cards of its category. The other walks the screen
 * built from it, tapping a wrong choice, then the right one, then another wrong one, and checks
 * the marks shown, the sounds played and the move to the next unit.
 */
package com.obmebex.babylearn.lesson.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RecognitionTest extends AppTest {

	private LessonActivity lesson;
	private Category fruit;
	private Card apple;

	@Before
	public void showQuestion() {
		lesson = openLesson(1);
		fruit = CategoryRegistry.getInstance().getCategories().get(1);
		apple = fruit.getCard(0);
		// As LessonActivity shows a recognition step: put in the container, bound before its view exists.
		LessonRecognitionFragment fragment = new LessonRecognitionFragment();
		lesson.getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, fragment).commit();
		fragment.bind(apple, fruit);
		idle(100);
	}

	/**
	 * Throws NullPointerException if the choice holds no view with that id.
	 */
	private static boolean shown(View choice, int mark) {
		return choice.findViewById(mark).getVisibility() == View.VISIBLE;
	}

	@Test
	public void choicesAreTheCardAndThreeOtherCardsOfItsCategory() {
		Question question = new Question(apple, fruit);
		assertSame(apple, question.getPrompt());
		assertSame(apple, question.getAnswer());
		assertEquals(4, question.getChoices().size());
		// Putting the choices in a set catches a card offered twice, so all four must be distinct.
		assertEquals(4, new HashSet<Card>(question.getChoices()).size());
		assertTrue(question.getChoices().contains(apple));
		assertTrue(fruit.getCards().containsAll(question.getChoices()));
	}

	@Test
	public void wrongTapIsCrossedAndTheRightOneIsCheckedCircledAndMovesOn() throws Exception {
		ViewGroup quiz = (ViewGroup) lesson.findViewById(R.id.view_recognition);
		// One question row on top, then two rows of two choices.
		assertEquals(3, quiz.getChildCount());
		// The prompt text is the first child of the question view.
		TextView prompt = (TextView) ((ViewGroup) quiz.getChildAt(0)).getChildAt(0);
		assertEquals("Apple", prompt.getText().toString());
		idle(150);
		assertTrue(isPlaying(apple.getPrimaryAudio()));

		List<LessonChoiceView> wrong = new ArrayList<LessonChoiceView>();
		for (int row = 1; row <= 2; row++) {
			for (int column = 0; column < 2; column++) {
				LessonChoiceView choice = (LessonChoiceView) ((ViewGroup) quiz.getChildAt(row)).getChildAt(column);
				// Choices are sorted by reference to the apple card; the one holding it is reached
				// through getAnswerView instead.
				if (choice.getChoice() != apple) {
					wrong.add(choice);
				}
			}
		}
		LessonChoiceView right = (LessonChoiceView) ((LessonRecognitionView) quiz).getAnswerView();
		assertEquals(3, wrong.size());

		wrong.get(0).performClick();
		assertTrue(shown(wrong.get(0), R.id.cross_mark));
		assertTrue(isPlaying(Analytics.sound(Analytics.WRONG_ANSWER)));

		right.performClick();
		assertTrue(shown(right, R.id.check_mark));
		assertTrue(shown(right, R.id.circle_mark));
		assertTrue(isPlaying(Analytics.sound(Analytics.CORRECT_ANSWER)));
		// Once the right answer is found, a further tap on a wrong choice must not cross it.
		wrong.get(1).performClick();
		assertFalse(shown(wrong.get(1), R.id.cross_mark));

		// The right tap does not move on by itself; the unit changes only after the idle, when
		// another Analytics sound must also be playing.
		assertEquals(0, lesson.getUnitIndex());
		idle(1500);
		assertTrue(isPlaying(Analytics.sound(8)));
		assertEquals(1, lesson.getUnitIndex());
	}
}
