/*
 * Holds one image bucket for the gallery: its bucket id, name, first image's id and uri, parallel
 * id and orientation lists, and the grid items built from them.
 */
package com.zentarix.textoverphoto.activity.gallery;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Album {
    public int ID;
    public String name;
    public String id;
    public int imageIdForThumb;
    public Uri imageUri;
    public List<Integer> imageIdList = new ArrayList<>();
    public List<Integer> orientationList = new ArrayList<>();
    public List<PhotoItem> gridItems;

    public String getName() {
        return name;
    }
}
