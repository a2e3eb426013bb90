package com.zentarix.textoverphoto.styles;

/**
 * One preset text look: text color, outline and shadow. Widths and sizes are in px.
 */
public class Style {

    public int textColor;
    public int strokeWidth;
    public int strokeColor;
    public int shadowColor;
    public int shadowDxDy;

    public int getTextColor() {
        return textColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowDxDy() {
        return shadowDxDy;
    }
}
