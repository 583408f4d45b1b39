/*
 * Hosts the home screen. It plays looping music while in the foreground and, on pause, saves the
 * app settings and stops all sounds.
 */
package com.obmebex.babylearn.home;

import android.media.AudioManager;
import android.os.Bundle;

import com.xue.kogx.learn.R;
import com.obmebex.babyutil.activity.ActivityHelper;
import com.obmebex.babyutil.sound.PlaybackRequest;
import com.obmebex.babyutil.sound.SoundHelper;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.AppSettings;
import com.obmebex.babylearn.BaseActivity;
import storage.cache.store.CacheStore;

public class HomeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_home);
		
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
	public void onResume() {
        super.onResume();
        if (AppSettings.getInstance().isMusicOn()) {
        	PlaybackRequest musicRequest = new PlaybackRequest();
        	musicRequest.loop = true;
        	Analytics.homeMusic.play(1, musicRequest);
        }
    }
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // Settings such as language and music are saved each time the home screen is left, so
	    // changes made here persist.
	    CacheStore.save("persisetent_setting", AppSettings.getInstance());
	    // Stops every sound, not only the home music.
	    SoundHelper.stopAll();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
    	ActivityHelper.release(this);

    	System.gc();
	}
}
