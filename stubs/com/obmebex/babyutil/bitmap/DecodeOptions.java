/* Small working replacement of the babyutil bitmap library: how BitmapDecoder decodes. */
package com.obmebex.babyutil.bitmap;

public class DecodeOptions {

	public int sampleSize;
	public int cornerRadius;
}
