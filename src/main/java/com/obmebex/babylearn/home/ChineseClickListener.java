/*
 * Switches the app language to Chinese and refreshes the home screen's language buttons.
 */
package com.obmebex.babylearn.home;

import android.view.View;

import com.obmebex.babylearn.AppSettings;

class ChineseClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	
	ChineseClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Language 2 is Chinese.
		AppSettings.getInstance().setLanguage(2);
		// The buttons are redrawn from the value just set.
		fragment.updateLanguageButtons();
	}

}
