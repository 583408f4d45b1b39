/*
 * Starts the given card view's frame animation when run; posting it later delays the start.
 */
package com.obmebex.babylearn.lesson.card;

class DelayedAnimationRunnable implements Runnable {

    final CardFragment fragment;
    private final LessonCardView cardView;

    DelayedAnimationRunnable(CardFragment fragment, LessonCardView cardView) {
        this.fragment = fragment;
        this.cardView = cardView;
    }

    @Override
    public void run() {
        cardView.startFrameAnimation();
    }

}
