/* Small working replacement of the babyutil device library: screen size class. */
package com.obmebex.babyutil.device;

import android.content.res.Configuration;

import app.core.context.ContextProvider;

public class DeviceUtil {

	public static boolean isLargeScreen() {
		int size = ContextProvider.getContext().getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
