package com.zentarix.textoverphoto.filters;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects thumbnails to be filtered. Callers clear it before adding a new set, since the list is
 * static and kept between screens.
 */
public class ThumbnailsManager {
    private static final List<ThumbnailItem> filterThumbs = new ArrayList<>();

    public static void clearThumbs() {
        filterThumbs.clear();
    }

    public static void addThumb(ThumbnailItem thumbnailItem) {
        filterThumbs.add(thumbnailItem);
    }

    /**
     * Scales each added image to thumbnail size and runs it through its filter. Returns a new list,
     * so the caller may add to it while the manager is cleared and filled again.
     */
    public static List<ThumbnailItem> processThumbs(Context context) {
        // 72dp is the thumbnail view's size in list_midea_thumbnail_item.
        int size = Math.round(72 * context.getResources().getDisplayMetrics().density);
        List<ThumbnailItem> processedThumbs = new ArrayList<>();
        for (ThumbnailItem thumb : filterThumbs) {
            // The scaled bitmap may be immutable, and filters write into it, so it is copied.
            Bitmap scaled = Bitmap.createScaledBitmap(thumb.image, size, size, false);
            thumb.image = thumb.filter.processFilter(scaled.copy(Bitmap.Config.ARGB_8888, true));
            processedThumbs.add(thumb);
        }
        return processedThumbs;
    }
}
