/* Small working replacement of the babyutil sound library: stops every playing Audio. */
package com.obmebex.babyutil.sound;

import java.util.ArrayList;

public class SoundHelper {

	public static void stopAll() {
		for (Audio audio : new ArrayList<Audio>(Audio.playing)) {
			audio.stop();
		}
	}
}
