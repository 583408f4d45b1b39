/*
 * Toggles the lesson action bar's current card in the favourites store when the star is tapped. It
 * then shows a short toast naming the change, logs one analytics event and redraws the star icon.
 */
package com.obmebex.babylearn.lesson;

import android.view.View;
import android.widget.Toast;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.image.FavouritesManager;

/**
 * Responsible for favouriting/defavouriting a card in the lesson screen.
 */
class FavouriteClickListener implements View.OnClickListener {

    final LessonActionBarFragment fragment;

    FavouriteClickListener(LessonActionBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // With no card bound, a tap does nothing at all: no toast, no event and no icon change.
        if (fragment.currentCard != null) {
            if (FavouritesManager.getInstance().isFavourite(fragment.currentCard)) {
                FavouritesManager.getInstance().remove(fragment.currentCard);

                // show message that removed favourite
                Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.message_remove_favourite), Toast.LENGTH_SHORT).show();
            } else {
                FavouritesManager.getInstance().add(fragment.currentCard);

                // show message that added favourite
                Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.message_add_favourite), Toast.LENGTH_SHORT).show();
            }

            // The same event is logged for both adding and removing.
            Analytics.logEvent(Analytics.FAVOURITE);

            // This must run after the add or remove, because updateStarIcon reads the favourite
            // state again to pick the drawable.
            fragment.updateStarIcon();
        }
    }

}
