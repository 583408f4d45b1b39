/*
 * Inflates the profile layout and keeps its marker and finish images, so that updateProgress can
 * slide the marker by translation across the free width between them.
 */
package com.obmebex.babylearn.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xue.kogx.learn.R;

/**
 * Shows how far the lesson has got: the profile marker moves along the rope toward the finish.
 */
public class ProfileFragment extends Fragment {

	private View rootView;
	private ImageView profileImage;
	private ImageView finishImage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_profile, container, false);

		profileImage = (ImageView) rootView.findViewById(R.id.img_profile);
		finishImage = (ImageView) rootView.findViewById(R.id.img_finish);

		return rootView;
	}

	/**
	 * With value equal to total the marker stands just before the finish image.
	 */
	public void updateProgress(int value, int total) {
		// Free width is the root width minus both images. Root 500, marker 50 and finish 50 give
		// 400, so value 1 of total 4 shifts the marker 100 pixels. Call it only after layout, or
		// every width is still zero.
		int distance = rootView.getWidth() - profileImage.getWidth() - finishImage.getWidth();
		profileImage.setTranslationX((float) distance * value / total);
	}
}
