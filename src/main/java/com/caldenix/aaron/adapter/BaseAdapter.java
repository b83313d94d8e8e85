/*
 * Keeps the items in one list and asks subclasses for a layout and a holder for each view type.
 * Binding is left to the holder, which gets only the position and reads the data itself. Every
 * change method edits mData and then calls notifyDataSetChanged, so all rows are bound again after
 * any change.
 */
package com.caldenix.aaron.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the older list adapters: the items live in mData, rows are made from getLayoutId and
 * getHolder, and each row binds itself through BaseViewHolder.setData(position). Subclasses add
 * rows of their own through getOtherItemViewType and getOtherItemViewCount.
 */
@Deprecated
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The list is never replaced, only cleared and filled, so getData hands out the live list.
     */
    protected List<T> mData = new ArrayList<>();

    protected abstract int getLayoutId(int viewType);

    protected abstract BaseViewHolder getHolder(View view, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params come from it.
        return getHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Runs after the framework's own handling, so a subclass holder can let go of what it
        // bound to the row.
        holder.onRecycler();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only view type 0 unless a subclass overrides getOtherItemViewType, for example
        // to add a header row.
        return getOtherItemViewType(position);
    }

    protected int getOtherItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // This counts mData unless a subclass adds rows. After that, positions no longer match
        // mData indexes one to one, and holders must allow for the offset.
        return getOtherItemViewCount();
    }

    protected int getOtherItemViewCount() {
        return mData.size();
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    /**
     * Replaces the items with list (none when list is null).
     */
    public void setDataItem(List<T> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends list after the current items.
     */
    public void addItemList(List<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts list in front of the current items, keeping its order.
     */
    public void addItemToTop(List<T> list) {
        if (list != null) {
            // Adding at index 0 keeps list's order, so [a,b] in front of [c] gives [a,b,c].
            mData.addAll(0, list);
        }
        notifyDataSetChanged();
    }

    public void clearAllItem() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends list after the current items and refreshes the whole list.
     */
    public void addAllItemNotify(List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Shows the text res as a toast, from view's context.
     */
    protected void toast(View view, int res) {
        com.caldenix.aaron.utils.ToastUtils.showToast(view.getContext(), res);
    }

    protected void toast(View view, String msg) {
        com.caldenix.aaron.utils.ToastUtils.showToast(view.getContext(), msg);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Called when the screen that owns the list is destroyed; nothing to release here.
     */
    public void onDestroy() {
    }
}
