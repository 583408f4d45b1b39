/*
 * Reads the fragment's puzzleState when the prompt ends, so the word matches whatever puzzle is
 * current at that moment.
 */
package com.obmebex.babylearn.lesson.puzzle;

import com.obmebex.babyutil.sound.Audio;
import com.obmebex.babyutil.sound.CompletionListener;

/**
 * Says the answer's word once the prompt has been said.
 */
class SoundReadyCallback implements CompletionListener {

	final LessonPuzzleFragment fragment;
	
	SoundReadyCallback(LessonPuzzleFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onCompletion(Audio audio) {
		fragment.puzzleState.getAnswer().getPrimaryAudio().play(2, null);
	}
	
}
