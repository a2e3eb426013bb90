/*
 * Robolectric tests of the share screen, run against a blue PNG that setUp writes into the app
 * folder before the activity is built with that file as its KEY_FILE extra. Each test clicks a
 * view, drains the main looper, and then checks the next intent the activity started or the latest
 * toast. Every started intent is compared with one content URI for the file under AUTHORITY. The
 * shadow package manager decides which target apps count as installed. tearDown drains the looper
 * before destroying the activity and then deletes the file.
 */
package com.zentarix.textoverphoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.TestSupport;
import com.zentarix.textoverphoto.utility.AppMideaConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareMideaActivityTest {

    /**
     * Each row pairs a button's id name with the package its send intent must name; install
     * registers the package and button resolves the id from the name.
     */
    private static final String[][] TARGETS = {
            {"llShareFacebook", "com.facebook.katana"},
            {"llShareYoutube", "com.google.android.youtube"},
            {"llShareInstagram", "com.instagram.android"},
            {"llShareWhatsapp", "com.whatsapp"},
            {"llShareMessenger", "com.facebook.orca"},
            {"llShareEmail", "com.google.android.gm"},
    };

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ShareMideaActivity> controller;
    private ShareMideaActivity share;
    private File file;
    private Uri contentUri;

    @Before
    public void setUp() throws Exception {
        // FOLDER_PATH was fixed under the external storage of whichever test loaded it first.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppMideaConstant.FOLDER_PATH).getParentFile().toPath());
        file = TestSupport.writePhoto(AppMideaConstant.FOLDER_PATH + "/shared.png", 60, 40, Color.BLUE);
        // The URI every view and send intent must carry, built from the provider authority and the
        // file's folder and name.
        contentUri = Uri.parse("content://" + AppMideaConstant.AUTHORITY + "/text_to_photos/shared.png");
        // setup() takes the activity through create, start and resume, so its views are ready when
        // a test begins.
        controller = Robolectric.buildActivity(ShareMideaActivity.class,
                new Intent(app, ShareMideaActivity.class).putExtra(ShareMideaActivity.KEY_FILE, file)).setup();
        share = controller.get();
    }

    @After
    public void tearDown() {
        // Runs ButterKnife's posted re-enable of clicks, which a reset looper would drop.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        // Deleting the photo means the next test's setUp writes it again from scratch.
        file.delete();
    }

    private View button(String name) {
        // The view id is looked up by resource name, so TARGETS can stay plain strings.
        return share.findViewById(share.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    private void click(View view) {
        view.performClick();
        // Draining the looper runs whatever the click posted, so a started intent or toast is in
        // place before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void install(String packageName) throws Exception {
        ComponentName activity = new ComponentName(packageName, packageName + ".ShareActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /**
     * The checks every send intent must pass, whichever app it targets: action, MIME type, the
     * stream extra equal to contentUri, and a read grant on that URI.
     */
    private void assertSendsImage(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(contentUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void showsImageAndPathAndOpensItInAViewer() throws Exception {
        ImageView image = share.findViewById(R.id.imageView);
        // The image loads asynchronously, so the test polls until the ImageView has a drawable.
        TestSupport.idleUntil("shared image", () -> image.getDrawable() != null);
        assertEquals(share.getString(R.string.string_path, file.getAbsolutePath()),
                ((TextView) share.findViewById(R.id.tvPath)).getText().toString());
        // Even with the network reported as connected, the ad container and its shimmer are
        // expected to stay hidden.
        assertTrue(NetworkUtils.isConnected());
        assertEquals(View.GONE, share.findViewById(R.id.layoutAd).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.shimmerLayout).getVisibility());

        // No looper drain here: the viewer intent must already be started when performClick
        // returns.
        image.performClick();
        Intent view = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(contentUri, view.getData());
        assertEquals("image/*", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void eachButtonSendsTheImageToItsApp() throws Exception {
        // Every target is installed before any click, so each button finds its app.
        for (String[] target : TARGETS) {
            install(target[1]);
        }
        for (String[] target : TARGETS) {
            click(button(target[0]));
            Intent send = shadowOf(share).getNextStartedActivity();
            // The button name is the assertion message, so a failure names the button whose intent
            // had the wrong package.
            assertEquals(target[0], target[1], send.getPackage());
            assertSendsImage(send);
        }
        // No toast at all means no button took the app-missing path.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void missingAppToastsAndSendsNothing() throws Exception {
        // Only an unrelated package has a send filter, so none of the six targets resolves.
        install("com.example.other");
        for (String[] target : TARGETS) {
            // Reset on each turn so the toast read belongs to this button and not to an earlier
            // one.
            ShadowToast.reset();
            click(button(target[0]));
            assertEquals(target[0], share.getString(R.string.have_not_install_app), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(share).getNextStartedActivity());
        }
    }

    @Test
    public void moreAppsLetsTheUserChoose() {
        click(share.findViewById(R.id.llShareMoreapp));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        // With no package set, the chooser is free to offer every app that accepts the send.
        assertNull(send.getPackage());
        assertSendsImage(send);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void homeReturnsHomeAndBackCloses() {
        click(share.findViewById(R.id.ivHomeShare));
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(HomeMideaActivity.class.getName(), home.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Masking keeps only these two bits, so both must be set while any other flags are
        // ignored.
        assertEquals(flags, home.getFlags() & flags);

        click(share.findViewById(R.id.ivBackShare));
        assertTrue(share.isFinishing());
    }
}
