/*
 * Shows the stickers of one CategoryMidea as drawable resources looked up by name. On a tap it
 * posts the chosen resource id on the default EventBus and finishes the hosting activity. Rows are
 * counted by category.getSize and the base list is null, so setData's Integer argument goes
 * unused. Each row derives its drawable name from the category key and its position counted from
 * 1.
 */
package com.zentarix.textoverphoto.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.base.BaseRecyclerViewAdapter;
import com.zentarix.textoverphoto.data.CategoryMidea;
import com.zentarix.textoverphoto.utility.EventBusMideaAction;
import com.zentarix.textoverphoto.utility.MessageMideaEvent;

import org.greenrobot.eventbus.EventBus;

public class StickerMideaListAdapter extends BaseRecyclerViewAdapter<Integer> {
    CategoryMidea category;

    public StickerMideaListAdapter(Context context, CategoryMidea category) {
        super(context, null);
        this.category = category;
    }

    @Override
    public int getItemCount() {
        // A null category gives zero rows, so nothing binds until setCategory supplies one.
        return category == null ? 0 : category.getSize();
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Replaces the category and rebinds every row, since both the count and the drawable names
     * depend on it.
     */
    public void setCategory(CategoryMidea category) {
        this.category = category;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_midea_sticker;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.ivItemSticker)
        ImageView ivItemSticker;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int resId = getResId();
                    // The context must be an Activity, because it is cast and finished right after
                    // the event is posted.
                    EventBus.getDefault().post(new MessageMideaEvent(EventBusMideaAction.ADD_STICKER, resId));
                    ((Activity) context).finish();
                }
            });
        }

        private int getResId() {
            // Positions are counted from 1 and padded to two digits. With key "k", row 0 looks up
            // drawable "k01" and row 9 looks up "k10".
            if (getLayoutPosition() + 1 < 10) {
                // getIdentifier returns 0 when no drawable has the built name, and that 0 is what
                // gets shown or posted.
                return context.getResources().getIdentifier(category.getKey() + "0" + (getLayoutPosition() + 1), "drawable", context.getPackageName());
            } else {
                return context.getResources().getIdentifier(category.getKey() + (getLayoutPosition() + 1), "drawable", context.getPackageName());
            }
        }

        @Override
        public void setData(Integer data) {
            ivItemSticker.setImageResource(getResId());
        }
    }
}
