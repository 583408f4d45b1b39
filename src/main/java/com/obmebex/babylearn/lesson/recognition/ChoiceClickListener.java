/*
 * Handles taps on prompt labels: when the tapped view's tag is a Card, that card's primary audio
 * plays, and the tapped view shakes in every case. The held LessonRecognitionView only supplies
 * the context for loading the animation.
 */
package com.obmebex.babylearn.lesson.recognition;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.image.Card;

class ChoiceClickListener implements View.OnClickListener {
	
	final LessonRecognitionView view;
	
	ChoiceClickListener(LessonRecognitionView view) {
		this.view = view;
	}

	@Override
	public void onClick(View sender) {
		if (sender.getTag() != null && sender.getTag() instanceof Card) {
			((Card) sender.getTag()).getPrimaryAudio().play(2, null);
		}

		final Animation animShake = AnimationUtils.loadAnimation(view.getContext(), R.anim.shake_pivot_center);
		sender.startAnimation(animShake);
	}
}
