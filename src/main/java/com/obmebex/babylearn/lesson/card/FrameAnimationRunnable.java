/*
 * Restarts the frame animation shown in a card view's content image.
 */
package com.obmebex.babylearn.lesson.card;

import android.graphics.drawable.AnimationDrawable;

class FrameAnimationRunnable implements Runnable {

    final LessonCardView cardView;

    FrameAnimationRunnable(LessonCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void run() {
        // start() has no effect on a running animation, so stop() first makes it restart from the
        // first frame.
        AnimationDrawable animation = (AnimationDrawable) cardView.contentImage.getDrawable();
        animation.stop();
        animation.start();
    }

}
