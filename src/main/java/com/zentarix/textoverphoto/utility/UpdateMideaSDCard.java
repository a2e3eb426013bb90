/*
 * Asks Android's media scanner to index files so they show up in gallery apps, either by broadcast
 * or through MediaScannerConnection. Every method catches any exception and only logs its message,
 * so callers never learn of a failure.
 */
package com.zentarix.textoverphoto.utility;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.List;

public class UpdateMideaSDCard {
    public static void updateSdCard(Context context) {
        try {
            // On API levels below 19 nothing is sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void scanFile(Context context, List<String> paths) {
        try {
            // No mime types and no completion callback are passed, so the scan runs in the
            // background and its end is never observed.
            MediaScannerConnection.scanFile(context, paths.toArray(new String[paths.size()]), null, null);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void scanFile(Context context, String path) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void addPhotoToGallery(Context context, String path) {
        try {
            // Scans a single file URI; like updateSdCard, it does nothing below API 19.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(path))));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
