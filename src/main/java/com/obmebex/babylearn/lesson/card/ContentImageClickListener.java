/*
 * Plays the card view's touch animation when its content image is tapped.
 */
package com.obmebex.babylearn.lesson.card;

import android.view.View;

class ContentImageClickListener implements View.OnClickListener {

    final LessonCardView cardView;

    ContentImageClickListener(LessonCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View view) {
        cardView.playTouchAnimation();
    }

}
