/* Small working replacement of the babyutil activity library: unhooks a finished screen's
   views so their bitmaps can be freed. */
package com.obmebex.babyutil.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

public class ActivityHelper {

	public static void release(Activity activity) {
		releaseView(activity.getWindow().getDecorView());
	}

	public static void releaseView(View view) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		}
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		// AdapterView throws on setOnClickListener.
		if (view.isClickable() && !(view instanceof AdapterView)) {
			view.setOnClickListener(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				releaseView(group.getChildAt(i));
			}
		}
	}
}
