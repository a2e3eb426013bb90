package com.zentarix.textoverphoto.customview.stickerpro;

import android.view.MotionEvent;

/**
 * Turns the current sticker back to 0 degrees when the handle is released.
 */
public class ResetRotationEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        // Acts on release only.
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // Acts on release only.
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.resetCurrentStickerRotation();
    }
}
