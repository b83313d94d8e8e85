/*
 * Base for single-layout lists given all at once, whose rows are bound through BaseHolder.
 */
package com.welranix.adapter.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain (not paged) list with one item layout; the items are given whole.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseHolder> {

    public BaseAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * The adapter keeps its own copy of data, so later changes go through the adapter.
     */
    public BaseAdapter(int layoutResId, @Nullable List<T> data) {
        // A null list starts empty; because of the copy, edits to the caller's list never reach
        // the adapter.
        super(layoutResId, data == null ? new ArrayList<T>() : new ArrayList<T>(data));
    }

    @Override
    protected BaseHolder createBaseViewHolder(@NonNull View view) {
        // Makes every holder the library creates a BaseHolder, matching the adapter's holder type.
        return new BaseHolder(view);
    }
}
