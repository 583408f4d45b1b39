/*
 * Handles a tap on the secondary label by playing the current answer's secondary audio and shaking
 * the label. It reads puzzleState at click time, so it follows the puzzle from the latest bind.
 */
package com.obmebex.babylearn.lesson.puzzle;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.xue.kogx.learn.R;

class SecondaryTextClickListener implements View.OnClickListener {
	
	final LessonPuzzleFragment fragment;

	SecondaryTextClickListener(LessonPuzzleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.puzzleState.getAnswer().getSecondaryAudio().play(2, null);

		// shake
		Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(),
				R.anim.shake_pivot_center);
		fragment.secondaryText.startAnimation(animation);
	}

}
