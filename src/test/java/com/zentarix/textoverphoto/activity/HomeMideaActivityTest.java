/*
 * Robolectric tests that drive the home screen by tapping its rows and then check which activity
 * it starts, which dialog it shows, what it saves and what the ad area shows. Each test builds the
 * screen through startHome, which records the controller so that tearDown can destroy it, and
 * reads launches from Robolectric's queue of started activities one intent at a time. The click
 * helper runs the main looper after each tap, which lets a test tap the same row again, as the
 * rating test does in three rounds. The language test changes the default Locale, so tearDown puts
 * back the one captured when the test object was built.
 */
package com.zentarix.textoverphoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.karumi.dexter.DexterActivity;
import com.kingfisher.easy_sharedpreference_library.SharedPreferencesManager;
import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.activity.gallery.GalleryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeMideaActivityTest {

    /**
     * Web listing prefix for a store page; the tests append a package name and compare exactly, or
     * check only the prefix.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller a test builds goes in here, so tearDown destroys it even when an assertion
     * fails part way through the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Read when the test object is built, before any test calls Locale.setDefault, so tearDown can
     * restore it and no later test in the same JVM runs in English by accident.
     */
    private final Locale startLocale = Locale.getDefault();

    @After
    public void tearDown() {
        // Runs ButterKnife's posted re-enable of clicks, which a reset looper would drop.
        shadowOf(Looper.getMainLooper()).idle();
        // Destroyed only after the idle above, so the posted work runs against live activities.
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
        Locale.setDefault(startLocale);
    }

    /**
     * setup takes the activity through create, start, resume and visible, so its views are laid
     * out and clickable. Taking an Intent lets the language test replay the restart intent
     * together with its flags.
     */
    private HomeMideaActivity startHome(Intent intent) {
        ActivityController<HomeMideaActivity> controller = Robolectric.buildActivity(HomeMideaActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private HomeMideaActivity startHome() {
        return startHome(new Intent(app, HomeMideaActivity.class));
    }

    /**
     * Both permissions are granted, so the storage check passes without Dexter's request screen;
     * tests that skip this call get the denial path instead.
     */
    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline; online uses a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Confirms that NetworkUtils reads the same shadow state, so a mismatch fails here rather
        // than later as a puzzling visibility assertion.
        assertEquals(online, NetworkUtils.isConnected());
    }

    /** A tap, then the frame after it: ButterKnife takes one tap per frame. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog clickForDialog(HomeMideaActivity home, int id) {
        click(home.findViewById(id));
        // The latest dialog may be one left over from an earlier tap, so the isShowing check makes
        // sure this tap really opened one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String label(HomeMideaActivity home, int id) {
        // The row's label is the first child of the row's ViewGroup; its text shows which locale's
        // strings the screen loaded.
        return ((TextView) ((ViewGroup) home.findViewById(id)).getChildAt(0)).getText().toString();
    }

    /**
     * Depth-first search of the view tree that returns the first TextView whose text equals the
     * given string, or null when none matches. contentEquals compares against any CharSequence,
     * including styled text. It is used to find views that have no known id.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void adAreaShowsBannerWhenNoAdComes() {
        setOnline(true);
        // Only create is run, so the looper has not moved yet and the loading state can be seen
        // before any ad result arrives.
        ActivityController<HomeMideaActivity> controller = Robolectric.buildActivity(HomeMideaActivity.class).create();
        controllers.add(controller);
        HomeMideaActivity home = controller.get();
        ShimmerFrameLayout shimmer = home.findViewById(R.id.shimmerLayout);
        ImageView banner = home.findViewById(R.id.imageBanner);
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertTrue(shimmer.isShimmerStarted());
        assertEquals(View.GONE, banner.getVisibility());

        // Running the looper lets the ad load finish without an ad: the shimmer stops and hides,
        // and the banner image takes its place.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotNull(banner.getDrawable());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.layoutNativeAds)).getChildCount());

        setOnline(false);
        // With no network, the shimmer is never shown at all; the banner is visible straight after
        // create.
        controller = Robolectric.buildActivity(HomeMideaActivity.class).create();
        controllers.add(controller);
        HomeMideaActivity offline = controller.get();
        assertEquals(View.GONE, offline.findViewById(R.id.shimmerLayout).getVisibility());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.imageBanner).getVisibility());
    }

    @Test
    public void textOnPhotoOpensGalleryWhenPermitted() {
        grantStorage();
        HomeMideaActivity home = startHome();
        // With storage already granted, the tap goes straight to the gallery and no permission
        // screen opens.
        click(home.findViewById(R.id.llTextOnPhoto));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void textOnPhotoDeniedOpensNothingAndOffersSettings() {
        HomeMideaActivity home = startHome();
        click(home.findViewById(R.id.llTextOnPhoto));
        // With no grant, Dexter starts its own activity to ask for the permissions.
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());

        // The Dexter activity is built from the captured intent, so its permission request can be
        // read and answered by hand.
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter.get()).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Taken off the shared queue: the system's own permission screen.
        shadowOf(dexter.get()).getNextStartedActivity();
        // A denial for each permission, with the array sized to match the request.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dexter.get().isFinishing());
        dexter.destroy();

        // A denial starts nothing from home; instead, feedback text and a settings button appear
        // in home's window.
        assertNull(shadowOf(home).getNextStartedActivity());
        View root = home.getWindow().getDecorView();
        assertNotNull(findText(root, home.getString(R.string.all_permissions_denied_feedback)));
        TextView settings = findText(root, home.getString(R.string.permission_rationale_settings_button_text));
        assertEquals(View.VISIBLE, settings.getVisibility());
        settings.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The settings button opens this app's own details page, addressed as package:<name>.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), open.getData());
    }

    @Test
    public void myGalleryOpensWhenPermitted() {
        grantStorage();
        HomeMideaActivity home = startHome();
        click(home.findViewById(R.id.llMyGallery));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyMideaGalleryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sponsoredInstallOpensStoreLink() {
        HomeMideaActivity home = startHome();
        Dialog dialog = clickForDialog(home, R.id.llspon);
        dialog.findViewById(R.id.btnInstall).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the prefix is checked, so the id that follows it is left open.
        assertTrue(view.getDataString(), view.getDataString().startsWith(STORE));
    }

    @Test
    public void shareAppSendsOwnStoreLink() {
        HomeMideaActivity home = startHome();
        click(home.findViewById(R.id.llShareApp));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, which is read back from EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateThanksBelowFiveAndOpensStoreAtFive() {
        // The same screen is used for three rounds: four stars, five stars, then close.
        HomeMideaActivity home = startHome();
        Dialog dialog = clickForDialog(home, R.id.llRate);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        dialog.findViewById(R.id.btnOkRate).performClick();
        // Below five stars the dialog only thanks the user with a toast and closes, starting
        // nothing.
        assertEquals(home.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        dialog = clickForDialog(home, R.id.llRate);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        dialog.findViewById(R.id.btnOkRate).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // At five stars the market scheme is tried first.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());

        dialog = clickForDialog(home, R.id.llRate);
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rateFallsBackToBrowserWithoutStoreApp() {
        HomeMideaActivity home = startHome();
        // From this point startActivity fails for any intent that no registered activity can
        // handle. It is turned on after setup, so it does not affect the screen's start.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The only handler registered takes https views, so the market intent cannot resolve and
        // the web STORE link is the one that starts.
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);

        Dialog dialog = clickForDialog(home, R.id.llRate);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        dialog.findViewById(R.id.btnOkRate).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(STORE + app.getPackageName(), store.getDataString());
    }

    @Test
    public void languageChoiceIsSavedAppliedAndKept() {
        // The saved code is written before the screen starts, so the screen comes up in French.
        SharedPreferencesManager.init(app, true);
        SharedPreferencesManager.getInstance().putValue("language_code", "fr");
        HomeMideaActivity home = startHome();
        assertEquals("Langue", label(home, R.id.llLanguage));

        Dialog dialog = clickForDialog(home, R.id.llLanguage);
        int[] radios = {R.id.radioEn, R.id.radioSpainish, R.id.radioPortu, R.id.radioFrench, R.id.radioTurkey};
        for (int radio : radios) {
            // Only the radio for the saved language is selected.
            assertEquals(radio == R.id.radioFrench, dialog.findViewById(radio).isSelected());
        }
        // Tapping the Spanish row moves the selection, checked across all five radios.
        dialog.findViewById(R.id.layoutSpainish).performClick();
        for (int radio : radios) {
            assertEquals(radio == R.id.radioSpainish, dialog.findViewById(radio).isSelected());
        }

        dialog.findViewById(R.id.btnOkLanguage).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("es", SharedPreferencesManager.getInstance().getValue("language_code", String.class));
        assertEquals("es", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeMideaActivity.class.getName(), restart.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(flags, restart.getFlags() & flags);
        // Starting the restart intent shows Spanish strings.
        assertEquals("Idioma", label(startHome(restart), R.id.llLanguage));

        // A fresh process starts in the device language; the saved choice must win over it.
        Locale.setDefault(Locale.ENGLISH);
        Configuration english = new Configuration(app.getResources().getConfiguration());
        english.setLocale(Locale.ENGLISH);
        app.getResources().updateConfiguration(english, app.getResources().getDisplayMetrics());
        assertEquals("Language", app.getString(R.string.home_language));
        // After the device resources are reset to English, a new home screen still shows Spanish.
        assertEquals("Idioma", label(startHome(), R.id.llLanguage));
    }
}
