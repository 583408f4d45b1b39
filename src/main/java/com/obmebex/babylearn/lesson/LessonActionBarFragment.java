/*
 * Action bar fragment that holds the card shown by the current lesson step and two image buttons.
 * onCreateView wires the back and star buttons to listeners that get this fragment. setCard
 * records the card and shows the star only for steps that allow favouriting. updateStarIcon picks
 * the on or off drawable from the favourites store, and FavouriteClickListener calls it again
 * after each toggle.
 */
package com.obmebex.babylearn.lesson;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.FavouritesManager;

/**
 * Action bar for lesson screens with a back button and a favourite button.
 */

public class LessonActionBarFragment extends Fragment {

    private View rootView;
    private ImageView backButton;
    private ImageView starButton;

    /**
     * Package-private so FavouriteClickListener can read it; it stays null until setCard runs.
     */
    Card currentCard;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lesson_action_bar, container, false);

        backButton = (ImageView) rootView.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackButtonClickListener(this));

        starButton = (ImageView) rootView.findViewById(R.id.btn_star);
        starButton.setOnClickListener(new FavouriteClickListener(this));

        return rootView;
    }

    /**
     * Must be called after onCreateView, since starButton is only assigned there.
     */
    public void setCard(Card card, boolean isFavouritable) {
        currentCard = card;

        if (isFavouritable) {
            starButton.setVisibility(View.VISIBLE);
            updateStarIcon();
        } else {
            // INVISIBLE keeps the button's layout space, and the icon is not refreshed while
            // hidden.
            starButton.setVisibility(View.INVISIBLE);
        }
    }

    final void updateStarIcon() {
        if (FavouritesManager.getInstance().isFavourite(currentCard)) {
            starButton.setImageResource(R.drawable.ic_star_on);
        } else {
            starButton.setImageResource(R.drawable.ic_star_off);
        }
    }
}
