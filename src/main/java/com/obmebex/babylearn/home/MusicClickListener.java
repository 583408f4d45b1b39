/*
 * Flips the music setting from the home screen and starts or stops the home tune to match.
 */
package com.obmebex.babylearn.home;

import android.view.View;

import com.obmebex.babyutil.sound.PlaybackRequest;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.AppSettings;

class MusicClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	
	MusicClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Toggles the music, then starts or stops the home player the same way HomeActivity does.
		AppSettings.getInstance().setMusicOn(!AppSettings.getInstance().isMusicOn());
		// The button shows the new state before playback changes.
		fragment.updateMusicButton();

		if (AppSettings.getInstance().isMusicOn()) {
			// A looping request keeps the tune repeating until stop is called.
			PlaybackRequest musicRequest = new PlaybackRequest();
			musicRequest.loop = true;
			Analytics.homeMusic.play(1, musicRequest);
		} else {
			Analytics.homeMusic.stop();
		}
	}

}
