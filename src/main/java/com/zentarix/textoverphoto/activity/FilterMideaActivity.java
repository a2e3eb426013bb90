/*
 * Loads the photo at MAIN_PHOTO_PATH through Glide, skipping both caches and requesting 1000 by
 * 1000, then shows it in ivViewFilter and puts a strip of filter thumbnails into llInflateView.
 * Picking a thumbnail runs that filter on a fresh copy of bitmapOriginal and keeps the result in
 * bitmapimageFilter. Done writes bitmapimageFilter as PNG over the source file, posts
 * RELOAD_MAIN_PHOTO and closes the screen. The nested FilterView builds its list only once it is
 * both inflated and given a non-null bitmap, so it waits for the Glide callback.
 */
package com.zentarix.textoverphoto.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.adapter.ThumbnailsMideaAdapter;
import com.zentarix.textoverphoto.base.BaseActivity;
import com.zentarix.textoverphoto.filters.Filter;
import com.zentarix.textoverphoto.filters.FilterPack;
import com.zentarix.textoverphoto.filters.ThumbnailItem;
import com.zentarix.textoverphoto.filters.ThumbnailsManager;
import com.zentarix.textoverphoto.utility.AppMideaConstant;
import com.zentarix.textoverphoto.utility.EventBusMideaAction;
import com.zentarix.textoverphoto.utility.MessageMideaEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.FileOutputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterMideaActivity extends BaseActivity {

    @BindView(R.id.llFilterView)
    LinearLayout llInflateView;
    @BindView(R.id.ivViewFilter)
    ImageView ivViewFilter;
    FilterView filterView = null;
    Bitmap bitmapimageFilter;
    private Bitmap bitmapOriginal;

    static {
        // Runs once when the class is loaded, before initialize or any filter is applied.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        // bitmapOriginal is still null here, so this first FilterView never binds its list.
        // onResourceReady puts one that does in its place.
        loadImage();
        addViewFilter();
    }


    private void loadImage() {

        // Both caches are skipped, so each opening reads the file from disk again, including after
        // Done has overwritten it.
        Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).load(AppMideaConstant.MAIN_PHOTO_PATH).apply(new RequestOptions().override(1000, 1000)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bitmapOriginal = resource;
                // Both fields point to the same loaded bitmap. Pressing Done before picking a
                // filter rewrites the file with this bitmap, which Glide may have scaled down for
                // the 1000 by 1000 override.
                bitmapimageFilter = resource;
                ivViewFilter.setImageBitmap(resource);
                // Replaces the FilterView made in initialize with one that has a non-null bitmap,
                // so its thumbnail list now binds.
                addViewFilter();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }


    @OnClick({R.id.btnBackFilter, R.id.btnDoneFilter})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.btnBackFilter:
                onBackPressed();
                break;
            case R.id.btnDoneFilter:
                // The file is written before the event is posted, so listeners that reload
                // MAIN_PHOTO_PATH read the new image. After a failed save the screen stays open.
                if (saveImage(bitmapimageFilter)) {
                    EventBus.getDefault().post(new MessageMideaEvent(EventBusMideaAction.RELOAD_MAIN_PHOTO, null));
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * Overwrites the source photo. The PNG quality argument has no effect because PNG is lossless.
     * With no bitmap yet (the photo has not loaded) the file is left as it is. Returns whether the
     * photo was written.
     */
    private boolean saveImage(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // try-with-resources closes the stream on success and on failure. Any exception, such as
        // an unwritable path, is logged and reported as false.
        try (FileOutputStream out = new FileOutputStream(AppMideaConstant.MAIN_PHOTO_PATH)) {

            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return saved;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Called twice, and each call discards the previous FilterView through removeAllViews, so only
     * one strip is ever shown. The position passed is always 0.
     */
    private void addViewFilter() {

        filterView = new FilterView(this);
        filterView.setData(bitmapOriginal, 0, new ThumbnailsMideaAdapter.FilterListener() {
            @Override
            public void onSelectFilter(Filter filter, int pos) {
                // The mutable copy keeps bitmapOriginal untouched, so filters never stack.
                // Choosing A and then B gives B applied to the unfiltered photo. The list only
                // binds when a non-null bitmap was set, so bitmapOriginal is loaded by the time
                // this runs.
                Bitmap result = filter.processFilter(bitmapOriginal.copy(bitmapOriginal.getConfig(), true));
                ivViewFilter.setImageBitmap(result);
                bitmapimageFilter = result;
            }
        });
        llInflateView.removeAllViews();
        llInflateView.addView(filterView);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_midea_filter;
    }


    /**
     * Inner class, so each instance holds a reference to the activity.
     */
    class FilterView extends RelativeLayout {

        private Bitmap bitmap;
        private int lastPosition;
        private ThumbnailsMideaAdapter.FilterListener callback;
        private RecyclerView thumbListView;
        /**
         * Set in init after inflation. updateData is called from both init and setData, and it
         * needs the inflated RecyclerView. The constructor's call finds a null bitmap and does
         * nothing, so setData is the call that binds.
         */
        private boolean isCreateView;

        public FilterView(Context context) {
            super(context);
            init();
        }

        public FilterView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            init();
        }

        public FilterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
            super(context, attributeSet, defStyleAttr);
            init();
        }

        /**
         * lastPosition and callback are handed to the adapter unchanged.
         */
        public void setData(Bitmap bitmap, int lastPosition, ThumbnailsMideaAdapter.FilterListener callback) {
            this.bitmap = bitmap;
            this.lastPosition = lastPosition;
            this.callback = callback;
            updateData();
        }

        private void init() {
            inflate(getContext(), R.layout.layout_midea_filter_view, this);
            isCreateView = true;
            updateData();
        }

        private void updateData() {
            if (isCreateView) {
                if (bitmap != null) {

                    thumbListView = findViewById(R.id.thumbnails);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    layoutManager.scrollToPosition(0);
                    thumbListView.setLayoutManager(layoutManager);
                    thumbListView.setHasFixedSize(true);
                    bindDataToAdapter();
                }
            }
        }

        private void bindDataToAdapter() {
            // A Handler with no arguments uses the current thread's Looper, here the main thread.
            // Posting only defers the decoding and thumbnail processing; they still run on the UI
            // thread.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Context context = getContext();
                    // Within one posted run the manager is cleared, filled with one item per
                    // filter, then processed, in that order.
                    ThumbnailsManager.clearThumbs();
                    List<Filter> filters = FilterPack.getFilterPack(context);

                    for (Filter filter : filters) {
                        ThumbnailItem thumbnailItem = new ThumbnailItem();
                        // Every thumbnail starts from the same bundled drawable, decoded again for
                        // each filter. The user's photo in the bitmap field only gates binding and
                        // is never shown here.
                        thumbnailItem.image = BitmapFactory.decodeResource(getResources(), R.drawable.image_filter);
                        thumbnailItem.filter = filter;
                        ThumbnailsManager.addThumb(thumbnailItem);
                    }

                    List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);

                    // An empty ThumbnailItem with no image or filter goes in front, shifting every
                    // filter thumbnail to position 1 and after. With lastPosition 0, the adapter
                    // is handed this empty item's position.
                    thumbs.add(0, new ThumbnailItem());
                    ThumbnailsMideaAdapter adapter = new ThumbnailsMideaAdapter(thumbs, lastPosition, callback);
                    thumbListView.setAdapter(adapter);
                }
            });

        }


    }
}
