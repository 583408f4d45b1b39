/*
 * Handles taps on the home screen rabbit. It swaps in a tickle frame animation, restarts it, logs
 * the tap, and 1800 ms later posts a runnable on the root view that brings back the idle
 * animation.
 */
package com.obmebex.babylearn.home;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.Analytics;

class RabbitClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	private final ImageView rabbitView;
	
	RabbitClickListener(HomeFragment fragment, ImageView rabbitView) {
		this.fragment = fragment;
		this.rabbitView = rabbitView;
	}

    @Override
    public void onClick(View v) {
		// Every tap replaces the drawable and restarts the tickle animation. Each tap also posts
		// its own reset, so rapid taps queue several resets.
		rabbitView.setImageResource(R.drawable.anim_rabbit_tickle);
		Drawable animDrawableBase = rabbitView.getDrawable();
		// The instanceof check keeps the code from crashing if the resource is not a frame
		// animation.
		if (animDrawableBase instanceof AnimationDrawable) {
			AnimationDrawable animDrawable = ((AnimationDrawable) animDrawableBase);
			animDrawable.stop();
			animDrawable.start();
		}
		Analytics.logEvent(Analytics.RABBIT_CLICK);

		// Switch back to the idle animation afterwards
		fragment.rootView.postDelayed(new RabbitResetRunnable(this, rabbitView), 1800L);
    }

}
