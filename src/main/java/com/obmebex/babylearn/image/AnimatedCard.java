/*
 * Extends Card with frame data for an animated picture: an asset directory, the frame numbers in
 * play order and the time each frame stays on screen.
 */
package com.obmebex.babylearn.image;

/**
 * A card whose picture is a frame animation read from an asset directory.
 */
public class AnimatedCard extends Card {

	private final String directory;
	private final int[] frameIndices;
	private final int frameDuration;

	public AnimatedCard(String name, String englishText, String chineseText, String assetPath,
			String englishAudioPath, String chineseAudioPath, String soundEffectPath,
			boolean customizable, String directory, int[] frameIndices, int frameDuration) {
		super(name, englishText, chineseText, assetPath, englishAudioPath, chineseAudioPath,
				soundEffectPath, customizable);
		this.directory = directory;
		// The array is stored as given and returned as-is by getFrameIndices, so changes through
		// either reference show up in both.
		this.frameIndices = frameIndices;
		// For example, indices {1, 2, 3, 2} with a duration of 100 show four frames, making one
		// 400 ms cycle.
		this.frameDuration = frameDuration;
	}

	public String getDirectory() {
		return directory;
	}

	/**
	 * 1-based frame numbers, in play order.
	 */
	public int[] getFrameIndices() {
		return frameIndices;
	}

	/**
	 * Milliseconds per frame.
	 */
	public int getFrameDuration() {
		return frameDuration;
	}
}
