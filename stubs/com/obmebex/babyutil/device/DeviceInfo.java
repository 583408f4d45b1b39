/* Small working replacement of the babyutil device library: how much memory an app may use. */
package com.obmebex.babyutil.device;

import android.app.ActivityManager;
import android.content.Context;

import app.core.context.ContextProvider;

public class DeviceInfo {

	/** The memory class of the device, in MB. */
	public static int getCapability() {
		ActivityManager manager = (ActivityManager) ContextProvider.getContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		return manager.getMemoryClass();
	}
}
