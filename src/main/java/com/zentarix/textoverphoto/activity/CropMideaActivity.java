package com.zentarix.textoverphoto.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.edmodo.cropper.CropImageView;
import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.base.BaseActivity;
import com.zentarix.textoverphoto.utility.AppMideaConstant;
import com.zentarix.textoverphoto.utility.EventBusMideaAction;
import com.zentarix.textoverphoto.utility.MessageMideaEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Crops the photo at MAIN_PHOTO_PATH and writes the crop back to the same path. Opened from the
 * gallery after a pick, or from the editor with its current flips and rotation.
 */
public class CropMideaActivity extends BaseActivity {

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    private boolean isFromMain;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_midea_crop;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        isFromMain = getIntent().getBooleanExtra(MainMideaActivity.IS_FROM_MAIN, false);
        loadImage();
    }

    /**
     * Loads the photo as the editor does (no caching, within 1000x1000), so the editor's flips and
     * rotation act on the same bitmap it shows.
     */
    private void loadImage() {
        Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).load(AppMideaConstant.MAIN_PHOTO_PATH).apply(new RequestOptions().override(1000, 1000)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (isFromMain) {
                    cropImageView.setImageBitmap(transform(resource));
                } else {
                    cropImageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Same order as MainMideaActivity.updateBitmap: flips first, then the rotation, so the crop
     * matches what the editor showed.
     */
    private Bitmap transform(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        if (getIntent().getBooleanExtra(MainMideaActivity.IS_FLIP_H, false)) {
            matrix.postScale(-1, 1);
        }
        if (getIntent().getBooleanExtra(MainMideaActivity.IS_FLIP_V, false)) {
            matrix.postScale(1, -1);
        }
        matrix.postRotate(getIntent().getIntExtra(MainMideaActivity.KEY_DEGREE, 0));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @OnClick({R.id.btnBackCrop, R.id.btnDoneCrop})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnBackCrop:
                onBackPressed();
                break;
            case R.id.btnDoneCrop:
                // After a failed save the screen stays open.
                if (!saveImage(cropImageView.getCroppedImage())) {
                    break;
                }
                if (isFromMain) {
                    // The editor is still open below; it reloads MAIN_PHOTO_PATH on this event.
                    EventBus.getDefault().post(new MessageMideaEvent(EventBusMideaAction.RELOAD_MAIN_PHOTO, null));
                } else {
                    startActivity(new Intent(this, MainMideaActivity.class));
                }
                finish();
                break;
        }
    }

    /**
     * Overwrites the source photo. Returns whether it was written; failures are printed.
     */
    private boolean saveImage(Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(AppMideaConstant.MAIN_PHOTO_PATH)) {
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return saved;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
