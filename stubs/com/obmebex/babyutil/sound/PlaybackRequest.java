/* Small working replacement of the babyutil sound library: options for one play. */
package com.obmebex.babyutil.sound;

public class PlaybackRequest {

	public boolean loop;
}
