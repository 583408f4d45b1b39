/*
 * Displays progress as a horizontal row of goal icons, with the first value of them in the on
 * state and the rest off. Both bitmaps are decoded once in the constructor and shared by every
 * icon, and each setProgress call discards the old icons and rebuilds the row.
 */
package com.obmebex.babylearn.lesson.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xue.kogx.learn.R;
import com.obmebex.babyutil.bitmap.BitmapUtil;

public class LessonPuzzleProgressView extends LinearLayout {
	
	private Context context;
	private Bitmap heartOffBitmap;
	private Bitmap heartOnBitmap;

	public LessonPuzzleProgressView(Context context) {
		this(context, null);
	}

	public LessonPuzzleProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		
		setOrientation(LinearLayout.HORIZONTAL);
		
		heartOffBitmap = BitmapUtil.decodeResource(getResources(), R.drawable.ic_heart_off);
		heartOnBitmap = BitmapUtil.decodeResource(getResources(), R.drawable.ic_heart_on);
	}
	
	public void setProgress(int value, int goal) {
		// Rebuilding keeps the icon count equal to goal even when goal changes between calls;
		// value 2 and goal 3 gives on, on, off. A goal of 0 or less leaves the row empty.
		removeAllViews();
		
		int size = context.getResources().getDimensionPixelSize(R.dimen.medium_button_size);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
		for (int i = 0; i < goal; i++) {
			Bitmap b = (i < value) ? heartOnBitmap : heartOffBitmap;
			ImageView iv = new ImageView(context);
			iv.setImageBitmap(b);
			addView(iv, layoutParams);
		}
		
		invalidate();
	}

}
