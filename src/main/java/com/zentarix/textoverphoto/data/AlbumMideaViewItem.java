/*
 * Carries one grid entry's activity, thumbnail id and optional image Uri; both constructors take a
 * name, album, portrait flag and orientation but discard them.
 */
package com.zentarix.textoverphoto.data;

import android.app.Activity;
import android.net.Uri;

public class AlbumMideaViewItem {
    public Activity context;
    public  int imageIdForThumb;
    public  Uri imageUri;

    /**
     * Leaves imageUri null, so readers must handle a missing Uri.
     */
    public AlbumMideaViewItem(Activity context,String name, String album,
                              boolean isPortrait, int thumbNailId, int imageOrientation) {
        this.context = context;
        this.imageIdForThumb = thumbNailId;
    }
    public AlbumMideaViewItem(Activity context,String name, String album,
                              boolean isPortrait, int thumbNailId, int imageOrientation,
                              Uri uri) {
        this.context = context;
        this.imageIdForThumb = thumbNailId;
        this.imageUri = uri;
    }
}
