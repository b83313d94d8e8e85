/*
 * Base row holder whose default setData makes the whole row clickable and forwards clicks to
 * setOnClick with the position captured at bind time. Subclasses that override setData without
 * calling super lose that listener.
 */
package com.caldenix.aaron.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(int position) {
        itemView.setOnClickListener(new ItemsOnClick(position));
    }

    public void setOnClick(View v, int position) {

    }

    public void onRecycler() {

    }

    public void setData(int position, int type) {

    }

    private class ItemsOnClick implements View.OnClickListener {

        final int position;

        public ItemsOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            setOnClick(v, position);
        }
    }
}
