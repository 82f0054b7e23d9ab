/*
 * Checks sample sizes for decoding pictures under a pixel budget of size squared.
 */
package com.tool.jipin;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory.Options;

import org.junit.Test;

public class PublicInterfaceTest extends AppTest {
	private int sampleSize(int width, int height, int size) {
		Options options = new Options();
		options.outWidth = width;
		options.outHeight = height;
		return public_interface.computeSampleSize(options, -1, size * size);
	}

	@Test
	public void sampleSizeKeepsPicturesWithinTheirPixelBudget() {
		assertEquals(1, sampleSize(400, 300, 500));
		// 4000×3000 against 250,000 pixels: dividing by 4 leaves 750,000 pixels, while dividing by
		// 8 leaves 187,500.
		assertEquals(8, sampleSize(4000, 3000, 500));
		assertEquals(16, sampleSize(6500, 6500, 500));
	}
}
