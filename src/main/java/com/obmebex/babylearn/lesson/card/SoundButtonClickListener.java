/*
 * When the sound button is tapped, plays the card's sound effect and animates the button.
 */
package com.obmebex.babylearn.lesson.card;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.xue.kogx.learn.R;

class SoundButtonClickListener implements View.OnClickListener {

    final LessonCardView cardView;

    SoundButtonClickListener(LessonCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View view) {
        cardView.card.getSoundEffect().play(2, null);

        // The animation is loaded once and kept on the card view, so later taps reuse the same
        // object.
        if (cardView.soundAnimation == null) {
            cardView.soundAnimation = AnimationUtils.loadAnimation(cardView.getContext(), R.anim.sound_effect_button);
        }

        cardView.soundButton.startAnimation(cardView.soundAnimation);
    }

}
