/*
 * Builds the home screen. Its views are placed by ScaleLayoutHelper on an 800x1200 design grid,
 * and each button gets a listener that holds this fragment. The rabbit starts its idle animation,
 * and the start button pulses. The language and music buttons draw their on or off images from
 * AppSettings, and their listeners call the update methods again after a setting changes.
 */
package com.obmebex.babylearn.home;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xue.kogx.learn.R;
import com.obmebex.babyutil.activity.ActivityHelper;
import com.obmebex.babyutil.layout.ScaleLayoutHelper;
import com.obmebex.babylearn.AppSettings;

public class HomeFragment extends Fragment {

	FrameLayout rootView;
	private ImageView musicButton;
	private ImageView englishButton;
	private ImageView chineseButton;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = (FrameLayout)inflater.inflate(R.layout.fragment_home, container, false);

        ScaleLayoutHelper scaleLayoutHelper = new ScaleLayoutHelper();
        // All coordinates below are in this 800x1200 base space and are scaled to the real screen.
        scaleLayoutHelper.setBaseSize(800, 1200);

        ImageView rabbitButton = (ImageView) rootView
                .findViewById(R.id.btn_rabbit);
        // x = 199 and y = 849 are written as sums of two offsets. The rabbit is 226 wide by 258
        // high.
        scaleLayoutHelper.place(rabbitButton, 19 + 180, 65 + 784, 226, 258, true);

		AnimationDrawable anim = (AnimationDrawable) rabbitButton.getDrawable();
		// Stopping before starting makes sure the frame animation plays from its start even if it
		// was already running.
		anim.stop();
		anim.start();

        rabbitButton.setOnClickListener(new RabbitClickListener(this, rabbitButton));

        ImageView logo = (ImageView) rootView.findViewById(R.id.btn_logo);
        scaleLayoutHelper.place(logo, 20, 30, 760, 185, false);

        logo.setOnClickListener(new LogoClickListener(this));

        ImageView start = (ImageView) rootView
                .findViewById(R.id.btn_learn);
        Animation animation = AnimationUtils.loadAnimation(this.getActivity(),
                R.anim.start_button_change_size);
        start.startAnimation(animation);

        start.setOnClickListener(new LearnClickListener(this));

        ImageView share = (ImageView) rootView.findViewById(R.id.btn_share);
        share.setOnClickListener(new ShareClickListener(this));

        englishButton = (ImageView) rootView.findViewById(R.id.btn_language_english);
        englishButton.setOnClickListener(new EnglishClickListener(this));

        chineseButton = (ImageView) rootView.findViewById(R.id.btn_language_chinese);
        chineseButton.setOnClickListener(new ChineseClickListener(this));

        updateLanguageButtons();
        updateMusicButton();

        musicButton = (ImageView) rootView.findViewById(R.id.btn_music);
        musicButton.setOnClickListener(new MusicClickListener(this));

        return rootView;
    }


    @Override
    public void onPause() {
		super.onPause();
	}

	@Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree once the fragment's view is destroyed.
        ActivityHelper.releaseView(rootView);
        System.gc();
    }


    final void updateLanguageButtons() {
    	// A language value of 1 lights the English button. Any other value lights the Chinese one.
    	if (AppSettings.getInstance().getLanguage() == 1) {
    		englishButton.setImageResource(R.drawable.ic_english_on);
    		chineseButton.setImageResource(R.drawable.ic_chinese_off);
    	} else {
    		englishButton.setImageResource(R.drawable.ic_english_off);
    		chineseButton.setImageResource(R.drawable.ic_chinese_on);
    	}
    	
    	// Both buttons are redrawn straight away, since a listener calls this after changing the
    	// setting.
    	englishButton.invalidate();
    	chineseButton.invalidate();
    }
    
    final void updateMusicButton() {
    	// The view is looked up again on each call rather than relying on the field being set.
    	musicButton = (ImageView) rootView.findViewById(R.id.btn_music);
    	
    	if (AppSettings.getInstance().isMusicOn()) {
    		musicButton.setImageResource(R.drawable.ic_music_on);
    	} else {
    		musicButton.setImageResource(R.drawable.ic_music_off);
    	}
    	
    	musicButton.invalidate();
    }
}
