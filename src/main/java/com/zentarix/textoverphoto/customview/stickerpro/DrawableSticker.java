/*
 * Gives Sticker the drawable's intrinsic size and paints the drawable through the sticker's
 * matrix.
 */
package com.zentarix.textoverphoto.customview.stickerpro;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An image sticker at the drawable's own size.
 */
public class DrawableSticker extends Sticker {

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        // A drawable with no intrinsic size returns -1 here, which leaves the sticker without a
        // usable box.
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep this sticker's matrix from affecting later drawing on the same
        // canvas.
        canvas.save();
        canvas.concat(getMatrix());
        // The bounds equal the sticker's own box, which the matrix maps onto the view.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
