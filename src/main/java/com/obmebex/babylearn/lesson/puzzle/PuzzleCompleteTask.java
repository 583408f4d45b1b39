/*
 * The view's context must be a LessonActivity, or the cast throws.
 */
package com.obmebex.babylearn.lesson.puzzle;

import com.obmebex.babylearn.lesson.LessonActivity;

/**
 * Moves the lesson on once every copy of the answer has been found.
 */
class PuzzleCompleteTask implements Runnable {

	final LessonPuzzleView view;
	
	PuzzleCompleteTask(LessonPuzzleView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		((LessonActivity) view.getContext()).advanceStep();
	}
	
}
