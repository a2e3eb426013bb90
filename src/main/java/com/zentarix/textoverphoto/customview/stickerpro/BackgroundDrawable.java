package com.zentarix.textoverphoto.customview.stickerpro;

import android.graphics.drawable.GradientDrawable;

/**
 * A GradientDrawable that also hands back its fill color and the height given to setSize.
 * Used behind text stickers and as a plain view background.
 */
public class BackgroundDrawable extends GradientDrawable {

    private int bkgColor;

    @Override
    public void setColor(int argb) {
        super.setColor(argb);
        bkgColor = argb;
    }

    public int getBkgColor() {
        return bkgColor;
    }

    /**
     * The height given to setSize, or -1 before any.
     */
    public int getHeight() {
        return getIntrinsicHeight();
    }
}
