package com.zentarix.textoverphoto.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zentarix.textoverphoto.R;

import java.io.File;
import java.util.Locale;

/**
 * App language, sharing, and the store page.
 */
public class CommonMideaUtil {

    /**
     * Makes strings load in the language of code, such as "es", from now on. Views already
     * inflated keep their text, so callers set it before inflating or restart the screen.
     */
    public static void changeLanguage(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        updateLocale(context.getResources(), locale);
        // The application's resources too, so screens and dialogs built from it follow.
        updateLocale(context.getApplicationContext().getResources(), locale);
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Lets the user pick any app that takes plain text, and sends text to it.
     */
    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
    }

    /**
     * Opens this app's page in a store app, or in the browser when no store app is installed.
     */
    public static void openMarket(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Sends the image to the app packageName. Returns false, sending nothing, when that app is
     * not installed or does not take images.
     */
    public static boolean shareImageFile(Activity activity, String packageName, File file) {
        Intent intent = imageIntent(activity, file);
        intent.setPackage(packageName);
        // On Android 11+ this sees only the apps the manifest declares it queries for.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * Lets the user pick any app that takes images, and sends the image to it.
     */
    public static void shareImageFile(Activity activity, File file) {
        activity.startActivity(Intent.createChooser(imageIntent(activity, file), activity.getString(R.string.share_via)));
    }

    /**
     * The file goes out as a content URI of the app's FileProvider, with a read grant, because
     * other apps may not read file paths in its storage.
     */
    private static Intent imageIntent(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, AppMideaConstant.AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
