/*
 * Robolectric tests cover the saved-images gallery. Each test writes files into the save folder,
 * starts the gallery, checks the grid or the not-found text, and follows clicks into the share
 * screen. Created files and controllers are tracked in lists so teardown can delete and destroy
 * them.
 */
package com.zentarix.textoverphoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.TestSupport;
import com.zentarix.textoverphoto.utility.AppMideaConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyMideaGalleryActivityTest {

    private final List<File> made = new ArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        // Runs ButterKnife's posted re-enable of clicks, which a reset looper would drop.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
        for (File file : made) {
            file.delete();
        }
    }

    private File saved(String name) throws IOException {
        // Writes a 40×30 red image into the save folder and records it for deletion.
        File file = TestSupport.writePhoto(AppMideaConstant.FOLDER_PATH + "/" + name, 40, 30, Color.RED);
        made.add(file);
        return file;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void showsSavedImagesNewestFirstThreeToARowAndOpensShare() throws Exception {
        saved("photo_1.png");
        File second = saved("photo_2.JPEG");
        File third = saved("photo_3.jpg");
        File fourth = saved("photo_4.png");
        // Files with .txt and .gif names are written as images too, so only the extension can keep
        // them out of the grid.
        made.add(TestSupport.writePhoto(AppMideaConstant.FOLDER_PATH + "/notes.txt", 4, 4, Color.BLACK));
        made.add(TestSupport.writePhoto(AppMideaConstant.FOLDER_PATH + "/clip.gif", 4, 4, Color.BLACK));

        MyMideaGalleryActivity gallery = start(MyMideaGalleryActivity.class, null);
        RecyclerView grid = gallery.findViewById(R.id.rvMyGallery);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.textNotFound).getVisibility());
        // Four children means the png, upper-case JPEG and jpg files are listed, and the txt and
        // gif files are not.
        assertEquals(4, grid.getChildCount());
        View first = grid.getChildAt(0);
        // Items 0 and 2 share a top edge and item 3 sits lower, so each row holds three.
        assertEquals(first.getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(1).getLeft() > first.getLeft());
        assertTrue(grid.getChildAt(3).getTop() > first.getTop());
        ImageView thumb = first.findViewById(R.id.imageViewGallery);
        TestSupport.idleUntil("first thumbnail", () -> thumb.getDrawable() != null);

        // The expected order is the reverse of writing order, so the last file written comes
        // first.
        File[] expected = {fourth, third, second};
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < expected.length; i++) {
            grid.getChildAt(i).performClick();
            opened.add(shadowOf(gallery).getNextStartedActivity());
            assertEquals(ShareMideaActivity.class.getName(), opened.get(i).getComponent().getClassName());
            assertEquals(expected[i], opened.get(i).getSerializableExtra(ShareMideaActivity.KEY_FILE));
        }
        // The first intent is started by hand to check that the share screen shows the file's
        // absolute path in its path text.
        ShareMideaActivity share = start(ShareMideaActivity.class, opened.get(0));
        assertEquals(share.getString(R.string.string_path, fourth.getAbsolutePath()),
                ((TextView) share.findViewById(R.id.tvPath)).getText().toString());
    }

    @Test
    public void noImagesShowsNotFoundAndBackCloses() throws Exception {
        // With only a non-image file in the folder, the grid counts as empty.
        made.add(TestSupport.writePhoto(AppMideaConstant.FOLDER_PATH + "/notes.txt", 4, 4, Color.BLACK));
        MyMideaGalleryActivity gallery = start(MyMideaGalleryActivity.class, null);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.textNotFound).getVisibility());
        assertEquals(gallery.getString(R.string.my_gallery_not_found),
                ((TextView) gallery.findViewById(R.id.textNotFound)).getText().toString());
        assertEquals(View.GONE, gallery.findViewById(R.id.rvMyGallery).getVisibility());

        gallery.findViewById(R.id.ivBackMyGallery).performClick();
        assertTrue(gallery.isFinishing());
    }
}
