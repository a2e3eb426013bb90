/*
 * Tests the art chooser together with the main editor, with ShadowAssetFolders installed so
 * listing the art assets yields category folders. The first test opens the chooser from the
 * editor's art button, checks the category and image lists, switches category and picks an image,
 * then reads the new ArtWordSticker off the editor's StickerView. The second adds a word,
 * recolours it with the editor's colour strip, reopens the chooser through the sticker's edit
 * handle, and checks that the pick swaps only the image on the same sticker and word. The editor
 * and every chooser are kept in fields so tearDown can destroy them and delete the photo.
 */
package com.zentarix.textoverphoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.ShadowAssetFolders;
import com.zentarix.textoverphoto.TestSupport;
import com.zentarix.textoverphoto.customview.stickerpro.ArtWordSticker;
import com.zentarix.textoverphoto.customview.stickerpro.StickerView;
import com.zentarix.textoverphoto.data.ArtMideaWord;
import com.zentarix.textoverphoto.utility.AppMideaConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAssetFolders.class)
public class ChooseMideaArtActivityTest {

    private ActivityController<MainMideaActivity> editor;
    /**
     * A list, because the edit test opens the chooser twice.
     */
    private final List<ActivityController<ChooseMideaArtActivity>> choosers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<ChooseMideaArtActivity> chooser : choosers) chooser.destroy();
        if (editor != null) editor.destroy();
        new File(AppMideaConstant.MAIN_PHOTO_PATH).delete();
    }

    @Test
    public void pickedArtWordLandsOnPhoto() throws Exception {
        MainMideaActivity main = startEditor();
        main.findViewById(R.id.layoutChooseArt).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // From the art button the chooser opens in add mode.
        assertFalse(next.getBooleanExtra(ChooseMideaArtActivity.KEY_IS_EDIT, false));
        // Robolectric records the start without launching it, so the chooser is built from the
        // captured intent while the editor stays alive to receive the word.
        ChooseMideaArtActivity screen = startChooser(next);

        RecyclerView names = screen.findViewById(R.id.rvNameChooseArt);
        RecyclerView grid = screen.findViewById(R.id.rvChooseArt);
        // The test assets hold two categories, listed in sorted order, with three images shown for
        // each.
        assertEquals(2, names.getAdapter().getItemCount());
        assertEquals("love", label(names, 0).getText().toString());
        assertEquals("party", label(names, 1).getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());
        ImageView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivItemChooseArt);
        // Images load asynchronously, so the loop waits for the first one.
        TestSupport.idleUntil("art image shown", () -> first.getDrawable() != null);

        label(names, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getAdapter().getItemCount());
        // The sticker is read right after the click with no idle, so adding the word happens
        // within the click itself.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(screen.isFinishing());

        // party_3.png is the only 300 x 100 image.
        ArtWordSticker sticker = (ArtWordSticker) ((StickerView) main.findViewById(R.id.stickerView)).getCurrentSticker();
        assertEquals(300, sticker.getWidth());
        assertEquals(100, sticker.getHeight());
        ArtMideaWord word = sticker.getArtWord();
        // A newly added word is white at full alpha.
        assertEquals(Color.WHITE, word.textColor);
        assertEquals(255, word.textAlpha);
    }

    @Test
    public void editHandleReplacesImageAndKeepsColours() throws Exception {
        MainMideaActivity main = startEditor();
        main.findViewById(R.id.layoutChooseArt).performClick();
        ChooseMideaArtActivity screen = startChooser(shadowOf(main).getNextStartedActivity());
        pick(screen, 0);

        StickerView stickerView = main.findViewById(R.id.stickerView);
        ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
        // The first love image is 200 px wide.
        assertEquals(200, sticker.getWidth());
        ArtMideaWord word = sticker.getArtWord();

        // A tap selects the word and opens its tools; its right-top handle is the edit handle.
        float[] corners = sticker.getBoundPoints();
        // Averaging the corner pairs at indices 0-1 and 6-7 taps the sticker's centre.
        tap(stickerView, (corners[0] + corners[6]) / 2, (corners[1] + corners[7]) / 2);
        RecyclerView colors = main.findViewById(R.id.rvColor);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 5 is on screen without scrolling; the click writes straight into the word
        // object.
        colors.findViewHolderForAdapterPosition(5).itemView.performClick();
        int grey = Color.parseColor(AppMideaConstant.COLLAGE_COLOR_BKG[5]);
        // word is the sticker's own object, so the new colour shows without reading it again.
        assertEquals(grey, word.textColor);
        tap(stickerView, corners[2], corners[3]);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChooseMideaArtActivity.class.getName(), edit.getComponent().getClassName());
        // The edit handle opens the same chooser with the edit flag set.
        assertTrue(edit.getBooleanExtra(ChooseMideaArtActivity.KEY_IS_EDIT, false));

        screen = startChooser(edit);
        pick(screen, 1);

        // love_2.png is 300 x 150.
        assertSame(sticker, stickerView.getCurrentSticker());
        assertEquals(300, sticker.getWidth());
        assertEquals(150, sticker.getHeight());
        // The same word object stays on the sticker, so the earlier recolour survives the image
        // swap.
        assertSame(word, sticker.getArtWord());
        assertEquals(grey, word.textColor);
    }

    /**
     * The editor shows the photo file written here; the wait requires both a drawable and a
     * laid-out view before stickers are added.
     */
    private MainMideaActivity startEditor() throws Exception {
        TestSupport.writePhoto(AppMideaConstant.MAIN_PHOTO_PATH, 400, 300, Color.BLUE);
        editor = Robolectric.buildActivity(MainMideaActivity.class).setup();
        ImageView photo = editor.get().findViewById(R.id.imageView);
        TestSupport.idleUntil("photo shown", () -> photo.getDrawable() != null && photo.getWidth() > 0);
        return editor.get();
    }

    private ChooseMideaArtActivity startChooser(Intent intent) throws Exception {
        ActivityController<ChooseMideaArtActivity> chooser = Robolectric.buildActivity(ChooseMideaArtActivity.class, intent).setup();
        choosers.add(chooser);
        RecyclerView grid = chooser.get().findViewById(R.id.rvChooseArt);
        // Art is listed asynchronously; the wait ends once the grid has bound a row.
        TestSupport.idleUntil("art listed", () -> grid.getChildCount() > 0);
        return chooser.get();
    }

    private static void pick(ChooseMideaArtActivity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.rvChooseArt);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * A down and an up at one point, 50 ms apart, make a tap.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Each name row's item view is itself the TextView.
     */
    private static TextView label(RecyclerView row, int position) {
        return (TextView) row.findViewHolderForAdapterPosition(position).itemView;
    }
}
