package com.zentarix.textoverphoto.customview.stickerpro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text sticker. Its size comes from a size drawable (the one given at construction or by
 * setBackgroundDrawableFirst); a visible background exists only once setBackgroundDrawable
 * attaches one. The text is laid out to fit that size, shrinking from the maximum text size.
 */
public class TextSticker extends Sticker {

    /** Smallest text size resizeText goes down to, in sp. */
    private static final float MIN_TEXT_SIZE_SP = 6;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float minTextSize;
    private BackgroundDrawable sizeDrawable;
    private BackgroundDrawable backgroundDrawable;
    private StaticLayout staticLayout;
    private CharSequence text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float maxTextSize;
    private float realTextSize;
    private int line = 1;
    private float strokeWidth;
    private int strokeColor;
    private float shadowDxDy;
    private int shadowColor;
    // Style flags only; the editor sets the matching paint options itself.
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean strike;

    public TextSticker(Context context, BackgroundDrawable sizeDrawable) {
        this.sizeDrawable = sizeDrawable;
        minTextSize = MIN_TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public int getWidth() {
        return sizeDrawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return sizeDrawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            backgroundDrawable.draw(canvas);
        }
        // Vertically centred in the sticker.
        canvas.translate(0, (getHeight() - staticLayout.getHeight()) / 2f);
        if (strokeWidth > 0) {
            // The outline goes under the fill, in the stroke color at the text's alpha.
            int color = textPaint.getColor();
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(strokeWidth);
            textPaint.setColor(strokeColor);
            textPaint.setAlpha(Color.alpha(color));
            staticLayout.draw(canvas);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(color);
        }
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Lays the text out across the sticker's width, stepping the text size down from the maximum
     * until the lines fit its height.
     */
    public void resizeText() {
        float size = maxTextSize;
        textPaint.setTextSize(size);
        staticLayout = makeLayout();
        while (staticLayout.getHeight() > getHeight() && size > minTextSize) {
            size = Math.max(minTextSize, size - 1);
            textPaint.setTextSize(size);
            staticLayout = makeLayout();
        }
        realTextSize = size;
    }

    private StaticLayout makeLayout() {
        // Without the font's extra top and bottom padding, as the editor sizes the box from the
        // text's bounds plus a margin; with it, even one line comes out below the size asked for.
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(0, getWidth()))
                .setAlignment(alignment)
                .setIncludePad(false)
                .build();
    }

    public TextSticker setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public TextSticker setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        return this;
    }

    public float getRealTextSize() {
        return realTextSize;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    public TextSticker setLine(int line) {
        this.line = line;
        return this;
    }

    public int getLine() {
        return line;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public boolean getBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean getItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean getUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public boolean getStrike() {
        return strike;
    }

    public void setStrike(boolean strike) {
        this.strike = strike;
    }

    public TextSticker setStroke(float width, int strokeColor, int textColor) {
        this.strokeWidth = width;
        this.strokeColor = strokeColor;
        textPaint.setColor(textColor);
        return this;
    }

    /**
     * Drops the outline but keeps the given color as the stroke color.
     */
    public void clearStroke(int strokeColor) {
        this.strokeWidth = 0;
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * The editor passes one value for radius and both offsets, kept as the shadow's size.
     */
    public void setShadowLayer(float radius, float dx, float dy, int color) {
        textPaint.setShadowLayer(radius, dx, dy, color);
        shadowDxDy = dx;
        shadowColor = color;
    }

    public void clearShadowLayer() {
        textPaint.clearShadowLayer();
        shadowDxDy = 0;
        shadowColor = 0;
    }

    public float getShadowDxDy() {
        return shadowDxDy;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public BackgroundDrawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    /**
     * Attaches a visible background, which also gives the sticker its size.
     */
    public TextSticker setBackgroundDrawable(BackgroundDrawable drawable) {
        backgroundDrawable = drawable;
        sizeDrawable = drawable;
        return this;
    }

    /**
     * Sets only the drawable that gives the sticker its size. It is drawn only when it is also
     * the attached background.
     */
    public TextSticker setBackgroundDrawableFirst(BackgroundDrawable drawable) {
        sizeDrawable = drawable;
        return this;
    }
}
