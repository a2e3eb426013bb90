/*
 * Shows a list of CategoryMidea names in a RecyclerView and marks one of them as selected. Row
 * layout and holder creation come from the BaseRecyclerViewAdapter hooks. A tap reports the tapped
 * category to the listener, records its position in the shared pos field, and redraws every row.
 * Only the row whose position equals pos is drawn bold, larger and in the select color.
 */
package com.zentarix.textoverphoto.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.base.BaseRecyclerViewAdapter;
import com.zentarix.textoverphoto.data.CategoryMidea;

import java.util.List;

public class CategoryMideaAdapter extends BaseRecyclerViewAdapter<CategoryMidea> {
    CategoryAdapterListener listener;
    /**
     * Position of the highlighted row. It starts at 0, so the first category shows as selected
     * before any tap.
     */
    int pos = 0;

    public CategoryMideaAdapter(Context context, List<CategoryMidea> listData, CategoryAdapterListener listener) {
        super(context, listData);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_midea_category_sticker;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tvName)
        TextView tvCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called before pos changes, so at that moment the previous
                    // row is still the highlighted one.
                    listener.onClickCategory(getItem(getLayoutPosition()));
                    pos = getLayoutPosition();
                    // A full refresh rebinds both the previously highlighted row and the tapped
                    // one. Updating only the tapped row would leave the old highlight in place.
                    notifyDataSetChanged();

                }
            });

        }

        @Override
        public void setData(CategoryMidea data) {
            tvCategory.setText(data.getName());
            if (pos == getLayoutPosition()) {
                tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_category_sticker_select));
                tvCategory.setTypeface(null, Typeface.BOLD);
                // getDimension already returns pixels, which is why the unit passed here is
                // COMPLEX_UNIT_PX.
                tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._15sdp));
            } else {
                tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_category_sticker_normal));
                tvCategory.setTypeface(null, Typeface.NORMAL);
                tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._12sdp));

            }
        }
    }

    public interface CategoryAdapterListener {
        void onClickCategory(CategoryMidea category);
    }

}
