/*
 * Paged list whose rows pick their layout from a type-to-layout map filled by addItemType. Each
 * row's type comes from getItemTypeDef, and holders are made from the mapped layout.
 */
package com.welranix.adapter.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Paged list whose rows use several layouts: each type is registered with addItemType, and
 * getItemTypeDef gives the type of a row.
 */
public abstract class BaseMultiListAdapter<T> extends BaseRefreshAdapter<T> {

    /**
     * A missing type reads as 0, so a layout id of 0 counts as unregistered.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiListAdapter() {
        super(0, null);
    }

    /**
     * Rows of type use layoutResId.
     */
    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    /**
     * Type of the row at position (counted in the data, without the header).
     */
    public int getItemTypeDef(int position) {
        // Every row is type 0 unless this is overridden, so a single-layout subclass registers its
        // layout under type 0.
        return 0;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemTypeDef(position);
    }

    /**
     * An unregistered type throws, as it has no layout to show.
     */
    @NonNull
    @Override
    protected BaseHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("no layout registered for item type " + viewType);
        }
        return createBaseViewHolder(parent, layout);
    }
}
