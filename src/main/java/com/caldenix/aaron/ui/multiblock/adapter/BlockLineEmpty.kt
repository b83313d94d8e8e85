/*
 * Adds a blank spacer row from item_line_empty, sized by its top padding.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder

class BlockLineEmpty(val height: Int) : VAdapter() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_line_empty
    }

    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {
        // height is in pixels and is applied as top padding only, replacing the other three
        // paddings with zero.
        holder?.itemView?.setPadding(0, height, 0, 0)
    }

}
