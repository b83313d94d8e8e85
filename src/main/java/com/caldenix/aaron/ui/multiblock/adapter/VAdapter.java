/*
 * Abstract base for a block adapter. Subclasses give a layout id per position, which is also
 * returned as the view type, and bind data through bindData. By default a block has one item, a
 * span count of two and no spacing.
 */
package com.caldenix.aaron.ui.multiblock.adapter;

import android.graphics.Rect;

import com.caldenix.aaron.adapter.BaseHolder;

@Deprecated
public abstract class VAdapter {

    public abstract int getLayoutId(int pos);
    public int getItemViewType(int pos){
        return  getLayoutId(pos);
    }

    public int getItemCount(){
        return 1;
    }
    public int getSpanCount(int pos){
        return 2;
    }

    public void setOutRect(Rect rect, int pos){}

    public void onBindViewHolder(BaseHolder holder, int pos){
        bindData(holder, pos);
    }

    public void bindData(BaseHolder holder, int pos){
    }
}
