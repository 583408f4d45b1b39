/*
 * Switches the app language to English and refreshes the home screen's language buttons.
 */
package com.obmebex.babylearn.home;

import android.view.View;

import com.obmebex.babylearn.AppSettings;

class EnglishClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	
	EnglishClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Language 1 is English.
		AppSettings.getInstance().setLanguage(1);
		// The buttons are redrawn from the value just set.
		fragment.updateLanguageButtons();
	}

}
