/*
 * Adds a divider row from item_line2 whose vertical padding is supplied by the constructor.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.utils.DisplayUtils

class BlockLine2(val paddingTop: Int, val paddingBottom: Int) : VAdapter() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_line2
    }

    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {
        // The horizontal padding is fixed at 20dp, while paddingTop and paddingBottom are used as
        // raw pixels.
        holder?.itemView?.setPadding(DisplayUtils.dp20, paddingTop, DisplayUtils.dp20, paddingBottom)
    }
}
