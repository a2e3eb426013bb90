/*
 * Shows gallery albums in a RecyclerView, picking each row's layout from the runtime class of its
 * list item. getItemViewType, onCreateViewHolder and onBindViewHolder make the same checks, so an
 * item has to stay the same kind as the holder made for it. Ad rows are filled by NativeAdsUtils,
 * and album rows by AlbumHolder. A tap on an album goes to NameAlbumGalleryListener with the album
 * and the position it had at bind time.
 */
package com.zentarix.textoverphoto.activity.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.utility.admanager.NativeAdsUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

/**
 * Album list. Besides Album rows the list may hold one ShimmerLayout, shown as a loading row, or
 * the UnifiedNativeAd that replaces it.
 */
public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids; they only need to differ from each other, and getItemViewType is the only
     * place that hands them out.
     */
    private static final int TYPE_ALBUM = 0;
    private static final int TYPE_SHIMMER = 1;
    private static final int TYPE_AD = 2;

    private Context context;
    /**
     * Shared with the caller and mixed: Album, ShimmerLayout and UnifiedNativeAd objects.
     */
    private List<Object> list;
    private NameAlbumGalleryListener listener;

    public AlbumAdapter(Context context, List<Object> list, NameAlbumGalleryListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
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
        // Anything that is neither an ad nor a shimmer gets TYPE_ALBUM, and onBindViewHolder then
        // binds it only if it is an Album.
        Object item = list.get(position);
        if (item instanceof UnifiedNativeAd) {
            return TYPE_AD;
        }
        if (item instanceof ShimmerLayout) {
            return TYPE_SHIMMER;
        }
        return TYPE_ALBUM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_AD) {
            // Ad and shimmer rows keep no fields, so an empty anonymous holder is enough. The ad
            // layout's root must be a UnifiedNativeAdView, because onBindViewHolder casts itemView
            // to it.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_native_ads_admob, parent, false)) {
            };
        }
        if (viewType == TYPE_SHIMMER) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_shimmer_album, parent, false)) {
            };
        }
        return new AlbumHolder(inflater.inflate(R.layout.item_album_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = list.get(position);
        if (item instanceof UnifiedNativeAd) {
            NativeAdsUtils.populateNativeAdView((UnifiedNativeAd) item, (UnifiedNativeAdView) holder.itemView);
        } else if (item instanceof Album) {
            ((AlbumHolder) holder).bind((Album) item, position);
        }
        // The shimmer row has nothing to bind; it animates on its own.
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class AlbumHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvName;
        TextView tvCount;

        AlbumHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumbAlbum);
            tvName = itemView.findViewById(R.id.tvNameAlbum);
            tvCount = itemView.findViewById(R.id.tvCountAlbum);
        }

        /**
         * position is the one passed at this bind, so the click reports it until the row is bound
         * again.
         */
        void bind(final Album album, final int position) {
            tvName.setText(album.getName());
            // The count shown is the number of ids in imageIdList.
            tvCount.setText(String.valueOf(album.imageIdList.size()));
            // Glide replaces any load still pending on this recycled ImageView.
            Glide.with(context).load(album.imageUri).into(ivThumb);
            // Each bind sets a new listener, replacing the one left from the album this holder
            // showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(album, position);
                }
            });
        }
    }

    /**
     * Reports a tapped album and its bind-time position.
     */
    public interface NameAlbumGalleryListener {
        void onItemClick(Album album, int position);
    }
}
