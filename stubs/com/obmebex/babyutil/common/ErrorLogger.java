/* Small working replacement of the babyutil common library: writes errors to the Android log. */
package com.obmebex.babyutil.common;

import android.util.Log;

public class ErrorLogger {

	private static final String TAG = "babyutil";

	public static void log(Exception e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
