package com.zentarix.textoverphoto.customview.stickerpro;

import android.view.MotionEvent;

/**
 * What a handle does while it is pressed, dragged and released.
 */
public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
