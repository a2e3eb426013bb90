/*
 * Opens the filter screen the way a user would, starting from the main editor on a 1000 x 1000
 * photo of COLOR. Setup opens the editor's tool panel, presses the filter button, builds the
 * filter activity from the captured intent, and waits until its thumbnail strip has more than
 * three rows. Tests tap thumbnails and compare the preview's top-left pixel with fixed expected
 * colours. They then check what Done and Back do to the photo file and to the editor's image,
 * including Done with no photo at all.
 */
package com.zentarix.textoverphoto.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.TestSupport;
import com.zentarix.textoverphoto.filters.FilterPack;
import com.zentarix.textoverphoto.utility.AppMideaConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The editor's filter tool, on a photo of one colour whose channels a filter visibly moves. */
@RunWith(RobolectricTestRunner.class)
public class FilterMideaActivityTest {
    /**
     * BRIGHT and DARK are COLOR with 0x28 (40) added to or taken from each of red, green and blue:
     * red 0x33 becomes 0x5B or 0x0B.
     */
    private static final int COLOR = 0xFF336699;
    private static final int BRIGHT = 0xFF5B8EC1;
    private static final int DARK = 0xFF0B3E71;

    private final File mainPhoto = new File(AppMideaConstant.MAIN_PHOTO_PATH);
    private ActivityController<MainMideaActivity> editorController;
    private ActivityController<FilterMideaActivity> filterController;
    private ImageView editorPhoto;
    private FilterMideaActivity filter;
    private ImageView preview;
    private RecyclerView strip;

    @Before
    public void openFilterToolFromEditor() throws Exception {
        TestSupport.writePhoto(mainPhoto.getPath(), 1000, 1000, COLOR);
        editorController = Robolectric.buildActivity(MainMideaActivity.class).setup();
        MainMideaActivity editor = editorController.get();
        editorPhoto = editor.findViewById(R.id.imageView);
        // Waits for a BitmapDrawable because shownPixel casts to one.
        TestSupport.idleUntil("photo in editor", () -> editorPhoto.getDrawable() instanceof BitmapDrawable);
        // The filter button is pressed only after the tool panel opens and 100 ms of looper time
        // have passed.
        editor.findViewById(R.id.layoutEditor).performClick();
        idleFrames();
        editor.findViewById(R.id.layoutFilter).performClick();
        Intent toFilter = shadowOf(editor).getNextStartedActivity();

        filterController = Robolectric.buildActivity(FilterMideaActivity.class, toFilter).setup();
        filter = filterController.get();
        preview = filter.findViewById(R.id.ivViewFilter);
        ViewGroup filterViews = filter.findViewById(R.id.llFilterView);
        // The strip sits in the last child of llFilterView and is looked up on each pass. More
        // than three bound rows means Original, Bright and Dark are present.
        TestSupport.idleUntil("filter strip", () -> {
            strip = filterViews.getChildAt(filterViews.getChildCount() - 1).findViewById(R.id.thumbnails);
            idleFrames();
            return strip.getChildCount() > 3;
        });
        // Before any tap the preview shows the photo unchanged.
        assertEquals(COLOR, shownPixel(preview));
    }

    @After
    public void tearDown() {
        filterController.destroy();
        editorController.destroy();
        mainPhoto.delete();
    }

    @Test
    public void tapPreviewsOriginalRestoresAndDoneSavesForTheEditor() throws Exception {
        // The strip has one row more than the filter pack: Original, at position 0.
        assertEquals(FilterPack.getFilterPack(RuntimeEnvironment.getApplication()).size() + 1, strip.getAdapter().getItemCount());
        assertEquals("Original", name(0));
        assertEquals("Bright", name(1));
        assertEquals("Dark", name(2));
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertNotNull(((ImageView) strip.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable());
        }

        tap(1);
        assertEquals(BRIGHT, shownPixel(preview));
        // Original after Bright brings back the source colour, so the screen keeps the unfiltered
        // photo to return to.
        tap(0);
        assertEquals(COLOR, shownPixel(preview));
        tap(2);
        assertEquals(DARK, shownPixel(preview));

        filter.findViewById(R.id.btnDoneFilter).performClick();
        assertTrue(filter.isFinishing());
        // Done writes the filtered pixels over the main photo file before finishing.
        assertEquals(DARK, BitmapFactory.decodeFile(mainPhoto.getPath()).getPixel(0, 0));
        // The editor picks up the new photo asynchronously.
        TestSupport.idleUntil("filtered photo in editor", () -> shownPixel(editorPhoto) == DARK);
    }

    @Test
    public void backLeavesThePhotoAsItWas() throws Exception {
        // Bytes of the file and the identity of the shown bitmap are both kept, so Back is shown
        // to neither rewrite the file nor reload the editor's image.
        byte[] before = Files.readAllBytes(mainPhoto.toPath());
        Bitmap shownBefore = ((BitmapDrawable) editorPhoto.getDrawable()).getBitmap();
        tap(1);
        assertEquals(BRIGHT, shownPixel(preview));

        filter.findViewById(R.id.btnBackFilter).performClick();
        idleFrames();
        assertTrue(filter.isFinishing());
        assertArrayEquals(before, Files.readAllBytes(mainPhoto.toPath()));
        assertSame(shownBefore, ((BitmapDrawable) editorPhoto.getDrawable()).getBitmap());
    }

    @Test
    public void doneWithOriginalWritesThePhotoBackUnchanged() {
        Bitmap before = BitmapFactory.decodeFile(mainPhoto.getPath());
        filter.findViewById(R.id.btnDoneFilter).performClick();
        idleFrames();
        assertTrue(filter.isFinishing());
        // sameAs compares pixels, since re-encoding the same image may still change the file's
        // bytes.
        assertTrue(before.sameAs(BitmapFactory.decodeFile(mainPhoto.getPath())));
    }

    @Test
    public void doneWithNoLoadedPhotoWritesNothingAndStays() {
        // With the photo deleted and no intent, this second screen has no photo loaded; Done must
        // keep it open and must not create the file.
        mainPhoto.delete();
        ActivityController<FilterMideaActivity> second = Robolectric.buildActivity(FilterMideaActivity.class).setup();
        second.get().findViewById(R.id.btnDoneFilter).performClick();
        idleFrames();
        assertFalse(second.get().isFinishing());
        assertFalse("no empty file in the photo's place", mainPhoto.exists());
        second.destroy();
    }

    private String name(int position) {
        return ((TextView) strip.getChildAt(position).findViewById(R.id.tvName)).getText().toString();
    }

    private void tap(int position) {
        strip.getChildAt(position).findViewById(R.id.thumbnail).performClick();
        idleFrames();
    }

    private static int shownPixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static void idleFrames() {
        // idleFor moves the clock 100 ms and runs tasks due in that span, which plain idle() would
        // leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
