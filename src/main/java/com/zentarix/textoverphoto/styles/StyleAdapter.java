/*
 * Shows a list of Style presets as rows. Each row draws a "style N" label in that preset's fill,
 * outline and shadow, and a tap on the row is passed to the listener given at construction. The
 * row layout id and the holder factory reach BaseRecyclerViewAdapter through the two overrides,
 * and setData paints one Style per holder.
 */
package com.zentarix.textoverphoto.styles;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.base.BaseRecyclerViewAdapter;

import java.util.List;

public class StyleAdapter extends BaseRecyclerViewAdapter<Style> {

    StyleRandomAdapterLisener lisener;

    public StyleAdapter(Context context, List<Style> list, StyleRandomAdapterLisener listener) {
        super(context, list);
        this.lisener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_midea_style;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txtStyleRandom)
        StylesTextView txtTyleRandom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at tap time, so it reports whatever item sits in this row
                    // now. A null listener throws here.
                    lisener.onClickItemSTyle(getItem(getLayoutPosition()));
                }
            });
        }

        @Override
        public void setData(Style object) {
            // Numbering starts at 1: position 0 shows as the style string followed by " 1".
            txtTyleRandom.setText(context.getString(R.string.style) + " " + (getLayoutPosition() + 1));
            txtTyleRandom.setStroke(object.getStrokeWidth(), object.getStrokeColor());
            // The preset's shadow size becomes the blur radius, with zero x and y offset, so the
            // shadow is centred on the glyphs.
            txtTyleRandom.setShadowLayer(object.getShadowDxDy(), 0, 0, object.getShadowColor());
            txtTyleRandom.setmTextColor(object.getTextColor());
        }
    }

    public interface StyleRandomAdapterLisener {
        void onClickItemSTyle(Style object);
    }
}
