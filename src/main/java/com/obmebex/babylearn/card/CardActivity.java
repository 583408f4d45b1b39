/*
 * Hosts the card screen. It sets the card layout and routes the volume keys to the music stream.
 * On each resume it loops the background music when the music setting is on. On pause it stops
 * every sound, and on destroy it releases activity resources and requests a garbage collection.
 */
package com.obmebex.babylearn.card;

import android.media.AudioManager;
import android.os.Bundle;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.AppSettings;
import com.obmebex.babylearn.BaseActivity;
import com.obmebex.babyutil.activity.ActivityHelper;
import com.obmebex.babyutil.sound.PlaybackRequest;
import com.obmebex.babyutil.sound.SoundHelper;

public class CardActivity extends BaseActivity {

	/*
	 * @see com.obmebex.babylearn.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card);

		// The volume keys then change the music stream even while nothing is playing.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	/*
	 * @see com.obmebex.babylearn.BaseActivity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (AppSettings.getInstance().isMusicOn()) {
			PlaybackRequest request = new PlaybackRequest();
			request.loop = true;
			Analytics.favouritesMusic.play(1, request);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Stopping here matches the restart in onResume, so music never carries on past this
		// screen.
		SoundHelper.stopAll();
	}

	/*
	 * @see com.obmebex.babylearn.BaseActivity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityHelper.release(this);
		// Only a hint to the runtime; collection isn't guaranteed.
		System.gc();
	}
}
