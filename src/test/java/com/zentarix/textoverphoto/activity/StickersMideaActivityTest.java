/*
 * One end-to-end test of the sticker picker. It starts the editor on a written 400x300 photo and
 * taps the sticker tool. It then builds the picker from the intent that tap started and checks the
 * category row, the three-column grid and the category switch. A picked sticker must land on the
 * editor's StickerView, and its right-top handle must mirror it. Both controllers are kept in
 * fields so tearDown can destroy whichever ones were built, and the photo file is removed
 * afterwards.
 */
package com.zentarix.textoverphoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.TestSupport;
import com.zentarix.textoverphoto.customview.stickerpro.DrawableSticker;
import com.zentarix.textoverphoto.customview.stickerpro.Sticker;
import com.zentarix.textoverphoto.customview.stickerpro.StickerView;
import com.zentarix.textoverphoto.utility.AppMideaConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StickersMideaActivityTest {

    private ActivityController<MainMideaActivity> editor;
    private ActivityController<StickersMideaActivity> stickers;

    @After
    public void tearDown() {
        // Either controller stays null if the test fails before it is built, so each is checked
        // before destroy.
        if (stickers != null) stickers.destroy();
        if (editor != null) editor.destroy();
        new File(AppMideaConstant.MAIN_PHOTO_PATH).delete();
    }

    @Test
    public void pickedStickerLandsOnPhotoWithFlipHandle() throws Exception {
        MainMideaActivity main = startEditor();
        main.findViewById(R.id.layoutSticker).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StickersMideaActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent without launching anything, so the picker is
        // built from that intent to receive the same extras.
        stickers = Robolectric.buildActivity(StickersMideaActivity.class, next).setup();
        StickersMideaActivity screen = stickers.get();

        RecyclerView categories = screen.findViewById(R.id.rvCategorySticker);
        RecyclerView grid = screen.findViewById(R.id.rvSticker);
        // Ten categories; the first, selected on open, fills the grid with 60 stickers, emoji01
        // first.
        assertEquals(10, categories.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(60, grid.getAdapter().getItemCount());
        assertEquals(drawable(screen, "emoji01"), shownResId(grid, 0));
        assertSelected(screen, label(categories, 0), true);
        assertSelected(screen, label(categories, 1), false);

        label(categories, 1).performClick();
        // The category click rebinds the grid through posted work, which the idle runs before the
        // counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(33, grid.getAdapter().getItemCount());
        assertEquals(drawable(screen, "acess01"), shownResId(grid, 0));
        assertSelected(screen, label(categories, 0), false);
        assertSelected(screen, label(categories, 1), true);

        // Past the ninth item the number has two digits: position 11 is acess12.
        grid.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(drawable(screen, "acess12"), shownResId(grid, 11));
        grid.findViewHolderForAdapterPosition(11).itemView.performClick();
        assertTrue(screen.isFinishing());

        StickerView stickerView = main.findViewById(R.id.stickerView);
        Sticker sticker = stickerView.getCurrentSticker();
        assertTrue(sticker instanceof DrawableSticker);
        // The picked sticker enters the editor at a width of 96.
        assertEquals(96, sticker.getWidth());

        // The right-top handle of an image sticker mirrors it.
        float[] corners = sticker.getBoundPoints();
        // getBoundPoints returns x,y pairs, so indices 2 and 3 are the second corner's
        // coordinates, where the tap lands.
        tap(stickerView, corners[2], corners[3]);
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        // A scale-x of -1 is a horizontal mirror at unchanged size.
        assertEquals(-1f, values[Matrix.MSCALE_X], 0.001f);
    }

    private MainMideaActivity startEditor() throws Exception {
        // The photo must exist before the editor is built, since the editor reads it at
        // MAIN_PHOTO_PATH.
        TestSupport.writePhoto(AppMideaConstant.MAIN_PHOTO_PATH, 400, 300, Color.BLUE);
        editor = Robolectric.buildActivity(MainMideaActivity.class).setup();
        ImageView photo = editor.get().findViewById(R.id.imageView);
        // A drawable with a nonzero width means the photo is both loaded and laid out, so
        // StickerView has a size to place the sticker in.
        TestSupport.idleUntil("photo shown", () -> photo.getDrawable() != null && photo.getWidth() > 0);
        return editor.get();
    }

    private static int drawable(StickersMideaActivity screen, String name) {
        // getIdentifier returns 0 for an unknown name, which would then fail the equality check
        // against a real resource id.
        return screen.getResources().getIdentifier(name, "drawable", screen.getPackageName());
    }

    private static int shownResId(RecyclerView grid, int position) {
        ImageView image = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivItemSticker);
        // Robolectric's drawable shadow records the resource id the drawable was made from, so the
        // test can compare images by id rather than by pixels.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static TextView label(RecyclerView row, int position) {
        return (TextView) row.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertSelected(StickersMideaActivity screen, TextView label, boolean selected) {
        // Selected labels use the select colour at 15sdp; the others use the normal colour at
        // 12sdp.
        int color = selected ? R.color.color_category_sticker_select : R.color.color_category_sticker_normal;
        int size = selected ? R.dimen._15sdp : R.dimen._12sdp;
        assertEquals(ContextCompat.getColor(screen, color), label.getCurrentTextColor());
        assertEquals(screen.getResources().getDimension(size), label.getTextSize(), 0.01f);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart with one down time, so the view reads
        // them as a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
