/*
 * Holds one album's data in public mutable fields that callers read and write directly; only the
 * two integer lists start non-null and empty.
 */
package com.zentarix.textoverphoto.data;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class AlbumMidea {
    public List<Integer> imageIdList = new ArrayList<>();
    public List<Integer> orientationList = new ArrayList<>();
    public int imageIdForThumb;
    public List<AlbumMideaViewItem> gridItems;
    public String id;
    public String name;
    public int ID;
    public Uri imageUri;

    public String getName() {
        return name;
    }
}
