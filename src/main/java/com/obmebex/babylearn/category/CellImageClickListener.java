/*
 * Starts the adapter's shakeAnimation on the tapped view. All row images reuse the one instance
 * the adapter holds.
 */
package com.obmebex.babylearn.category;

import android.view.View;

/**
 * Shakes a row image when it is tapped.
 */
class CellImageClickListener implements View.OnClickListener {

	final CategoryAdapter adapter;
	
	CellImageClickListener(CategoryAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		v.startAnimation(adapter.shakeAnimation);
	}

}
