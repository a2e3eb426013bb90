package com.zentarix.textoverphoto.data;

/**
 * One sticker category: its drawables are named key01, key02 … up to size.
 */
public class CategoryMidea {
    public int iconResId;
    public String name;
    public String key;
    public int size;

    public CategoryMidea(int iconResId, String name, String key, int size) {
        this.iconResId = iconResId;
        this.name = name;
        this.key = key;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public int getSize() {
        return size;
    }
}
