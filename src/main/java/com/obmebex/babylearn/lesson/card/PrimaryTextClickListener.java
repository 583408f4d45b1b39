/*
 * When the primary text is tapped, plays the card's primary audio again and shakes the text around
 * its centre.
 */
package com.obmebex.babylearn.lesson.card;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.xue.kogx.learn.R;

class PrimaryTextClickListener implements View.OnClickListener {

    final LessonCardView cardView;

    PrimaryTextClickListener(LessonCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View view) {
        // Reads the card at tap time, so it always follows the card most recently set on the view.
        cardView.card.getPrimaryAudio().play(2, null);

        Animation animation = AnimationUtils.loadAnimation(cardView.getContext(), R.anim.shake_pivot_center);
        cardView.primaryText.startAnimation(animation);
    }

}
