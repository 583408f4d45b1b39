/*
 * Hosts the category screen and plays looping background music while the screen is in the
 * foreground, if music is enabled in AppSettings.
 */
package com.obmebex.babylearn.category;

import android.media.AudioManager;
import android.os.Bundle;

import com.xue.kogx.learn.R;
import com.obmebex.babyutil.activity.ActivityHelper;
import com.obmebex.babyutil.sound.PlaybackRequest;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.AppSettings;
import com.obmebex.babylearn.BaseActivity;

public class CategoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // The volume keys adjust the music stream rather than the ringer while this screen is
        // shown.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppSettings.getInstance().isMusicOn()) {
            PlaybackRequest musicRequest = new PlaybackRequest();
            musicRequest.loop = true;
            // Music starts on every resume, so it comes back when the user returns from a lesson.
            Analytics.categoryMusic.play(1, musicRequest);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped on every pause, so the music does not keep playing under the next activity.
        Analytics.categoryMusic.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHelper.release(this);
        System.gc();
    }
}
