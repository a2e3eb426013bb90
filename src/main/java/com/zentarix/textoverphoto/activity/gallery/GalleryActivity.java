/*
 * Lets the user pick a photo from the device's MediaStore images, grouped by bucket. initialize
 * sets up a vertical album list and a three-column photo grid, then getData queries MediaStore on
 * a background thread, builds Album objects with per-photo PhotoItems, and back on the UI thread
 * fills the album list and requests a native ad. Opening an album swaps the album list for the
 * grid of its photos. Picking a photo copies it to MAIN_PHOTO_PATH and then either posts a reload
 * event and finishes, or opens the crop screen. listObject and listImage are the mixed item lists
 * handed to the adapters, and a loading placeholder or an ad is inserted into them at a fixed
 * slot.
 */
package com.zentarix.textoverphoto.activity.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.activity.CropMideaActivity;
import com.zentarix.textoverphoto.base.BaseActivity;
import com.zentarix.textoverphoto.utility.AppMideaConstant;
import com.zentarix.textoverphoto.utility.EventBusMideaAction;
import com.zentarix.textoverphoto.utility.MessageMideaEvent;
import com.zentarix.textoverphoto.utility.admanager.AdsListener;
import com.zentarix.textoverphoto.utility.admanager.NativeAdsUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GalleryActivity extends BaseActivity implements AlbumAdapter.NameAlbumGalleryListener, PhotoAdapter.AlbumImageAdapterListener {
    /**
     * Intent extra key; when true the picked photo is reported through EventBus and the picker
     * closes instead of opening the crop screen.
     */
    public static final String KEY_REPLACE = "isReplace";
    @BindView(R.id.rclAlbum)
    RecyclerView rclAlbum;
    @BindView(R.id.rclPhoto)
    RecyclerView rclPhoto;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private AlbumAdapter albumAdapter;
    private PhotoAdapter photoAdapter;
    private List<Album> listAlbum;
    private boolean isReplace = false;
    /**
     * Items for the album adapter: Album objects plus a ShimmerLayout or UnifiedNativeAd slot, at
     * index 2 when there are more than two items, else at the end.
     */
    ArrayList<Object> listObject = new ArrayList<>();
    /**
     * Items for the photo grid: the open album's PhotoItems, with the ad at index 3 when the album
     * has at least three photos.
     */
    ArrayList<Object> listImage = new ArrayList<>();
    /**
     * Ad kept after it loads so each album opened later can show it in its grid; released in
     * onDestroy.
     */
    private UnifiedNativeAd nativeAdMob;


    @Override
    protected void onDestroy() {
        NativeAdsUtils.destroy(nativeAdMob);
        super.onDestroy();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.choose_image));
        isReplace = getIntent().getBooleanExtra(KEY_REPLACE, false);

        albumAdapter = new AlbumAdapter(this, listObject, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rclAlbum.setLayoutManager(layoutManager);
        rclAlbum.setAdapter(albumAdapter);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // An ad fills a whole row of the three-column grid and a photo fills one cell, so an ad at
        // index 3 sits on its own row below the first three photos.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = photoAdapter.getItem(position);
                if (item == null) {
                    return -1;
                }
                if (item instanceof UnifiedNativeAd) {
                    return 3;
                }
                return 1;
            }
        });
        rclPhoto.setLayoutManager(manager);
        photoAdapter = new PhotoAdapter(this, listImage, this);
        rclPhoto.setAdapter(photoAdapter);

        // Loading starts only after both adapters exist, because the UI-thread callback in getData
        // updates albumAdapter.
        getData();
    }

    @Override
    public void onItemClick(Album album, int position) {
        rclAlbum.setVisibility(View.GONE);
        rclPhoto.setVisibility(View.VISIBLE);
        // A fresh list is built on each open, so inserting the ad never touches the album's own
        // gridItems list.
        listImage = new ArrayList<>();

        listImage.addAll(album.gridItems);

        // The ad goes into the grid only if it has already loaded when the album is opened; an ad
        // that arrives later is added only to listObject.
        if (listImage.size() >= 3 && nativeAdMob != null) {
            addNativeAdsItem(nativeAdMob);
        }
        photoAdapter.setList(listImage);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // photoAdapter stays null until initialize has run.
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickImage(Uri uri) {
        // The target directory is created first, and the replace listener returns true so an
        // existing file at MAIN_PHOTO_PATH is overwritten. A photo that cannot be copied is not
        // opened.
        FileUtils.createOrExistsDir(AppMideaConstant.FOLDER_PATH + "/" + AppMideaConstant.FOLDER_TEMP);
        if (!FileUtils.copy(UriUtils.uri2File(uri), new File(AppMideaConstant.MAIN_PHOTO_PATH), new FileUtils.OnReplaceListener() {
            @Override
            public boolean onReplace(File srcFile, File destFile) {
                return true;
            }
        })) {
            return;
        }
        // With isReplace the copied file is announced with RELOAD_MAIN_PHOTO and this screen
        // finishes; otherwise the crop screen opens and this activity stays in the back stack.
        if (isReplace) {
            EventBus.getDefault().post(new MessageMideaEvent(EventBusMideaAction.RELOAD_MAIN_PHOTO, null));
            finish();
        } else {
            goToEditScreen();
        }
    }

    private void goToEditScreen() {
        // The intent carries no extras; the chosen photo reaches the crop screen only as the file
        // copied to MAIN_PHOTO_PATH.
        startActivity(new Intent(this, CropMideaActivity.class));
    }

    private void getData() {
        // The MediaStore query runs on a plain background thread; listAlbum is written there and
        // read on the UI thread only after loadGalleryFolders returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadGalleryFolders();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listAlbum != null) {
                            // Albums are appended to listObject, the same list the album adapter
                            // was created with.
                            listObject.addAll(listAlbum);
                            albumAdapter.setList(listObject);
                        }
                        // The ad slot is placed among the listed albums, so the ad is requested
                        // only now.
                        loadNativeAds();
                        // When nothing was found, the shimmer and ad helpers add nothing to an
                        // empty listObject, so its size is still zero here and the take-photo
                        // layout is shown instead.
                        if (listObject.size() <= 0) {
                            rclAlbum.setVisibility(View.GONE);
                            findViewById(R.id.layoutTakePhoto).setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        }).start();
    }

    private void loadGalleryFolders() {
        Cursor cursor;
        // Reset on each call, so the method rebuilds every album from scratch.
        listAlbum = new ArrayList<>();

        // Parallel to listAlbum: index i holds the bucket id of listAlbum.get(i), so indexOf finds
        // the album a row belongs to.
        List<Integer> bucketIds = new ArrayList<>();

        // Below API 29 rows come newest-modified first, so each album's first id is its most
        // recently modified image.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The selection smuggles a GROUP BY clause into the query
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION},
                    "1) GROUP BY 1,(2",
                    null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        } else {
            // No sort order is given here; createGridItems reverses each album's id list on
            // API 29 and above.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION},
                    null,
                    null, null);
        }

        if (cursor != null) {
            int columnNameIdx = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int columnBucketIdIdx = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int columnIdx = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int columnOrientationIdx = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);


            // Example: rows (bucket 7, id 10), (bucket 9, id 11), (bucket 7, id 12) give two
            // albums, bucket 7 with ids [10, 12] and bucket 9 with [11], each taking its name and
            // thumbnail from its first row.
            while (cursor.moveToNext()) {
                Album parentAlbum = new Album();
                parentAlbum.ID = cursor.getInt(columnBucketIdIdx);
                // A uri is built for every row, but it is kept only when the row starts a new
                // bucket, as that album's thumbnail uri.
                parentAlbum.imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        Integer.toString(cursor.getInt(columnIdx)));

                if (bucketIds.contains(parentAlbum.ID)) {
                    Album album = listAlbum.get(bucketIds.indexOf(parentAlbum.ID));
                    album.imageIdList.add(cursor.getInt(columnIdx));
                    // The orientation is appended together with the id so both lists keep the same
                    // length and indices, which createGridItems relies on.
                    album.orientationList.add(cursor.getInt(columnOrientationIdx));
                    continue;
                }

                String albumName = cursor.getString(columnNameIdx);

                bucketIds.add(parentAlbum.ID);

                parentAlbum.name = albumName;

                parentAlbum.imageIdForThumb = cursor.getInt(columnIdx);
                parentAlbum.imageIdList.add(cursor.getInt(columnIdx));
                listAlbum.add(parentAlbum);
                parentAlbum.orientationList.add(cursor.getInt(columnOrientationIdx));
            }

            List<PhotoItem> gridAllItems = new ArrayList<>();
            for (int i = 0; i < listAlbum.size(); i++) {
                // orientationList.get(0) cannot fail here, because every album got one entry from
                // the row that created it.
                PhotoItem gridItem = new PhotoItem(this, listAlbum.get(i).name, "" + listAlbum.get(i).imageIdList.size(), true, listAlbum.get(i).imageIdForThumb, listAlbum.get(i).orientationList.get(0));
                gridItem.imageUri = listAlbum.get(i).imageUri;
                gridAllItems.add(gridItem);
            }

            if (gridAllItems.size() > 0) {
                listAlbum.get(listAlbum.size() - 1).gridItems = gridAllItems;
                // Each album's gridItems becomes one PhotoItem per image, all built before the UI
                // thread reads listAlbum.
                for (int i = 0; i < listAlbum.size(); i++) {
                    listAlbum.get(i).gridItems = createGridItems(i);
                }
            }
            cursor.close();
        }
    }

    private List<PhotoItem> createGridItems(int pos) {
        List<PhotoItem> gridItems = new ArrayList<>();
        // These are the album's own lists, so this is called once per album; a second call on API
        // 29 and above would flip the order back.
        List<Integer> imageIdList = listAlbum.get(pos).imageIdList;
        List<Integer> orientationList = listAlbum.get(pos).orientationList;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Reverses the album's own id and orientation lists in place, keeping them in step.
            Collections.reverse(imageIdList);
            Collections.reverse(orientationList);
        }

        // Each item's content uri comes from its id, e.g. id 12 gives EXTERNAL_CONTENT_URI with
        // "12" appended as the last path segment.
        for (int i = 0; i < imageIdList.size(); i++) {
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    Integer.toString(imageIdList.get(i)));

            PhotoItem gridItem = new PhotoItem(this, "", "", false,
                    imageIdList.get(i), orientationList.get(i), uri);
            gridItems.add(gridItem);
        }

        return gridItems;
    }

    @OnClick({R.id.ivBackSelectGallery})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackSelectGallery:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the photo grid and restores the album list and title; only from the
        // album list does it fall through to the normal back behaviour.
        if (rclPhoto.getVisibility() == View.VISIBLE) {
            tvTitle.setText(getResources().getString(R.string.choose_image));
            rclPhoto.setVisibility(View.GONE);
            rclAlbum.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }


    private void loadNativeAds() {
        // With no connection no placeholder is added and no ad is requested.
        if (NetworkUtils.isConnected()) {
            addShimmerLayout();
            NativeAdsUtils.addSmallNativeAd(this, null, new AdsListener() {
                @Override
                public void onAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    super.onAdLoaded(unifiedNativeAd);
                    // A null ad is ignored; a loaded ad is stored for later album grids and placed
                    // into the album list.
                    if (unifiedNativeAd != null) {
                        nativeAdMob = unifiedNativeAd;
                        addNativeAds(nativeAdMob);
                    }
                }

                @Override
                public void onAdFailed() {
                    super.onAdFailed();
                    // On failure the placeholder is removed so the list shows only albums.
                    removeShimmerLayout();
                }
            });
        }
    }

    private void removeShimmerLayout() {
        // Placeholder slot is index 2 when there are more than two items, else the last; e.g. two
        // albums get the shimmer appended at index 2, and the list then has three items, so
        // removal checks index 2 and finds it. The type check leaves an album or ad in that slot
        // untouched.
        if (listObject.size() > 2) {
            if (listObject.get(2) instanceof ShimmerLayout) {
                listObject.remove(2);
            }
            albumAdapter.setList(listObject);
        } else if (listObject.size() > 0) {
            if (listObject.get(listObject.size() - 1) instanceof ShimmerLayout) {
                listObject.remove(listObject.size() - 1);
            }
            albumAdapter.setList(listObject);
        }
    }

    private void addShimmerLayout() {
        // Nothing is added when the slot already holds an ad or a placeholder, so repeated calls
        // keep a single placeholder.
        if (listObject.size() > 2) {
            if (listObject.get(2) instanceof UnifiedNativeAd || listObject.get(2) instanceof ShimmerLayout) {
                return;
            }
            listObject.add(2, new ShimmerLayout());
            albumAdapter.setList(listObject);

        } else if (listObject.size() > 0) {
            if (listObject.get(listObject.size() - 1) instanceof UnifiedNativeAd) {
                return;
            }
            if (listObject.get(listObject.size() - 1) instanceof ShimmerLayout) {
                return;
            }
            listObject.add(new ShimmerLayout());
            albumAdapter.setList(listObject);
        }
    }

    private void addNativeAds(UnifiedNativeAd unifiedNativeAd) {
        // The ad takes the placeholder's slot, e.g. [A, B, shimmer, C] becomes [A, B, ad, C]; once
        // an ad is there, later calls change nothing.
        if (listObject.size() > 2) {
            if (listObject.get(2) instanceof UnifiedNativeAd) {
                return;
            }
            if (listObject.get(2) instanceof ShimmerLayout) {
                listObject.remove(2);
            }
            listObject.add(2, unifiedNativeAd);
            albumAdapter.setList(listObject);

        } else if (listObject.size() > 0) {
            // In a list of one or two items the ad is appended, replacing a trailing placeholder.
            if (listObject.get(listObject.size() - 1) instanceof UnifiedNativeAd) {
                return;
            }
            if (listObject.get(listObject.size() - 1) instanceof ShimmerLayout) {
                listObject.remove(listObject.size() - 1);
            }
            listObject.add(unifiedNativeAd);
            albumAdapter.setList(listObject);
        }
    }

    private void addNativeAdsItem(UnifiedNativeAd unifiedNativeAd) {
        // The ad slot is index 3, the start of the second grid row; e.g. five photos give [p0, p1,
        // p2, ad, p3, p4]. Exactly three photos get the ad appended, and fewer than three get
        // none.
        if (listImage.size() > 3) {
            if (listImage.get(3) instanceof UnifiedNativeAd) {
                return;
            }
            listImage.add(3, unifiedNativeAd);
            photoAdapter.setList(listImage);
        } else if (listImage.size() == 3) {
            if (listImage.get(listImage.size() - 1) instanceof UnifiedNativeAd) {
                return;
            }
            listImage.add(unifiedNativeAd);
            photoAdapter.setList(listImage);
        }
    }

}
