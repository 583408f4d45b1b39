/*
 * Plays a shake animation on the home logo each time it is tapped.
 */
package com.obmebex.babylearn.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.xue.kogx.learn.R;

class LogoClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	
	LogoClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Shakes the logo around its centre.
		Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake_pivot_center);
		// AnimationUtils builds a new Animation on every call, so each tap starts from a fresh
		// instance.
		v.startAnimation(animation);
	}

}
