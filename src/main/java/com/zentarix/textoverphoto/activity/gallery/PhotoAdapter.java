/*
 * Shows one album's photos in a RecyclerView, possibly with an ad among them. An item's view type
 * depends only on whether it is a UnifiedNativeAd. Every other item is treated as a PhotoItem and
 * cast to it on bind. A tap on a photo hands its uri to AlbumImageAdapterListener.
 */
package com.zentarix.textoverphoto.activity.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.utility.admanager.NativeAdsUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

/**
 * Photo grid of one album. The list holds PhotoItem cells and at most one UnifiedNativeAd, which
 * GalleryActivity's span lookup stretches over a whole row.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_AD = 1;

    private Context context;
    private List<Object> list;
    private AlbumImageAdapterListener listener;

    public PhotoAdapter(Context context, List<Object> list, AlbumImageAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Returns the raw item, either an ad or a PhotoItem, and throws for an index outside the list.
     */
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Keeps the given list itself, so later edits by the caller show after the next notify.
     */
    public void setList(List<Object> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only ads are tested. Any other object becomes a photo cell, so the list must hold
        // nothing else, or the PhotoItem cast in onBindViewHolder throws.
        return list.get(position) instanceof UnifiedNativeAd ? TYPE_AD : TYPE_PHOTO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_AD) {
            // The ad row keeps no fields, so an empty anonymous holder is enough.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_native_ads_admob, parent, false)) {
            };
        }
        return new PhotoHolder(inflater.inflate(R.layout.item_photo_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = list.get(position);
        if (item instanceof UnifiedNativeAd) {
            // The ad layout's root must be a UnifiedNativeAdView for this cast to work.
            NativeAdsUtils.populateNativeAdView((UnifiedNativeAd) item, (UnifiedNativeAdView) holder.itemView);
        } else {
            ((PhotoHolder) holder).bind((PhotoItem) item);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        PhotoHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.ivPhotoGallery);
        }

        void bind(final PhotoItem photoItem) {
            // Glide cancels whatever load this recycled ImageView was still waiting on before
            // starting this one.
            Glide.with(context).load(photoItem.imageUri).into(ivPhoto);
            // Each bind replaces the listener, so a recycled cell reports the uri it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickImage(photoItem.imageUri);
                }
            });
        }
    }

    /**
     * Receives the content uri of the tapped photo.
     */
    public interface AlbumImageAdapterListener {
        void onClickImage(Uri uri);
    }
}
