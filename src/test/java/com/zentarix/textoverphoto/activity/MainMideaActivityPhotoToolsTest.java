/*
 * Every test starts from openEditor, which writes the test photo as a lossless PNG, opens the
 * editor, waits until the photo is shown and opens the photo tools panel that the later taps rely
 * on. Each result is checked through describe, which works out where the red corner ends up either
 * from the pixels or, for a transformed bitmap, from the matrix it was made with. The crop test
 * hands the editor's launch intent to a crop activity, presses Done, reads the saved file back and
 * waits for the editor to show the new photo. tearDown destroys whichever controllers exist and
 * deletes the photo file.
 */
package com.zentarix.textoverphoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.edmodo.cropper.CropImageView;
import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.TestSupport;
import com.zentarix.textoverphoto.utility.AppMideaConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * The editor's photo tools: flips, rotation and the crop screen they lead to. The photo is
 * 1200x1000 with a red square in its top-left corner, so each transform shows in the shown
 * bitmap's size and in where the red corner ends up.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMideaActivityPhotoToolsTest {
    private static final int W = 1200;
    private static final int H = 1000;
    private static final int RED = 0xFFFF0000;

    private final File mainPhoto = new File(AppMideaConstant.MAIN_PHOTO_PATH);
    private ActivityController<MainMideaActivity> editorController;
    private ActivityController<CropMideaActivity> cropController;
    private MainMideaActivity editor;
    private ImageView photo;

    @Before
    public void openEditor() throws Exception {
        // The photo's directory may not exist yet in a fresh test environment.
        mainPhoto.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        int[] square = new int[100 * 100];
        Arrays.fill(square, RED);
        // A 100×100 red block at the origin, with a row stride of 100, so the red square's centre
        // is (50, 50).
        bitmap.setPixels(square, 0, 100, 0, 0, 100, 100);
        try (FileOutputStream out = new FileOutputStream(mainPhoto)) {
            // PNG at quality 100 is lossless, so pixel (50, 50) reads back exactly RED.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editorController = Robolectric.buildActivity(MainMideaActivity.class).setup();
        editor = editorController.get();
        photo = editor.findViewById(R.id.imageView);
        // shown() casts to BitmapDrawable, so the wait is for that type, not just a non-null
        // drawable.
        TestSupport.idleUntil("photo in editor", () -> photo.getDrawable() instanceof BitmapDrawable);
        click(R.id.layoutEditor);
    }

    @After
    public void tearDown() {
        // Null in tests that never open the crop screen.
        if (cropController != null) {
            cropController.destroy();
        }
        editorController.destroy();
        mainPhoto.delete();
    }

    @Test
    public void flipsAndRotationChangeTheShownPhoto() {
        assertEquals("1200x1000 top-left", describe(shown(photo)));
        // Each flip mirrors one axis, so two of each bring the corner back to the top-left with
        // the size unchanged.
        click(R.id.layoutFlipH);
        assertEquals("1200x1000 top-right", describe(shown(photo)));
        click(R.id.layoutFlipV);
        assertEquals("1200x1000 bottom-right", describe(shown(photo)));
        click(R.id.layoutFlipH);
        assertEquals("1200x1000 bottom-left", describe(shown(photo)));
        click(R.id.layoutFlipV);
        assertEquals("1200x1000 top-left", describe(shown(photo)));

        // Each press is a quarter turn that swaps width and height; the corner moves top-left,
        // bottom-left, bottom-right, top-right, which is counter-clockwise, and is back at the
        // start after four presses.
        click(R.id.layoutRotate);
        assertEquals("1000x1200 bottom-left", describe(shown(photo)));
        click(R.id.layoutRotate);
        assertEquals("1200x1000 bottom-right", describe(shown(photo)));
        click(R.id.layoutRotate);
        assertEquals("1000x1200 top-right", describe(shown(photo)));
        click(R.id.layoutRotate);
        assertEquals("1200x1000 top-left", describe(shown(photo)));
    }

    @Test
    public void flipsAndRotationWithNoLoadedPhotoDrawNothing() {
        // The editor is rebuilt with no photo file, and the tools are then tapped with nothing
        // loaded.
        editorController.destroy();
        mainPhoto.delete();
        editorController = Robolectric.buildActivity(MainMideaActivity.class).setup();
        editor = editorController.get();
        click(R.id.layoutEditor);
        click(R.id.layoutFlipH);
        click(R.id.layoutRotate);
        assertNull(((ImageView) editor.findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void cropToolShowsTheEditorsTransformAndDoneReloadsTheEditor() throws Exception {
        // A vertical flip moves the corner to the bottom-left, and one quarter turn then moves it
        // to the bottom-right at 1000×1200.
        click(R.id.layoutFlipV);
        click(R.id.layoutRotate);
        Bitmap transformed = shown(photo);
        assertEquals("1000x1200 bottom-right", describe(transformed));
        click(R.id.layoutCrop);

        Intent toCrop = shadowOf(editor).getNextStartedActivity();
        cropController = Robolectric.buildActivity(CropMideaActivity.class, toCrop).setup();
        CropMideaActivity crop = cropController.get();
        CropImageView cropView = crop.findViewById(R.id.cropImageView);
        // The crop view's shown photo is read from its first ImageView child.
        ImageView cropImage = firstImageView(cropView);
        TestSupport.idleUntil("photo in crop view", () -> cropImage.getDrawable() instanceof BitmapDrawable);
        assertEquals("1000x1200 bottom-right", describe(shown(cropImage)));

        // Lets the crop view lay out and clears the click debounce before Done is pressed.
        idleFrames();
        crop.findViewById(R.id.btnDoneCrop).performClick();
        assertTrue(crop.isFinishing());
        // Done finishes the crop screen without starting anything, so the editor underneath comes
        // back.
        assertNull("the editor below is reused", shadowOf(crop).getNextStartedActivity());
        Bitmap cropped = BitmapFactory.decodeFile(mainPhoto.getPath());
        // The saved file matches the crop rectangle's size after rounding, and is smaller than the
        // rotated 1000×1200 photo.
        assertEquals(Math.round(cropView.getActualCropRect().width()), cropped.getWidth());
        assertEquals(Math.round(cropView.getActualCropRect().height()), cropped.getHeight());
        assertTrue(cropped.getWidth() < 1000 && cropped.getHeight() < 1200);

        // Waits until the editor shows a different bitmap object from the one before the crop.
        TestSupport.idleUntil("cropped photo in editor", () -> shown(photo) != transformed);
        Bitmap reloaded = shown(photo);
        // A bitmap with no creating matrix was decoded from the file, so the flip and rotation
        // were not applied a second time.
        assertNull("shown as saved, not transformed again", shadowOf(reloaded).getCreatedFromMatrix());
        assertTrue("the rotation is in the saved photo", reloaded.getHeight() > reloaded.getWidth());
        assertNotSame(transformed, reloaded);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idleFrames();
    }

    /** Runs the main looper past a frame: views are laid out and the click debounce clears. */
    private static void idleFrames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static ImageView firstImageView(ViewGroup group) {
        // Scans children in index order and returns the first one that is an ImageView.
        for (int i = 0; ; i++) {
            if (group.getChildAt(i) instanceof ImageView) {
                return (ImageView) group.getChildAt(i);
            }
        }
    }

    /**
     * Size and corner of the red square. A transformed bitmap has no pixels in Robolectric's
     * LEGACY graphics, so the square's centre is carried through the matrix it was made with;
     * an untransformed one is read from its pixels.
     */
    private static String describe(Bitmap shown) {
        // Starts from the red square's centre in the original photo's coordinates.
        float[] centre = {50, 50};
        Matrix matrix = shadowOf(shown).getCreatedFromMatrix();
        if (matrix != null) {
            RectF bounds = new RectF(0, 0, W, H);
            // Mapping the original bounds shows where the transformed image's origin lies;
            // subtracting it places the centre inside the new bitmap. For a horizontal flip,
            // scale(−1, 1) maps the bounds to a left edge of −1200 and the centre to (−50, 50), so
            // 1150 − wait: −50 − (−1200) = 1150, which is past 600 and so on the right.
            matrix.mapRect(bounds);
            matrix.mapPoints(centre);
            centre[0] -= bounds.left;
            centre[1] -= bounds.top;
        } else {
            // An untransformed bitmap still has its pixels, so the square is checked directly.
            assertEquals(RED, shown.getPixel(50, 50));
        }
        int w = shown.getWidth();
        int h = shown.getHeight();
        // The corner is whichever half of each axis the centre falls in.
        return w + "x" + h + " " + (centre[1] < h / 2f ? "top" : "bottom") + "-" + (centre[0] < w / 2f ? "left" : "right");
    }
}
