/*
 * Supplies rows for a BaseStateAdapter of SelectSpecialBean items. Every view type inflates
 * item_select_special and wraps it in a Holder, and that Holder's setData leaves the row exactly
 * as inflated.
 */
package com.caldenix.aaron.adapter;

import android.view.View;

import com.caldenix.aaron.R;
import com.caldenix.aaron.mode.circle.SelectSpecialBean;

public class SelectSpecialAdapter extends BaseStateAdapter<SelectSpecialBean> {
    @Override
    protected BaseViewHolder getOtherHolder(View convertView, int viewType) {
        return new Holder(convertView);
    }

    @Override
    protected int getLayoutid(int viewType) {
        return R.layout.item_select_special;
    }

    class Holder extends BaseViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position) {
        }
    }
}
