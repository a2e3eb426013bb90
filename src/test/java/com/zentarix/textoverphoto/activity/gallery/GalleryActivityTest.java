/*
 * Robolectric tests of the gallery picker against FakeMediaStore, a content provider registered
 * under the media authority. Each test adds rows whose _data points at real 1200x1000 PNG files.
 * The tests follow the intents the screens start: gallery to crop to editor, or editor to gallery
 * and back. start records every controller so tearDown can destroy them all, and the shared main
 * photo file is deleted after each test. layOut advances the main looper so that layouts run and
 * repeated clicks register.
 */
package com.zentarix.textoverphoto.activity.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edmodo.cropper.CropImageView;
import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.TestSupport;
import com.zentarix.textoverphoto.activity.CropMideaActivity;
import com.zentarix.textoverphoto.activity.MainMideaActivity;
import com.zentarix.textoverphoto.utility.AppMideaConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /** The device's image store: one row per image, its _data a real PNG file. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * The order matches the arrays addPhoto builds (id, album name, bucket id, orientation,
         * path), and query maps each projected name to its slot through indexOf.
         */
        static final List<String> COLUMNS = Arrays.asList("_id", "bucket_display_name", "bucket_id", "orientation", "_data");
        /**
         * Rows are added by the test after the provider is registered, so each query sees whatever
         * the test has added up to that point.
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor is built with the caller's projection, so it holds only the columns that
            // were asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                // The collection URI matches every row and an item URI matches only its own row;
                // the selection, its arguments and the sort order are ignored.
                if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || uri.equals(itemUri(row))) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // A projected name not in COLUMNS gives indexOf -1, and indexing the row
                        // with -1 throws.
                        values[i] = row[COLUMNS.indexOf(projection[i])];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            for (Object[] row : rows) {
                if (uri.equals(itemUri(row))) {
                    // The file at the row's _data path is opened read-only, whatever mode was
                    // asked for.
                    return ParcelFileDescriptor.open(new File((String) row[4]), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
            // An item URI with no matching row fails the open as a missing file.
            throw new FileNotFoundException(uri.toString());
        }

        static Uri itemUri(Object[] row) {
            // The item URI is the collection URI plus the id, so id 7 gives the collection path
            // followed by /7.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(row[0]));
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Nothing is written: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private FakeMediaStore mediaStore;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final File mainPhoto = new File(AppMideaConstant.MAIN_PHOTO_PATH);

    @Before
    public void setUp() {
        // media is MediaStore's authority, so resolver calls on EXTERNAL_CONTENT_URI reach this
        // provider.
        mediaStore = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    @After
    public void tearDown() {
        // Every activity a test started is destroyed, in the order start recorded them.
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
        mainPhoto.delete();
    }

    @Test
    public void listsAlbumsWithCountsAndOpensOneInThreeColumns() throws Exception {
        // Four Camera photos in bucket 10 and one Screenshots photo in bucket 20 should give two
        // album rows, "Camera 4" and "Screenshots 1".
        addPhoto(1, "Camera", 10, 0xFF3366CC);
        addPhoto(2, "Screenshots", 20, 0xFF33CC66);
        addPhoto(3, "Camera", 10, 0xFF3366CC);
        addPhoto(4, "Camera", 10, 0xFF3366CC);
        addPhoto(5, "Camera", 10, 0xFF3366CC);
        GalleryActivity gallery = start(GalleryActivity.class, null);
        RecyclerView albums = gallery.findViewById(R.id.rclAlbum);
        RecyclerView photos = gallery.findViewById(R.id.rclPhoto);
        // The album list fills asynchronously, so the test polls until both rows exist.
        TestSupport.idleUntil("albums listed", () -> albums.getChildCount() == 2);

        assertEquals("Camera 4", albumRow(albums.getChildAt(0)));
        assertEquals("Screenshots 1", albumRow(albums.getChildAt(1)));

        albums.getChildAt(0).performClick();
        layOut();
        assertEquals(View.GONE, albums.getVisibility());
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertEquals(3, ((GridLayoutManager) photos.getLayoutManager()).getSpanCount());
        // With three columns, children 0 to 2 share the first row and child 3 wraps under child 0.
        assertEquals(4, photos.getChildCount());
        View first = photos.getChildAt(0);
        assertEquals(first.getTop(), photos.getChildAt(2).getTop());
        assertTrue(photos.getChildAt(2).getLeft() > photos.getChildAt(1).getLeft());
        assertEquals(first.getLeft(), photos.getChildAt(3).getLeft());
        assertTrue(photos.getChildAt(3).getTop() > first.getTop());

        // The first back tap returns from photos to albums without finishing; the second tap
        // closes the screen, after layOut lets it through.
        gallery.findViewById(R.id.ivBackSelectGallery).performClick();
        assertEquals(View.VISIBLE, albums.getVisibility());
        assertEquals(View.GONE, photos.getVisibility());
        assertFalse(gallery.isFinishing());
        layOut();
        gallery.findViewById(R.id.ivBackSelectGallery).performClick();
        assertTrue(gallery.isFinishing());
        layOut();
    }

    @Test
    public void withNoImagesShowsTheTakePhotoPanel() throws Exception {
        GalleryActivity gallery = start(GalleryActivity.class, null);
        View takePhoto = gallery.findViewById(R.id.layoutTakePhoto);
        TestSupport.idleUntil("empty gallery", () -> takePhoto.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, gallery.findViewById(R.id.rclAlbum).getVisibility());
    }

    @Test
    public void photoTapOpensCropAndDoneOpensEditorWithTheCrop() throws Exception {
        File source = addPhoto(7, "Camera", 10, 0xFF3366CC);
        // The red 100 px corner shows afterwards whether the crop cut it off.
        writePhotoWithCorner(source, 0xFF3366CC, 0xFFFF0000);
        GalleryActivity gallery = start(GalleryActivity.class, null);
        tapFirstPhotoOfFirstAlbum(gallery);

        // Tapping a photo copies the source file byte for byte to the main photo path before the
        // crop screen opens.
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(mainPhoto.toPath()));
        Intent toCrop = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CropMideaActivity.class.getName(), toCrop.getComponent().getClassName());

        CropMideaActivity crop = start(CropMideaActivity.class, toCrop);
        CropImageView cropView = crop.findViewById(R.id.cropImageView);
        // The crop view loads its bitmap asynchronously, and it must be laid out before Done can
        // measure the crop.
        TestSupport.idleUntil("photo in crop view", () -> shownBitmap(cropView) != null);
        layOut();
        crop.findViewById(R.id.btnDoneCrop).performClick();

        Bitmap cropped = BitmapFactory.decodeFile(mainPhoto.getPath());
        // The saved file's size must equal the crop rectangle rounded to whole pixels.
        assertEquals(Math.round(cropView.getActualCropRect().width()), cropped.getWidth());
        assertEquals(Math.round(cropView.getActualCropRect().height()), cropped.getHeight());
        // Being smaller than the 1200x1000 source shows that the crop really trimmed the photo.
        assertTrue(cropped.getWidth() < 1200 && cropped.getHeight() < 1000);
        assertTrue(crop.isFinishing());
        Intent toEditor = shadowOf(crop).getNextStartedActivity();
        assertEquals(MainMideaActivity.class.getName(), toEditor.getComponent().getClassName());

        MainMideaActivity editor = start(MainMideaActivity.class, toEditor);
        ImageView photo = editor.findViewById(R.id.imageView);
        TestSupport.idleUntil("photo in editor", () -> photo.getDrawable() instanceof BitmapDrawable);
        // A blue top-left pixel means the red square lay outside the crop.
        assertEquals("the red corner is cropped off", 0xFF3366CC, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void editorReplaceToolSwapsThePhotoWithoutCropping() throws Exception {
        // The editor reads the main photo when it starts, so the file must exist first.
        TestSupport.writePhoto(mainPhoto.getPath(), 1200, 1000, 0xFF3366CC);
        addPhoto(8, "Camera", 10, 0xFFCC3366);
        MainMideaActivity editor = start(MainMideaActivity.class, null);
        ImageView photo = editor.findViewById(R.id.imageView);
        TestSupport.idleUntil("photo in editor", () -> photo.getDrawable() instanceof BitmapDrawable);

        // Opening the editor panel and laying it out makes the replace button reachable for the
        // next click.
        editor.findViewById(R.id.layoutEditor).performClick();
        layOut();
        editor.findViewById(R.id.layoutReplace).performClick();
        Intent toGallery = shadowOf(editor).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), toGallery.getComponent().getClassName());

        GalleryActivity gallery = start(GalleryActivity.class, toGallery);
        tapFirstPhotoOfFirstAlbum(gallery);

        // When opened from the editor's replace tool, the gallery finishes without starting the
        // crop screen or any other activity.
        assertTrue(gallery.isFinishing());
        assertNull(shadowOf(gallery).getNextStartedActivity());
        // The editor swaps its photo asynchronously, so the test polls until the top-left pixel
        // has the new photo's colour.
        TestSupport.idleUntil("new photo in editor",
                () -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0) == 0xFFCC3366);
    }

    private File addPhoto(int id, String album, int bucketId, int color) throws Exception {
        // For example, id 1 in album Camera is written to DCIM/Camera/1.png under external
        // storage.
        String path = Environment.getExternalStorageDirectory() + "/DCIM/" + album + "/" + id + ".png";
        TestSupport.writePhoto(path, 1200, 1000, color);
        // Orientation 0 means the photo needs no rotation.
        mediaStore.rows.add(new Object[]{id, album, bucketId, 0, path});
        return new File(path);
    }

    /** Repaints the photo with a 100 px square of another colour in its top-left corner. */
    private static void writePhotoWithCorner(File file, int color, int corner) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1200, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        int[] square = new int[100 * 100];
        Arrays.fill(square, corner);
        // With a stride of 100, setPixels writes the array as a 100x100 block at the origin.
        bitmap.setPixels(square, 0, 100, 0, 0, 100, 100);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // A null intent is allowed, and Robolectric then gives the activity a default intent.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private void tapFirstPhotoOfFirstAlbum(GalleryActivity gallery) throws InterruptedException {
        RecyclerView albums = gallery.findViewById(R.id.rclAlbum);
        // Polls until at least one album row exists, then opens the first album and, after a
        // layout pass, taps its first photo.
        TestSupport.idleUntil("albums listed", () -> albums.getChildCount() > 0);
        albums.getChildAt(0).performClick();
        layOut();
        ((RecyclerView) gallery.findViewById(R.id.rclPhoto)).getChildAt(0).performClick();
    }

    /** Runs the main looper past a frame, so views laid out again and the click debounce clears. */
    private static void layOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String albumRow(View row) {
        // Joins name and count with a space, for example "Camera 4".
        return ((TextView) row.findViewById(R.id.tvNameAlbum)).getText() + " "
                + ((TextView) row.findViewById(R.id.tvCountAlbum)).getText();
    }

    private static Bitmap shownBitmap(CropImageView cropView) {
        // Returns the bitmap of the first ImageView child, or null when there is no such child or
        // its drawable is not a BitmapDrawable.
        for (int i = 0; i < cropView.getChildCount(); i++) {
            if (cropView.getChildAt(i) instanceof ImageView) {
                ImageView image = (ImageView) cropView.getChildAt(i);
                return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
            }
        }
        return null;
    }
}
