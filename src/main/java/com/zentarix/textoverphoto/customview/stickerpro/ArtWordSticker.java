package com.zentarix.textoverphoto.customview.stickerpro;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.zentarix.textoverphoto.data.ArtMideaWord;

/**
 * An art word: its drawable tinted with the word's text color and alpha, over a rounded
 * background in the word's background color and alpha, framed in its border color.
 */
public class ArtWordSticker extends Sticker {

    /** Border width in px, as in the art editor's preview. */
    private static final float BORDER_WIDTH = 10;

    private ArtMideaWord artWord;
    private Drawable drawable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArtWordSticker(ArtMideaWord artWord, Drawable drawable) {
        this.artWord = artWord;
        this.drawable = drawable;
    }

    public ArtMideaWord getArtWord() {
        return artWord;
    }

    public void setArtWord(ArtMideaWord artWord) {
        this.artWord = artWord;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        // Inset by half the border so the whole frame stays inside the sticker's box.
        RectF rect = new RectF(BORDER_WIDTH / 2, BORDER_WIDTH / 2, getWidth() - BORDER_WIDTH / 2, getHeight() - BORDER_WIDTH / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(artWord.bgColor);
        paint.setAlpha(artWord.bgAlpha);
        canvas.drawRoundRect(rect, artWord.radius, artWord.radius, paint);

        // The frame fades with the text, and the default border color 0 draws nothing.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(BORDER_WIDTH);
        paint.setColor(artWord.borderColor);
        paint.setAlpha(Color.alpha(artWord.borderColor) * artWord.textAlpha / 255);
        canvas.drawRoundRect(rect, artWord.radius, artWord.radius, paint);

        // Tinted on each draw, since the word's colors change without a new drawable.
        drawable.setColorFilter(artWord.textColor, PorterDuff.Mode.SRC_ATOP);
        drawable.setAlpha(artWord.textAlpha);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
