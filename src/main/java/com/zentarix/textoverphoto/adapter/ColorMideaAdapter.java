/*
 * Shows a palette of fixed entries from AppMideaConstant.COLLAGE_COLOR_BKG and ignores the base
 * adapter's data list. The row count and each row's look come from that array by position. An
 * entry equal to "header" shows a fixed drawable in the first image view. Any other entry is
 * parsed as a color and drawn as a swatch in the second view. Taps send the array entry to the
 * listener, including "header".
 */
package com.zentarix.textoverphoto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.base.BaseRecyclerViewAdapter;
import com.zentarix.textoverphoto.customview.stickerpro.BackgroundDrawable;
import com.zentarix.textoverphoto.utility.AppMideaConstant;

public class ColorMideaAdapter extends BaseRecyclerViewAdapter {
    ColorAdapterListener listener;
    /**
     * Rows are driven by this array, because the list handed to the base constructor is null.
     */
    String[] lisColor = AppMideaConstant.COLLAGE_COLOR_BKG;

    public ColorMideaAdapter(Context context, ColorAdapterListener listener) {
        super(context, null);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Overridden so the row count comes from lisColor instead of the null base list.
        return lisColor == null ? 0 : lisColor.length;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_midea_color;
    }

    public interface ColorAdapterListener {
        void onClickItemColor(String color);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivItemColor)
        ImageView ivItemColor;

        @BindView(R.id.ivItemColorFirst)
        ImageView ivItemColorFirst;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads COLLAGE_COLOR_BKG directly rather than lisColor. The two are the same
                    // array unless lisColor is reassigned.
                    listener.onClickItemColor(AppMideaConstant.COLLAGE_COLOR_BKG[getLayoutPosition()]);
                }
            });
        }

        @Override
        public void setData(Object data) {
            // The "header" check must come before parsing, because Color.parseColor throws
            // IllegalArgumentException on that text.
            if (lisColor[getLayoutPosition()].equals("header")) {
                ivItemColorFirst.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps both views' space, so header and color rows
                // keep the same size.
                ivItemColor.setVisibility(View.INVISIBLE);
                ivItemColorFirst.setBackgroundResource(R.drawable.color);
            } else {
                ivItemColorFirst.setVisibility(View.INVISIBLE);
                ivItemColor.setVisibility(View.VISIBLE);
                String color = lisColor[getLayoutPosition()];
                BackgroundDrawable drawable = new BackgroundDrawable();
                // Entries must be strings that Color.parseColor accepts, such as "#FF0000". Any
                // other text throws.
                drawable.setColor(Color.parseColor(color));
                drawable.setCornerRadius(1000);
                ivItemColor.setBackground(drawable);
            }
        }
    }
}
