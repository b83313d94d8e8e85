/*
 * Shows a single hot-ranking entry. Tapping iv_hot logs a tracking event and opens
 * SchoolHotNewList in "hot" mode, passing the block's title item id, icon, title and where, plus a
 * ranking label.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.view.View
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.courselist.SchoolHotNewList
import com.caldenix.aaron.ui.multiblock.data.LinkData

class BlockHomeBored(val lData: LinkData) : VAdapter() {

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_hot
    }

    override fun bindData(holder: BaseHolder?, position: Int) {
        // If the holder is null, no click handler is set.
        holder?.getView<View>(R.id.iv_hot)?.setOnClickListener {
            Track.onEvent(
                it.context,
                "新版热门教学排行点击"
            )
            SchoolHotNewList.start(
                it.context,
                lData.titleItem.id,
                "hot",
                lData.data.icon,
                lData.data.title,
                lData.where,
                "排行榜"
            )
        }
    }

}
