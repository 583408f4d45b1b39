/* Small working replacement of the babyutil sound library: told when an Audio finishes playing. */
package com.obmebex.babyutil.sound;

public interface CompletionListener {

	void onCompletion(Audio audio);
}
