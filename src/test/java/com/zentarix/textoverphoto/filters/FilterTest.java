/*
 * Tests run Filter steps on a one-row bitmap of chosen pixels. assertPixels requires processFilter
 * to return that same bitmap and compares the result pixel for pixel. Before each test the native
 * library is loaded through the filter screen's class.
 */
package com.zentarix.textoverphoto.filters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native pixel rules, run through Filter.processFilter on pixels of known value. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Before
    public void loadNativeLibrary() throws Exception {
        // The filter screen's class loads the library, once per class loader.
        Class.forName("com.zentarix.textoverphoto.activity.FilterMideaActivity", true, getClass().getClassLoader());
    }

    @Test
    public void brightnessAndContrastClampEachChannelAndKeepAlpha() {
        // Brightness 40 adds 40 to R, G and B: 0xF0 clamps to 0xFF, 0x10 becomes 0x38, 0x0A
        // becomes 0x32, and alpha 0x80 is untouched.
        assertPixels(new Filter().brightness(40), new int[]{0x80F0100A}, new int[]{0x80FF3832});
        assertPixels(new Filter().brightness(-40), new int[]{0x80F0100A}, new int[]{0x80C80000});
        // Contrast scales each channel's distance from 128: 200 gives (200-128)*1.5+128 = 236
        // (0xEC), 20 falls below 0 to 0, and 250 rises past 255 to 255.
        assertPixels(new Filter().contrast(1.5f), new int[]{0x40C814FA}, new int[]{0x40EC00FF});
        // At 0.5 the fractions are dropped: 255 gives 191.5, stored as 0xBF, and 0x21 gives 80.5,
        // stored as 0x50.
        assertPixels(new Filter().contrast(0.5f), new int[]{0xFF00FF21}, new int[]{0xFF40BF50});
    }

    @Test
    public void saturationMovesFromLumaAndOverlayBlendsKeepingAlpha() {
        // Saturation 0 turns each pixel into its luma, so pure red becomes 76 (0x4C) on every
        // channel.
        assertPixels(new Filter().saturation(0f), new int[]{0xFFFF0000, 0x80FFFFFF}, new int[]{0xFF4C4C4C, 0x80FFFFFF});
        // Luma of C8,64,32 is about 124; doubling each channel's distance from it gives 276
        // (clamped to 255), 75 (0x4B) and below 0 (clamped to 0).
        assertPixels(new Filter().saturation(2f), new int[]{0xFFC86432}, new int[]{0xFFFF4B00});
        // Overlay moves each channel toward the colour by the amount and drops the fraction: 0x64
        // moves halfway to 255, giving 177 (0xB1).
        assertPixels(new Filter().colorOverlay(0xFFFFFFFF, 0.5f), new int[]{0x40006496}, new int[]{0x407FB1CA});
        assertPixels(new Filter().colorOverlay(0xFF704214, 0f), new int[]{0xFF336699}, new int[]{0xFF336699});
    }

    @Test
    public void stepsRunInTheOrderAddedAndNoStepsChangeNothing() {
        // Brightness first takes 100 to 200, which contrast 2 pushes past 255; the other order gives 172.
        assertPixels(new Filter("x").brightness(100).contrast(2f), new int[]{0xFF646464}, new int[]{0xFFFFFFFF});
        // A filter with no steps leaves every pixel as it was, alpha included.
        assertPixels(new Filter(), new int[]{0x80F0100A, 0x00000000, 0xFFFFFFFF}, new int[]{0x80F0100A, 0x00000000, 0xFFFFFFFF});
    }

    private static void assertPixels(Filter filter, int[] pixels, int[] expected) {
        Bitmap bitmap = Bitmap.createBitmap(pixels.length, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, pixels.length, 0, 0, pixels.length, 1);
        // processFilter must write into the bitmap it is given and return that same object.
        assertSame("filtered in place", bitmap, filter.processFilter(bitmap));
        int[] result = new int[pixels.length];
        bitmap.getPixels(result, 0, pixels.length, 0, 0, pixels.length, 1);
        assertArrayEquals(expected, result);
    }
}
