/*
 * Lists font files from the app's assets, previewing each in its own typeface with its file name
 * as the label, and highlights the last one tapped. listData holds file names under the assets
 * font folder. stringContent, set through setTextFont, supplies the label text at the same
 * positions. A tap stores the row position in pos, sends that row's Typeface to the listener, and
 * rebinds every row. Only the row at pos then shows the pressed background and the check mark.
 */
package com.zentarix.textoverphoto.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.base.BaseRecyclerViewAdapter;

import java.util.List;

public class FontMideaAdapter extends BaseRecyclerViewAdapter<String> {
    FontAdapterListener listener;
    /**
     * Label source indexed by row position. setTextFont must supply a list at least as long as
     * listData before rows bind; otherwise setData throws NullPointerException or
     * IndexOutOfBoundsException.
     */
    private List<String> stringContent;
    /**
     * A value of -1 means no row is highlighted until the first tap.
     */
    int pos = -1;

    public FontMideaAdapter(Context context, List<String> listData, FontAdapterListener listener) {
        super(context, listData);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setTextFont(List<String> stringList) {
        this.stringContent = stringList;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_midea_font;
    }

    public interface FontAdapterListener {
        void onClickItemFont(Typeface typeface);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.itemTextViewFont)
        TextView itemTextViewFont;

        @BindView(R.id.llItem)
        View llItem;

        @BindView(R.id.ivSelect)
        ImageView ivSelect;

        /**
         * Holds the typeface built in the latest setData call, so a click reports the font of the
         * row this holder currently shows.
         */
        Typeface mTypeface;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos is set before notifyDataSetChanged, so the rebind moves the highlight to
                    // this row.
                    pos = getLayoutPosition();
                    listener.onClickItemFont(mTypeface);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void setData(String data) {
            // Loads "font/" plus the item name from assets on every bind. createFromAsset throws
            // if that file is missing.
            mTypeface = Typeface.createFromAsset(context.getAssets(), "font/" + data);
            itemTextViewFont.setTypeface(mTypeface);
            // Strips extensions for the label; for example, "Sample.ttf" becomes "Sample". Only
            // ".ttf", ".TTF" and ".otf" are removed, wherever they occur in the name.
            itemTextViewFont.setText(stringContent.get(getLayoutPosition()).replace(".ttf", "").replace(".TTF", "").replace(".otf", ""));
            if (pos == getLayoutPosition()) {
                llItem.setBackgroundResource(R.drawable.custom_bg_item_font_pressed);
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                llItem.setBackgroundResource(R.drawable.custom_bg_item_font_normal);
                ivSelect.setVisibility(View.GONE);
            }
        }
    }
}
