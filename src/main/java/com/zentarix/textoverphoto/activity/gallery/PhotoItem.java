/*
 * Holds one image for the photo grid, that is its MediaStore id, content uri and the activity, and
 * resolves the uri to a file path when asked.
 */
package com.zentarix.textoverphoto.activity.gallery;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

class PhotoItem {
    public Activity context;
    public int imageIdForThumb;
    private String filePath = "";
    /**
     * Null for items made with the six-argument constructor unless set afterwards, as
     * loadGalleryFolders does.
     */
    public Uri imageUri;

    public PhotoItem(Activity context, String name, String count, boolean keepOrientation, int imageIdForThumb, int orientation) {
        this.context = context;
        this.imageIdForThumb = imageIdForThumb;
    }

    public PhotoItem(Activity context, String name, String count, boolean keepOrientation, int id, int orientation, Uri imageUri) {
        this.context = context;
        this.imageIdForThumb = id;
        this.imageUri = imageUri;
    }

    /**
     * The path is resolved once and cached; if uri2File returns null the result stays empty and
     * the lookup is tried again on the next call.
     */
    public String getFilePath() {
        if (TextUtils.isEmpty(filePath)) {
            File file = UriUtils.uri2File(imageUri);
            if (file != null) {
                filePath = file.getAbsolutePath();
            }
        }
        return filePath;
    }
}
