/*
 * Bundles a block's data with its where string and TitleItem, plus one mutable flag.
 */
package com.caldenix.aaron.ui.multiblock.data

import com.caldenix.aaron.mode.main.TitleItem

data class LinkData(val data: BlockBean, val where: String, val titleItem: TitleItem) {
    // 顶部是否需要加一条线
    var topIsLine = false
}
