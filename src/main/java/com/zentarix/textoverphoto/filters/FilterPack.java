package com.zentarix.textoverphoto.filters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters offered on the filter screen, in display order. Each call builds new Filter objects.
 * The names are fixed, so context is not needed to build them.
 */
public class FilterPack {

    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Bright").brightness(40));
        filters.add(new Filter("Dark").brightness(-40));
        filters.add(new Filter("Punch").contrast(1.5f));
        filters.add(new Filter("Soft").contrast(0.7f).brightness(15));
        filters.add(new Filter("Vivid").saturation(1.8f));
        filters.add(new Filter("Mono").saturation(0f));
        filters.add(new Filter("Noir").saturation(0f).contrast(1.6f));
        filters.add(new Filter("Sepia").saturation(0f).colorOverlay(0xFF704214, 0.35f));
        filters.add(new Filter("Warm").colorOverlay(0xFFFF9800, 0.2f).saturation(1.2f));
        filters.add(new Filter("Cool").colorOverlay(0xFF2196F3, 0.2f));
        filters.add(new Filter("Rose").colorOverlay(0xFFE91E63, 0.18f).brightness(10));
        filters.add(new Filter("Fade").saturation(0.6f).contrast(0.8f).brightness(25));
        return filters;
    }
}
