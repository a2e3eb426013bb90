/*
 * Generic ArrayAdapter using the view-holder pattern: a row is inflated from resId only when no
 * convertView is given, a holder from getViewHolder finds its child views once and is stored as
 * the row's tag, and recycled rows reuse that tag. Either way setData(position) fills the row.
 * Drop-down rows follow the same path with holders from getDropDownView(), and fall back to
 * getView when that returns null.
 */
package com.zentarix.textoverphoto.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * findViews runs once per inflated row; setData runs on every bind, including on recycled
     * rows.
     */
    protected interface ViewHolderBase {
        void findViews(View view);

        void setData(int position);
    }

    protected abstract ViewHolderBase getViewHolder();


    protected int resId;
    protected Context context;
    protected LayoutInflater mLayoutInflater;

    public BaseArrayAdapter(Context context, int resId, List<T> objects) {
        super(context, resId, objects);
        this.resId = resId;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup group) {

        ViewHolderBase viewHolderBase;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params of resId are not resolved
            // against the list.
            convertView = mLayoutInflater.inflate(resId, null);
            viewHolderBase = getViewHolder();
            viewHolderBase.findViews(convertView);
            convertView.setTag(viewHolderBase);
        } else {
            viewHolderBase = (ViewHolderBase) convertView.getTag();
        }
        viewHolderBase.setData(position);
        return convertView;
    }

    /**
     * The default null turns off custom drop-down rows. getDropDownView then returns the getView
     * row.
     */
    protected ViewHolderBase getDropDownView() {
        return null;
    }

    @Override
    public View getDropDownView(final int position, @Nullable View convertView, @NonNull final ViewGroup group) {
        ViewHolderBase viewHolderBase;
        // getDropDownView() is called both here and below for a new row, so the holder returned to
        // this check is discarded.
        if (getDropDownView() == null) {
            return getView(position, convertView, group);
        }
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(resId, null);
            viewHolderBase = getDropDownView();
            viewHolderBase.findViews(convertView);
            convertView.setTag(viewHolderBase);
        } else {
            viewHolderBase = (ViewHolderBase) convertView.getTag();
        }
        viewHolderBase.setData(position);
        return convertView;
    }
}
