/*
 * Shows the png, jpg and jpeg files from AppMideaConstant.FOLDER_PATH as a three-column grid, with
 * a back button that closes the screen. initialize lists the folder and keeps only the image
 * files. It then sorts them in descending path order and hands the list to MyMideaGalleryAdapter.
 * When nothing matches, it shows the textNotFound view and hides the grid. onResume redraws the
 * adapter's items on each return to the screen, but the list itself is built only once, in
 * initialize.
 */
package com.zentarix.textoverphoto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.adapter.MyMideaGalleryAdapter;
import com.zentarix.textoverphoto.base.BaseActivity;
import com.zentarix.textoverphoto.utility.AppMideaConstant;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyMideaGalleryActivity extends BaseActivity {

    /**
     * Created in initialize. It is null before that, which is why onResume checks it.
     */
    MyMideaGalleryAdapter myGalleryAdapter;
    @BindView(R.id.rvMyGallery)
    RecyclerView rvMyGallery;  
    TextView textNotFound;
    private List<File> files;
    private List<File> listImage;
    private GridLayoutManager gridLayoutManager;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_midea_my_gallery;
    }

  

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myGalleryAdapter != null) {
            // Only redraws the list built in initialize, so files added to or removed from the
            // folder later are not picked up here.
            myGalleryAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        listImage = new ArrayList<>();
        files = FileUtils.listFilesInDir(AppMideaConstant.FOLDER_PATH);
        LogUtils.e(files);
        // A null listing skips the loop and leaves listImage empty, which leads to the not-found
        // state below.
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                String extension = FileUtils.getFileExtension(files.get(i));
                // Matching ignores case, so photo.JPG gives "JPG" and is kept. Other types, such
                // as gif, are skipped.
                if (extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                    listImage.add(files.get(i));
                }
            }
        }
//        sort list
        Collections.sort(listImage, Collections.reverseOrder());

        // Three columns per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        myGalleryAdapter = new MyMideaGalleryAdapter(this, listImage);
        rvMyGallery.setLayoutManager(gridLayoutManager);
        rvMyGallery.setAdapter(myGalleryAdapter);
        // listImage was created at the start of initialize, so the size test decides this. The
        // adapter is still attached even when the list is empty.
        if (listImage == null || listImage.size() <= 0) {
            findViewById(R.id.textNotFound).setVisibility(View.VISIBLE);
            rvMyGallery.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ivBackMyGallery})
    public void onViewClick(View view) {

        // Only ivBackMyGallery is bound to this method, so any click here closes the gallery.
        if (view.getId() == R.id.ivBackMyGallery) {
            finish();
        }
    }
}
