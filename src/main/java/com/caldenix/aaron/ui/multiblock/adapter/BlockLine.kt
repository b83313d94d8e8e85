/*
 * Adds one fixed divider row from item_line, with nothing bound.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import com.caldenix.aaron.R

class BlockLine() : VAdapter() {

    override fun getLayoutId(position: Int): Int {
            return R.layout.item_line
    }

}
