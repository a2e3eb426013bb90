/*
 * Robolectric test of the editor's art-word tools: it writes a photo, opens the editor, adds an
 * art-word sticker through EventBus and taps it so that the art tools appear. The test then picks
 * colours from the colour list and drags the single shared slider, switching between the text,
 * background and border tabs, each of which sets that slider's label, maximum and position. What
 * the sticker actually paints is read through Drawn, a Canvas subclass that records the paint
 * given to its round-rect and bitmap calls. The order of steps matters, because each tab's checks
 * depend on values set on the earlier tabs.
 */
package com.zentarix.textoverphoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.TestSupport;
import com.zentarix.textoverphoto.customview.stickerpro.ArtWordSticker;
import com.zentarix.textoverphoto.customview.stickerpro.StickerView;
import com.zentarix.textoverphoto.data.ArtMideaWord;
import com.zentarix.textoverphoto.utility.AppMideaConstant;
import com.zentarix.textoverphoto.utility.MessageMideaEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainMideaActivityArtToolsTest {

    /**
     * Kept in a field so tearDown can destroy it; it is null if setup failed.
     */
    private ActivityController<MainMideaActivity> editor;
    private MainMideaActivity main;

    @After
    public void tearDown() {
        if (editor != null) editor.destroy();
        // The photo file is removed so the next test starts from the photo it writes itself.
        new File(AppMideaConstant.MAIN_PHOTO_PATH).delete();
    }

    @Test
    public void artToolsRecolourTheSelectedArtWord() throws Exception {
        ArtWordSticker sticker = addArtWordAndTapIt();
        ArtMideaWord word = sticker.getArtWord();
        SeekBar slider = main.findViewById(R.id.seekBarAlphaText);
        TextView sliderName = main.findViewById(R.id.tvNameSeekbar);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutEditArtTool).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llEditorColor).getVisibility());
        assertTrue(main.findViewById(R.id.layoutTextColor).isSelected());

        // Text tab: the picked colour becomes a SRC_ATOP filter on the word's image, and the
        // slider position becomes the image's alpha.
        pickColor(5);
        slide(slider, 0.8f);
        int textColor = color(5);
        int textAlpha = slider.getProgress();
        // A range rather than an exact value allows for rounding in where the thumb lands; 0.8 of
        // a 0–255 track is about 204.
        assertTrue(textAlpha > 150 && textAlpha < 255);
        Drawn drawn = Drawn.of(sticker);
        assertEquals(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP), drawn.imageFilter);
        assertEquals(textAlpha, drawn.imageAlpha);

        // The background tab resets the slider to 0; the background colour and alpha change here
        // while the text alpha stays as it was.
        click(R.id.layoutBackground);
        assertTrue(main.findViewById(R.id.layoutBackground).isSelected());
        assertEquals(0, slider.getProgress());
        pickColor(20);
        slide(slider, 0.25f);
        int bgAlpha = slider.getProgress();
        assertEquals(color(20), word.bgColor);
        assertEquals(textAlpha, word.textAlpha);
        // The picker starts from the background colour on this tab, so OK keeps it.
        pickColor(0);
        okPicker();
        assertEquals(color(20), word.bgColor);
        drawn = Drawn.of(sticker);
        // The background fill uses the background colour with the slider's alpha, packed as ARGB.
        assertEquals(withAlpha(color(20), bgAlpha), drawn.fillColor);

        // On the border tab the slider runs from 0 to 150, starts at 50 and sets the corner
        // radius.
        click(R.id.layoutBorder);
        assertEquals(main.getString(R.string.border), sliderName.getText().toString());
        assertEquals(150, slider.getMax());
        assertEquals(50, slider.getProgress());
        pickColor(40);
        slide(slider, 0.8f);
        int radius = slider.getProgress();
        assertNotEquals(50, radius);
        drawn = Drawn.of(sticker);
        // The border stroke uses the border colour with the text tab's alpha, not the background
        // alpha.
        assertEquals(withAlpha(color(40), textAlpha), drawn.strokeColor);
        assertEquals(radius, drawn.strokeRadius, 0.01f);
        // The same radius rounds both the border and the background fill.
        assertEquals(radius, drawn.fillRadius, 0.01f);

        // Going back to the text tab restores its maximum of 255 and the alpha set earlier.
        click(R.id.layoutTextColor);
        assertEquals(main.getString(R.string.alpha), sliderName.getText().toString());
        assertEquals(255, slider.getMax());
        assertEquals(textAlpha, slider.getProgress());
    }

    private ArtWordSticker addArtWordAndTapIt() throws Exception {
        // The photo must exist before setup, because the editor loads it as it starts.
        TestSupport.writePhoto(AppMideaConstant.MAIN_PHOTO_PATH, 400, 300, Color.BLUE);
        editor = Robolectric.buildActivity(MainMideaActivity.class).setup();
        main = editor.get();
        ImageView photo = main.findViewById(R.id.imageView);
        TestSupport.idleUntil("photo shown", () -> photo.getDrawable() != null && photo.getWidth() > 0);

        EventBus.getDefault().post(new MessageMideaEvent("ADD_ART_WORD", "artword/love/love_1.png"));
        StickerView stickerView = main.findViewById(R.id.stickerView);
        // Read straight after posting, with no looper idle, so the event has to be handled before
        // post returns.
        ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
        float[] p = sticker.getBoundPoints();
        long t = SystemClock.uptimeMillis();
        // The tap lands at the midpoint of the point pairs at indices 0–1 and 6–7; a down and an
        // up at the same spot 50 ms apart count as a tap, not a drag.
        float x = (p[0] + p[6]) / 2;
        float y = (p[1] + p[7]) / 2;
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return sticker;
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickColor(int position) {
        RecyclerView colors = main.findViewById(R.id.rvColor);
        // Scrolling and then idling makes sure the holder at this position is bound, because
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        colors.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        colors.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void okPicker() {
        // The latest alert dialog is the colour picker that picking position 0 opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the slider's thumb to the given fraction of its track, as a finger would. */
    private static void slide(SeekBar bar, float fraction) {
        // Places x along the track inside the padding; for example, width 500 with 20 px of
        // padding on each side and fraction 0.8 gives 20 + 0.8 × 460 = 388.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int color(int position) {
        // Parses the hex string at the given position in the same colour table the list shows.
        return Color.parseColor(AppMideaConstant.COLLAGE_COLOR_BKG[position]);
    }

    private static int withAlpha(int color, int alpha) {
        // Replaces the top byte with the alpha; for example, 0xFF112233 with alpha 64 gives
        // 0x40112233.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * What an art word draws: its background fill, its border stroke and its image. Taken at
     * each call because the sticker reuses one Paint for all of them.
     */
    private static class Drawn extends Canvas {
        int fillColor;
        float fillRadius;
        int strokeColor;
        float strokeRadius;
        ColorFilter imageFilter;
        int imageAlpha;

        Drawn() {
            // A 400×400 backing bitmap so the Canvas can be built; the overridden calls never draw
            // into it.
            super(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        }

        static Drawn of(ArtWordSticker sticker) {
            Drawn canvas = new Drawn();
            sticker.draw(canvas);
            return canvas;
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            // A FILL round rect is the background, and any other style is the border stroke; only
            // the last call of each kind is kept.
            if (paint.getStyle() == Paint.Style.FILL) {
                fillColor = argb(paint);
                fillRadius = rx;
            } else {
                strokeColor = argb(paint);
                strokeRadius = rx;
            }
        }

        private static int argb(Paint paint) {
            // Packs the paint's own alpha into its colour, so results compare directly with
            // withAlpha values.
            return withAlpha(paint.getColor(), paint.getAlpha());
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
            imageFilter = paint.getColorFilter();
            imageAlpha = paint.getAlpha();
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            // Sends the float-position draw to the same recorder, so the image's paint is captured
            // whichever overload the sticker calls.
            drawBitmap(bitmap, null, (Rect) null, paint);
        }
    }
}
