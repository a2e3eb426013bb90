package com.zentarix.textoverphoto.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter over the caller's list, kept by reference, not copied. Edits made through these methods
 * also change the caller's list.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public BaseRecyclerViewAdapter(Context context, List<T> objects) {
        this.context = context;
        this.mObjects = objects;
    }

    /**
     * May be null. getItemCount reports 0, and addAll, clear and swap skip. add, insert, remove,
     * sort and getItem require a non-null list.
     */
    private List<T> mObjects;

    /**
     * Adds the specified object at the end of the array.
     *
     * @param object The object to add at the end of the array.
     */
    public void add(T object) {
        mObjects.add(object);
        // Index of the new last element, read after adding.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Adds the specified Collection at the end of the array.
     *
     * @param collection The Collection to add at the end of the array.
     */
    public void addAll(List<T> collection) {
        // Count read before adding, so 3 existing items plus 2 new gives inserted range 3..4.
        int newIndex = getItemCount();
        if (mObjects != null) {
            mObjects.addAll(collection);
            notifyItemRangeInserted(newIndex, collection.size());
        }
    }

    /**
     * Removes all of the elements from this list.
     * The list will be empty after this call returns.
     */
    public void clear() {
        if (mObjects != null) {
            // Size captured before clearing, since getItemCount is 0 afterwards.
            int size = getItemCount();
            mObjects.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Keeps newList itself; null yields an empty adapter.
     */
    public void setList(List<T> newList) {
        this.mObjects = newList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents of the current list with the given list.
     *
     * @param newList List Object.
     */
    public void swap(List<T> newList) {
        // Copies into the existing list, so the same list object is kept. Does nothing when no
        // list is set.
        if (mObjects != null) {
            mObjects.clear();
            mObjects.addAll(newList);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents of the current list without notifyDataSetChanged()
     *
     * @param newList List Object.
     */
    public void swapWithoutNotifyDataSetChange(List<T> newList) {
        // The caller must send its own change notification.
        if (mObjects != null) {
            mObjects.clear();
            mObjects.addAll(newList);
        }
    }

    @Override
    public int getItemCount() {
        return mObjects == null ? 0 : mObjects.size();
    }

    /**
     * Returns the item at the specified position.
     *
     * @param position The position of the item whose data we want within the adapter's
     *                 data set.
     * @return The item at the specified position.
     */
    public T getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * Return object list, creating an empty one if none is set.
     *
     * @return the object list
     */
    public List<T> getItems() {
        // Creates the list lazily so callers can always add to the result.
        if (mObjects == null) {
            mObjects = new ArrayList<T>();
        }

        return mObjects;
    }

    /**
     * Returns the position of the specified item in the array.
     *
     * @param item The item to retrieve the position of.
     * @return The position of the specified item.
     */
    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    /**
     * Inserts the specified object at the specified index in the array.
     *
     * @param object The object to insert into the array.
     * @param index  The index at which the object must be inserted.
     */
    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyItemInserted(index);
    }

    /**
     * Removes the specified object from the array.
     *
     * @param object The object to remove.
     */
    public void remove(T object) {
        // Position must be read before removal; indexOf returns -1 once the item is gone.
        int pos = getPosition(object);
        mObjects.remove(object);
        notifyItemRemoved(pos);
    }

    /**
     * Sorts the content of this adapter using the specified comparator.
     *
     * @param comparator The comparator used to sort the objects contained
     *                   in this adapter.
     */
    public void sort(Comparator<? super T> comparator) {
        Collections.sort(mObjects, comparator);
        // Sorting may move any item, so the whole range is reported as changed.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when items are inserted or removed.
        return position;
    }

    protected abstract int getLayoutId();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate the item layout into a view
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return getViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // setData must accept null, which is passed when the list is null or empty.
        if (mObjects != null && mObjects.size() > 0) {
            ((BaseViewHolder) holder).setData(mObjects.get(position));
        } else {
            ((BaseViewHolder) holder).setData(null);
        }
    }

    protected abstract BaseViewHolder getViewHolder(View itemView);

    /**
     * Inner class so setData can use the adapter's T. Instances come from getViewHolder.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void setData(T item);
    }

}
