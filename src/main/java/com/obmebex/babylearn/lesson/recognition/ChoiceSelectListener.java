/*
 * Gates choice taps on the fragment's ready flag, showing a mark and a sound for each accepted
 * tap.
 */
package com.obmebex.babylearn.lesson.recognition;

import android.view.View;

import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.image.Card;
import com.obmebex.quiz.widget.OnChoiceSelectListener;

/**
 * Marks a tapped choice right or wrong. Taps are ignored once the right choice has been found.
 */
class ChoiceSelectListener implements OnChoiceSelectListener<Card> {
	
	final LessonRecognitionFragment fragment;
	
	ChoiceSelectListener(LessonRecognitionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChoiceSelect(View view, Card answer, boolean correct) {
		if (fragment.ready) {
			if (correct) {
				// Cleared before the feedback, so later taps, including other correct ones, do
				// nothing.
				fragment.ready = false;
				((LessonChoiceView) view).showCheckMark();
				Analytics.sound(Analytics.CORRECT_ANSWER).play(2, null);
				fragment.onChoiceCorrect();
			} else {
				((LessonChoiceView) view).showCrossMark();
				Analytics.sound(Analytics.WRONG_ANSWER).play(2, null);
			}
		}
	}
}
