/* Small working replacement of the app.core context library: holds the application Context. */
package app.core.context;

import android.content.Context;

public class ContextProvider {

	private static Context context;

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context c) {
		context = c;
	}
}
