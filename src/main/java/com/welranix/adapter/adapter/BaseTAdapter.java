/*
 * Thin subclass of BaseListAdapter that only forwards a layout id and an optional initial list;
 * the one-argument constructor passes null.
 */
package com.welranix.adapter.adapter;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Paged list of T with one item layout, the same as BaseListAdapter.
 */
public abstract class BaseTAdapter<T> extends BaseListAdapter<T> {

    public BaseTAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public BaseTAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
