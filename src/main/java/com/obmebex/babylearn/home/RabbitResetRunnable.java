package com.obmebex.babylearn.home;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.xue.kogx.learn.R;

class RabbitResetRunnable implements Runnable {
	final RabbitClickListener owner;
	private final ImageView rabbitView;
	
	RabbitResetRunnable(RabbitClickListener owner, ImageView rabbitView) {
		this.owner = owner;
		this.rabbitView = rabbitView;
	}

    @Override
    public void run() {
		// The idle image is swapped back and its animation restarted, as HomeFragment starts it.
		rabbitView.setImageResource(R.drawable.anim_rabbit);
		AnimationDrawable anim = (AnimationDrawable) rabbitView.getDrawable();
		anim.stop();
		anim.start();
    }
}
