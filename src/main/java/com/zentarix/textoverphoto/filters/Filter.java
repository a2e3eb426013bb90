package com.zentarix.textoverphoto.filters;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A named list of pixel steps applied in the order they were added. A Filter without steps leaves
 * the image unchanged.
 */
public class Filter {
    private String name;
    private final List<SubFilter> subFilters = new ArrayList<>();

    public Filter() {
    }

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Filter brightness(final int value) {
        subFilters.add((pixels, width, height) -> NativeImageProcessor.doBrightness(pixels, value, width, height));
        return this;
    }

    public Filter contrast(final float factor) {
        subFilters.add((pixels, width, height) -> NativeImageProcessor.doContrast(pixels, factor, width, height));
        return this;
    }

    public Filter saturation(final float level) {
        subFilters.add((pixels, width, height) -> NativeImageProcessor.doSaturation(pixels, level, width, height));
        return this;
    }

    public Filter colorOverlay(final int color, final float alpha) {
        subFilters.add((pixels, width, height) -> NativeImageProcessor.doColorOverlay(pixels,
                Color.red(color), Color.green(color), Color.blue(color), alpha, width, height));
        return this;
    }

    /**
     * Filters inputImage in place, so it must be mutable, and returns it. The pixels are read once,
     * passed through every step and written back once.
     */
    public Bitmap processFilter(Bitmap inputImage) {
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        for (SubFilter subFilter : subFilters) {
            subFilter.process(pixels, width, height);
        }
        inputImage.setPixels(pixels, 0, width, 0, 0, width, height);
        return inputImage;
    }

    /**
     * One step, working in place on the ARGB pixels.
     */
    interface SubFilter {
        void process(int[] pixels, int width, int height);
    }
}
