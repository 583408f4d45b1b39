/* Small working replacement of the babyutil bitmap library: decodes a stream, sampled down and
   with rounded corners as asked. */
package com.obmebex.babyutil.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.io.IOException;
import java.io.InputStream;

import com.obmebex.babyutil.common.ErrorLogger;

public class BitmapDecoder {

	public static Bitmap decode(InputStream stream, DecodeOptions options) {
		if (stream == null) {
			return null;
		}
		try {
			BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
			if (options.sampleSize > 0) {
				factoryOptions.inSampleSize = options.sampleSize;
			}
			Bitmap bitmap = BitmapFactory.decodeStream(stream, null, factoryOptions);
			if (bitmap == null || options.cornerRadius <= 0) {
				return bitmap;
			}
			Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			new Canvas(rounded).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					options.cornerRadius, options.cornerRadius, paint);
			bitmap.recycle();
			return rounded;
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				ErrorLogger.log(e);
			}
		}
	}
}
