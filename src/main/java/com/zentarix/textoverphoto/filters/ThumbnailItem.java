/*
 * Pairs a thumbnail bitmap, null until set, with its own filter.
 */
package com.zentarix.textoverphoto.filters;

import android.graphics.Bitmap;

public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;

    public ThumbnailItem() {
        image = null;
        filter = new Filter();
    }
}
