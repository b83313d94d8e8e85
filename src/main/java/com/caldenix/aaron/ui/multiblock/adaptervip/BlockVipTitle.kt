/*
 * Shows the block title from lData.data.title. Tapping it opens VipListActivity with the same
 * title and type, lData.where as the source and the caller's blockWhere.
 */
package com.caldenix.aaron.ui.multiblock.adaptervip

import com.live.tiao.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.ui.vip.details.VipListActivity

/**
 * Title row for a VIP block; the text id comes from com.live.tiao.R while the layout comes from
 * com.caldenix.aaron.R.
 */
class BlockVipTitle(val lData: LinkData, val blockWhere: String) : VAdapter() {

    override fun getLayoutId(position: Int): Int = com.caldenix.aaron.R.layout.item_title_vip

    override fun bindData(holder: BaseHolder?, position: Int) {
        holder ?: return
        holder.setText(R.id.tv_title, lData.data.title)
        holder.itemView.setOnClickListener {
            // This passes lData.where as the source, whereas the "more" row passes a fixed label,
            // so here the value changes with the LinkData given.
            VipListActivity.start(
                it.context,
                lData.where,
                blockWhere,
                lData.data.title,
                lData.data.type
            )
        }
    }

}
