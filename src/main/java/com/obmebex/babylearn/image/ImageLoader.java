/*
 * Turns a card into image data. openStream picks a custom file on disk when one exists and
 * otherwise the card's bundled asset. The loaders decode that stream through BitmapDecoder with
 * sample-size and corner-radius options. loadDrawable chooses a single rounded bitmap, or, for
 * animated cards, a frame animation built from numbered JPEG assets in the card's directory.
 * Devices whose capability value is below 500 get sample size 2. I/O failures are logged and give
 * a null stream or a null animation instead of an exception.
 */
package com.obmebex.babylearn.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.core.context.ContextProvider;
import com.xue.kogx.learn.R;
import com.obmebex.babylearn.makecard.CustomCardHelper;
import com.obmebex.babyutil.bitmap.BitmapDecoder;
import com.obmebex.babyutil.bitmap.DecodeOptions;
import com.obmebex.babyutil.common.ErrorLogger;
import com.obmebex.babyutil.device.DeviceInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads images for an item.
 */
public class ImageLoader {

	/**
	 * Gets input stream from a card; can be from asset or from disk.
	 */
	public static InputStream openStream(Card card) {
		// Stays null when opening fails, and callers pass it straight to BitmapDecoder.
		InputStream stream = null;

		try {
			if (card.isCustomizable()) {
				File file = CustomCardHelper.getCustomFile(card);
				// A customizable card falls back to its asset when its custom file doesn't exist.
				if (file.exists()) {
					stream = new FileInputStream(file);
				} else {
					stream = ContextProvider.getContext().getAssets().open(card.getAssetPath());
				}
			} else {
				stream = ContextProvider.getContext().getAssets().open(card.getAssetPath());
			}
		} catch (IOException e) {
			ErrorLogger.log(e);
		}
		return stream;
	}

	/**
	 * @param sampleSize
	 *            Bitmap factory sample size option.
	 */
	public static Bitmap loadBitmap(Card card, int sampleSize) {
		DecodeOptions options = new DecodeOptions();
		// Only the sample size is set here; unlike loadRoundedBitmap, no corner radius is applied.
		options.sampleSize = sampleSize;
		return BitmapDecoder.decode(openStream(card), options);
	}

	public static Bitmap loadRoundedBitmap(Card card) {
		DecodeOptions options = new DecodeOptions();
		options.cornerRadius = ContextProvider.getContext()
				.getResources()
				.getDimensionPixelSize(R.dimen.image_corner_radius);

		// Downsample the image when the device value is below 500.
		if (DeviceInfo.getCapability() < 500) {
			options.sampleSize = 2;
		}

		return BitmapDecoder.decode(openStream(card), options);
	}

	public static Drawable loadDrawable(Card card) {
		// Checked first, so animated cards never go through loadRoundedBitmap.
		if (card instanceof AnimatedCard) {
			return loadAnimation((AnimatedCard) card);
		} else {
			return new BitmapDrawable(ContextProvider.getContext().getResources(),
					loadRoundedBitmap(card));
		}
	}

	public static AnimationDrawable loadAnimation(AnimatedCard card) {

		String directory = card.getDirectory();
		AnimationDrawable animation = null;

		try {
			int[] frames = card.getFrameIndices();

			// The largest frame number sizes the array, because frame n is stored at index n - 1.
			// For example, frames {1, 3, 2, 3} give an array of length 3.
			int frameNumber = 0;
			for (int i = 0; i < frames.length; i++) {
				if (frames[i] > frameNumber) {
					frameNumber = frames[i];
				}
			}

			BitmapDrawable[] bitmaps = new BitmapDrawable[frameNumber];

			Resources res = ContextProvider.getContext().getResources();

			// A number listed twice is decoded twice, and the later drawable replaces the earlier
			// one.
			for (int i = 0; i < frames.length; i++) {
				// Frame 3 in directory d is read from the asset d/3.jpg.
				String filename = directory + "/" + frames[i] + ".jpg";
				InputStream stream = ContextProvider.getContext().getAssets().open(filename);

				DecodeOptions options = new DecodeOptions();

				// Downsample the image when the device value is below 500.
				if (DeviceInfo.getCapability() < 500) {
					options.sampleSize = 2;
				}

				options.cornerRadius = ContextProvider.getContext()
						.getResources()
						.getDimensionPixelSize(R.dimen.image_corner_radius);

				Bitmap bitmap = BitmapDecoder.decode(stream, options);
				bitmaps[frames[i] - 1] = new BitmapDrawable(res, bitmap);
			}

			// Created only after every frame has decoded; an IOException on any frame leaves the
			// result null.
			animation = new AnimationDrawable();

			// Frames are added in list order, not numeric order, and a repeated number reuses one
			// drawable; {1, 3, 2, 3} plays 1, 3, 2, 3.
			for (int i = 0; i < frames.length; i++) {
				int frameIndex = frames[i] - 1;
				if (bitmaps[frameIndex] != null) {
					int duration = card.getFrameDuration();
					// Dwell on the first frame for longer.
					if (i == 0) {
						// With a frame duration of 100 ms, the first listed frame shows for 300 ms
						// and each of the others for 100 ms.
						duration += 200;
					}
					animation.addFrame(bitmaps[frameIndex], duration);
				}
			}
		} catch (IOException e) {
			ErrorLogger.log(e);
		}
		return animation;
	}
}
