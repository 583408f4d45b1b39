/*
 * Computes the pixel size of a square grid cell by reading the default display's width on every
 * call and sharing it among the requested columns; a lazily created single instance keeps the last
 * measured width and height.
 */
package com.obmebex.babylearn;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import app.core.context.ContextProvider;
import com.xue.kogx.learn.R;

/**
 * Computes square grid cell sizes from the current screen width.
 */
public class GridSizer {

	private int screenWidth, screenHeight;

	private static GridSizer instance;

	public static GridSizer getInstance() {
		if (instance == null) {
			instance = new GridSizer();
		}
		return instance;
	}

	public Point computeCellSize(int orientation, int columns) {
		Point point = new Point();

		Display display = ((WindowManager) ContextProvider.getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		// A single column takes the whole screen width with no gaps at all.
		if (columns == 1) {
			point.x = screenWidth;
		} else {
			// Share the width between the columns, leaving a gap around each.
			int gap = ContextProvider.getContext().getResources()
					.getDimensionPixelSize(R.dimen.medium_gap);
			// Example: a width of 1080, 3 columns and a gap of 20 give (1080 - 20 * 4) / 3 = 333.
			// Integer division drops the remainder.
			point.x = (screenWidth - gap * (columns + 1)) / columns;
		}

		// Height copies width, so the cell is square.
		point.y = point.x;

		return point;

	}
}
