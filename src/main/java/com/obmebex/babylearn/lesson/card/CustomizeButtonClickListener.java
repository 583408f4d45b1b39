/*
 * When a card's customize button is tapped, finds the fragment in the activity's content
 * container; if it is a CardFragment, image choice starts for the card this view shows.
 */
package com.obmebex.babylearn.lesson.card;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.xue.kogx.learn.R;

class CustomizeButtonClickListener implements View.OnClickListener {

    final LessonCardView cardView;

    CustomizeButtonClickListener(LessonCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View view) {
        // The view's context is cast to FragmentActivity to reach its fragment manager.
        FragmentActivity activity = (FragmentActivity) cardView.getContext();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // Any other fragment in the container ignores the tap.
        if (fragment instanceof CardFragment) {
            ((CardFragment) fragment).startImageChoice(cardView.card);
        }
    }

}
