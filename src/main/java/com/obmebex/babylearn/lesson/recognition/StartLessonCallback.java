/*
 * Listens for the prompt audio to finish, then plays the primary audio of the fragment's question
 * card. The question is read at completion time, not when the listener is made.
 */
package com.obmebex.babylearn.lesson.recognition;

import com.obmebex.babyutil.sound.Audio;
import com.obmebex.babyutil.sound.CompletionListener;

/**
 * Says the question card's word once the prompt has been said.
 */
class StartLessonCallback implements CompletionListener {
	
	final LessonRecognitionFragment fragment;
	
	StartLessonCallback(LessonRecognitionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCompletion(Audio audio) {
		fragment.question.getPrompt().getPrimaryAudio().play(2, null);
	}
}
