/* Small working replacement of the babyutil layout library: places views in a FrameLayout by
   coordinates of a base canvas scaled to the screen. */
package com.obmebex.babyutil.layout;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class ScaleLayoutHelper {

	private int baseWidth;
	private int baseHeight;

	public void setBaseSize(int width, int height) {
		baseWidth = width;
		baseHeight = height;
	}

	public void place(View view, int x, int y, int width, int height, boolean keepAspect) {
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		float scaleX = (float) metrics.widthPixels / baseWidth;
		float scaleY = (float) metrics.heightPixels / baseHeight;
		if (keepAspect) {
			scaleX = Math.min(scaleX, scaleY);
			scaleY = scaleX;
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(width * scaleX),
				Math.round(height * scaleY), Gravity.TOP | Gravity.LEFT);
		params.leftMargin = Math.round(x * scaleX);
		params.topMargin = Math.round(y * scaleY);
		view.setLayoutParams(params);
	}
}
