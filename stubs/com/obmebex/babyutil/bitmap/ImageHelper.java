/* Small working replacement of the babyutil bitmap library: decodes an image from the assets. */
package com.obmebex.babyutil.bitmap;

import android.graphics.Bitmap;

import java.io.IOException;

import app.core.context.ContextProvider;
import com.obmebex.babyutil.common.ErrorLogger;

public class ImageHelper {

	public static Bitmap loadAssetBitmap(String path) {
		try {
			return BitmapDecoder.decode(ContextProvider.getContext().getAssets().open(path),
					new DecodeOptions());
		} catch (IOException e) {
			ErrorLogger.log(e);
			return null;
		}
	}
}
