/*
 * Builds the category screen's action bar, which has a back button and a star button. Each button
 * gets a click listener that holds this fragment. The star's visibility is refreshed on every
 * resume from the card count of the favourites category, so it tracks favourites added or removed
 * elsewhere.
 */
package com.obmebex.babylearn.category;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.image.FavouritesManager;

public class CategoryActionBarFragment extends Fragment {

	private View rootView;

	@Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_category_action_bar, container, false);
        
        ((ImageView)rootView.findViewById(R.id.btn_back)).setOnClickListener(new BackClickListener(this));
        ((ImageView)rootView.findViewById(R.id.btn_star)).setOnClickListener(new StarClickListener(this));
        
        return rootView;
    }
	
	@Override
	public void onResume() {
		// rootView is set in onCreateView, which runs before onResume.
		ImageView starButton = (ImageView)rootView.findViewById(R.id.btn_star);
		
		// The star shows only when the favourites category holds at least one card. INVISIBLE
		// keeps its layout space, so the back button does not shift.
		if (FavouritesManager.getInstance().getCategory().getCardCount() > 0) {
			starButton.setVisibility(View.VISIBLE);
		} else {
			starButton.setVisibility(View.INVISIBLE);
		}
        super.onResume();

	}
}
