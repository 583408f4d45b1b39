/*
 * Calls startLesson on the fragment when run.
 */
package com.obmebex.babylearn.lesson.recognition;

/**
 * Applies a bind that arrived before the views existed.
 */
class PendingBindRunnable implements Runnable {
	
	final LessonRecognitionFragment fragment;
	
	PendingBindRunnable(LessonRecognitionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.startLesson();
	}
}
