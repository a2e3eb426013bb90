package com.zentarix.textoverphoto.customview.stickerpro;

import android.graphics.drawable.Drawable;

/**
 * A handle drawn at one corner of the current sticker. Gravity picks the corner: 0 left-top,
 * 1 right-top, 2 left-bottom, 3 right-bottom.
 */
public class BitmapStickerIcon {

    final Drawable drawable;
    final int gravity;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}
