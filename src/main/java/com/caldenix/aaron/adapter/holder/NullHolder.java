/*
 * Holder that binds no views; it only passes the item view to the base holder.
 */
package com.caldenix.aaron.adapter.holder;

import android.view.View;

import com.caldenix.aaron.adapter.BaseViewHolder;

/**
 * @功能: 空白的viewholder
 */
@Deprecated
public class NullHolder extends BaseViewHolder{
    public NullHolder(View v) {
        super(v);
    }
}
