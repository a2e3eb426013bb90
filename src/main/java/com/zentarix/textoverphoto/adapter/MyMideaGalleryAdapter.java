/*
 * Shows a grid of image files and opens ShareMideaActivity for the one tapped. setData loads each
 * File through Glide into the row's image view and enables the row again. The click handler
 * disables the row, then starts the activity with the File in the KEY_FILE extra.
 */
package com.zentarix.textoverphoto.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.activity.ShareMideaActivity;
import com.zentarix.textoverphoto.base.BaseRecyclerViewAdapter;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class MyMideaGalleryAdapter extends BaseRecyclerViewAdapter<File> {

    public MyMideaGalleryAdapter(Context context, List<File> listData) {
        super(context, listData);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_midea_image_gallery;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.imageViewGallery)
        ImageView ivMyGallery;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled row ignores further taps, so a quick double tap cannot start the
                    // activity twice. setData enables the row again the next time it binds.
                    itemView.setEnabled(false);
                    Intent it = new Intent(context, ShareMideaActivity.class);
                    // File is Serializable, so it is carried in the Intent through
                    // putExtra(String, Serializable).
                    it.putExtra(ShareMideaActivity.KEY_FILE, getItem(getLayoutPosition()));
                    context.startActivity(it);
                }
            });
        }

        @Override
        public void setData(File data) {
            itemView.setEnabled(true);
            Glide.with(context).load(data).into(ivMyGallery);
        }
    }
}
