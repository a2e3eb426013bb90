/*
 * Shows filter thumbnails in RecyclerView rows and tracks one selected index, lastPosition, which
 * both binding and the click handler read and write. Each bind marks the row at lastPosition with
 * the done overlay and a white label, and gives every other row a grey label. Row 0 always shows a
 * fixed drawable and the "original" string instead of its item's bitmap and filter name. Tapping a
 * different row stores that index, passes the item's filter and index to the FilterListener, then
 * rebinds every row so the old mark clears and the new one appears.
 */
package com.zentarix.textoverphoto.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.filters.Filter;
import com.zentarix.textoverphoto.filters.ThumbnailItem;

import java.util.List;

public class ThumbnailsMideaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ThumbnailItem> dataSet;
    private FilterListener filterListener;
    /**
     * Index of the highlighted row; the constructor replaces the -1 with the caller's
     * lastSelectedPosition, so a value outside the list highlights no row.
     */
    private int lastPosition = -1;
    public ThumbnailsMideaAdapter(List<ThumbnailItem> data, int lastSelectedPosition, FilterListener filterListener) {
        dataSet = data;
        this.filterListener = filterListener;
        this.lastPosition = lastSelectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_midea_thumbnail_item, parent, false);
        return new ThumbnailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ThumbnailItem thumbnailItem = dataSet.get(position);
        final ThumbnailsViewHolder thumbnailsViewHolder = (ThumbnailsViewHolder) holder;

        // Both branches set visibility and colour because holders are recycled; without the else
        // branch a reused row would keep a stale selection mark.
        if (position == lastPosition) {
            thumbnailsViewHolder.llDoneFilter.setVisibility(View.VISIBLE);
            thumbnailsViewHolder.tvName.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            thumbnailsViewHolder.llDoneFilter.setVisibility(View.GONE);
            thumbnailsViewHolder.tvName.setTextColor(Color.parseColor("#666666"));
        }

        // Row 0 ignores its item's bitmap and name for display, but a tap still passes that item's
        // filter to the listener.
        if (position == 0){
            thumbnailsViewHolder.thumbnail.setImageResource(R.drawable.image_filter);
            thumbnailsViewHolder.tvName.setText(R.string.original);
        } else{
            thumbnailsViewHolder.thumbnail.setImageBitmap(thumbnailItem.image);
            thumbnailsViewHolder.tvName.setText(thumbnailItem.filter.getName());
        }

        thumbnailsViewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnailsViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing. Example: with
                // lastPosition 2, tapping row 5 sets it to 5, calls onSelectFilter(filter of item
                // 5, 5), and the full rebind hides the mark on row 2.
                if (lastPosition != position) {
                    lastPosition = position;
                    filterListener.onSelectFilter(thumbnailItem.filter, position);
                    notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView tvName;
        LinearLayout llDoneFilter;

        public ThumbnailsViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.thumbnail);
            tvName = v.findViewById(R.id.tvName);
            llDoneFilter = v.findViewById(R.id.llDoneFilter);
        }
    }

    public interface FilterListener {
        void onSelectFilter(Filter filter, int position);
    }
}
