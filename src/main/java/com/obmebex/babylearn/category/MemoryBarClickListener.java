/*
 * Shows a short toast that explains the tapped strength bar, with one of four messages.
 */
package com.obmebex.babylearn.category;

import android.view.View;
import android.widget.Toast;

import com.xue.kogx.learn.R;

class MemoryBarClickListener implements View.OnClickListener {

	final CategoryAdapter adapter;
	private final int strength;
	
	/**
	 * The strength is captured when the cell is bound, so the message matches the bar as it was
	 * drawn.
	 */
	MemoryBarClickListener(CategoryAdapter adapter, int strengthToUse) {
		this.adapter = adapter;
		this.strength = strengthToUse;
	}
	
	@Override
	public void onClick(View v) {
		int messageId;
		if (strength == 0) {
			messageId = R.string.message_memory_bar_1;
		} else if (strength == 1) {
			messageId = R.string.message_memory_bar_2;
		} else if (strength == 2) {
			messageId = R.string.message_memory_bar_3;
		} else {
			messageId = R.string.message_memory_bar_4;
		}

		Toast.makeText(adapter.activity, messageId, Toast.LENGTH_SHORT).show();
	}

}
