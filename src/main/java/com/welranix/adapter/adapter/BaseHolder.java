/*
 * Holder type that every adapter here is declared with; it adds nothing to BaseViewHolder.
 */
package com.welranix.adapter.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Item holder of the adapter library; view lookups and setters come from BaseViewHolder.
 */
public class BaseHolder extends BaseViewHolder {

    public BaseHolder(View view) {
        super(view);
    }

}
