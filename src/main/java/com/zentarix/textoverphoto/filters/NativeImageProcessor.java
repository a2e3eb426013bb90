package com.zentarix.textoverphoto.filters;

/**
 * JNI entry points of libNativeImageProcessor. Each works in place on an ARGB pixel array of
 * width * height and keeps alpha. The library is loaded by FilterMideaActivity, not here, so it is
 * tied to a single class loader.
 */
public class NativeImageProcessor {

    /**
     * Adds value (-255..255) to red, green and blue.
     */
    public static native void doBrightness(int[] pixels, int value, int width, int height);

    /**
     * Scales each channel's distance from mid grey; 1 leaves the image as it is.
     */
    public static native void doContrast(int[] pixels, float factor, int width, int height);

    /**
     * 0 makes the image grey, 1 leaves it as it is, above 1 makes colours stronger.
     */
    public static native void doSaturation(int[] pixels, float level, int width, int height);

    /**
     * Blends the colour over every pixel; alpha 0 leaves the image, 1 covers it.
     */
    public static native void doColorOverlay(int[] pixels, int red, int green, int blue, float alpha, int width, int height);
}
