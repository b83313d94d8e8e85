/*
 * Single-layout subclass of BaseRefreshAdapter that only passes the layout and starting items on;
 * paging, the state view and pull to refresh all come from the parent class.
 */
package com.welranix.adapter.adapter;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Paged list with one item layout; subclasses fill each row in convert.
 */
public abstract class BaseListAdapter<T> extends BaseRefreshAdapter<T> {

    public BaseListAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public BaseListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
