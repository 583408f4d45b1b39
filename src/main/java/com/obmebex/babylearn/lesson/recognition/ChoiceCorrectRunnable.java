/*
 * Plays the success sound and then moves the lesson to its next step; the host must be a
 * LessonActivity.
 */
package com.obmebex.babylearn.lesson.recognition;

import com.obmebex.babylearn.lesson.LessonActivity;

class ChoiceCorrectRunnable implements Runnable {
	
	final LessonRecognitionFragment fragment;
	
	ChoiceCorrectRunnable(LessonRecognitionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The sound starts before the step changes.
		fragment.playSuccessSound();
		((LessonActivity) fragment.getActivity()).advanceStep();
	}
}
