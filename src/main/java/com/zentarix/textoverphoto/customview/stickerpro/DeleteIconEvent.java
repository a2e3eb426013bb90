package com.zentarix.textoverphoto.customview.stickerpro;

import android.view.MotionEvent;

/**
 * Removes the current sticker when the handle is released.
 */
public class DeleteIconEvent implements StickerIconEvent {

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
        stickerView.removeCurrentSticker();
    }
}
