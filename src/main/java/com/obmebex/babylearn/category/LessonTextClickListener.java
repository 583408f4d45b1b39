/*
 * Starts the adapter's shakeAnimation on the tapped text. It is the same instance the row images
 * use.
 */
package com.obmebex.babylearn.category;

import android.view.View;

/**
 * Shakes a category's name when it is tapped.
 */
class LessonTextClickListener implements View.OnClickListener {

	final CategoryAdapter adapter;
	
	LessonTextClickListener(CategoryAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		v.startAnimation(adapter.shakeAnimation);
	}

}
