/*
 * Gives BaseRecyclerViewAdapter the row layout and the holder type for art-word categories. Each
 * holder binds its label with ButterKnife and sets a single click listener when it is created.
 * setData fills the label, and clicks look up the item at the moment of the tap.
 */
package com.zentarix.textoverphoto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.base.BaseRecyclerViewAdapter;
import com.zentarix.textoverphoto.data.CategoryMideaArtWord;

import java.util.List;

/**
 * Row of art-word category names, one per folder under assets/artword. A tap reports the category.
 */
public class ChooseArtNameAdapter extends BaseRecyclerViewAdapter<CategoryMideaArtWord> {
    /**
     * Receives the tapped category.
     */
    private ChooseArtNameAdapterLisener listener;

    public ChooseArtNameAdapter(Context context, List<CategoryMideaArtWord> listData, ChooseArtNameAdapterLisener listener) {
        super(context, listData);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        // Same single-label row as the sticker categories.
        return R.layout.item_midea_category_sticker;
    }

    public interface ChooseArtNameAdapterLisener {
        void onClickChooseArtName(CategoryMideaArtWord category);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, so tvName is set before setData uses it.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set only once per holder, so it reads the item for
                    // getLayoutPosition when tapped, which stays right after the holder is
                    // recycled.
                    listener.onClickChooseArtName(getItem(getLayoutPosition()));
                }
            });
        }

        @Override
        public void setData(CategoryMideaArtWord data) {
            // The label is the category's getArtWordName.
            tvName.setText(data.getArtWordName());
        }
    }
}
