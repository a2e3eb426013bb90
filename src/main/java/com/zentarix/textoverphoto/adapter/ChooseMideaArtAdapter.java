/*
 * Lists image paths from the app's assets as white-tinted thumbnails and reports the tapped path
 * to a ChooseArtListener. Each String item is a path relative to the assets folder. setData loads
 * it through Glide. The click handler passes the raw path back, not the file URI.
 */
package com.zentarix.textoverphoto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.base.BaseRecyclerViewAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

public class ChooseMideaArtAdapter extends BaseRecyclerViewAdapter<String> {
    private ChooseArtListener listener;

    public ChooseMideaArtAdapter(Context context, List<String> listData, ChooseArtListener listener) {
        super(context, listData);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_midea_choose_art;
    }

    public interface ChooseArtListener {
        void onItemCLickArt(String data);
    }


    class ViewHolder extends BaseViewHolder {


        @BindView(R.id.ivItemChooseArt)
        ImageView ivItemChooseArt;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition picks the item that this holder currently shows, using the
                    // base adapter's getItem.
                    listener.onItemCLickArt(getItem(getLayoutPosition()));
                }
            });

        }

        @Override
        public void setData(String data) {
            String uri = "file:///android_asset/" + data;
            Glide.with(context).load(uri).into(ivItemChooseArt);
            // The white color filter recolors every thumbnail white, whatever colors the image
            // itself has.
            ivItemChooseArt.setColorFilter(context.getResources().getColor(R.color.colorWhite));

        }
    }

}
