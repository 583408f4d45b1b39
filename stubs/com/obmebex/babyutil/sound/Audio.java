/* Small working replacement of the babyutil sound library: one sound asset played with a
   MediaPlayer, one sound at a time per channel. */
package com.obmebex.babyutil.sound;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.context.ContextProvider;
import com.obmebex.babyutil.common.ErrorLogger;

public class Audio {

	private static final Map<Integer, Audio> channels = new HashMap<Integer, Audio>();
	static final Set<Audio> playing = new HashSet<Audio>();

	private final String assetPath;
	private MediaPlayer player;
	private int channel;
	private CompletionListener completionListener;

	public Audio(String assetPath) {
		this.assetPath = assetPath;
	}

	public void play(int channel, PlaybackRequest request) {
		stop();
		Audio current = channels.get(channel);
		if (current != null) {
			current.stop();
		}
		this.channel = channel;
		try {
			AssetFileDescriptor fd = ContextProvider.getContext().getAssets().openFd(assetPath);
			player = new MediaPlayer();
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			player.setLooping(request != null && request.loop);
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					release();
					if (completionListener != null) {
						completionListener.onCompletion(Audio.this);
					}
				}
			});
			player.prepare();
			player.start();
			channels.put(channel, this);
			playing.add(this);
		} catch (IOException e) {
			ErrorLogger.log(e);
			release();
		}
	}

	public void stop() {
		if (player != null) {
			player.stop();
			release();
		}
	}

	public void setCompletionListener(CompletionListener listener) {
		completionListener = listener;
	}

	private void release() {
		if (player != null) {
			player.release();
			player = null;
		}
		if (channels.get(channel) == this) {
			channels.remove(channel);
		}
		playing.remove(this);
	}
}
