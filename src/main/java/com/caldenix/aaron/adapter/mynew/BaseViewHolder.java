/*
 * An abstract holder whose subclasses fill their own views for a given list position through
 * setDataForView.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *
 * 列表封装项
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 填充其他的控件的数据
     *
     * @param position
     */
    public abstract void setDataForView(int position);
}
