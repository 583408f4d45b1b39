/*
 * Finishes the lesson activity when the animation it listens to ends.
 */
package com.obmebex.babylearn.lesson;

import android.view.animation.Animation;

/**
 * Closes the lesson once the cleared message has flown.
 */
class AnimationEndListener implements Animation.AnimationListener {

    final LessonActivity activity;

    AnimationEndListener(LessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Finishing only at the end keeps the activity alive for the animation's full run.
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
