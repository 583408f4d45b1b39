/*
 * Moves the lesson on when the card step's next button is tapped, then detaches itself from the
 * button.
 */
package com.obmebex.babylearn.lesson.card;

import android.view.View;
import android.widget.ImageView;

import com.obmebex.babylearn.lesson.LessonActivity;

class NextButtonClickListener implements View.OnClickListener {

    final CardFragment fragment;
    private final ImageView nextButton;

    NextButtonClickListener(CardFragment fragment, ImageView nextButton) {
        this.fragment = fragment;
        // The button is kept so the listener can remove itself.
        this.nextButton = nextButton;
    }

    @Override
    public void onClick(View view) {
        ((LessonActivity) fragment.getActivity()).advanceStep();

        // Advances only once, so a double tap does not skip a step.
        nextButton.setOnClickListener(null);
    }

}
