package com.obmebex.babylearn.home;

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
		// Only the image is swapped back. start() is not called on the new drawable here.
		rabbitView.setImageResource(R.drawable.anim_rabbit);
    }
}
