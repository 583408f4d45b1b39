/*
 * Shares a fixed text message through the system share sheet.
 */
package com.obmebex.babylearn.home;

import android.content.Intent;
import android.view.View;

import com.xue.kogx.learn.R;

class ShareClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	
	ShareClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Lets the user pick the app the share text is sent with.
		Intent send = new Intent(Intent.ACTION_SEND);
		// Plain text lets any app that accepts ACTION_SEND text offer itself.
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.message_share));
		// createChooser shows the picker every time, even if the user has set a default app for
		// sharing.
		fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.label_share)));
	}

}
