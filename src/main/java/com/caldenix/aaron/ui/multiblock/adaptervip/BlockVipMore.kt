/*
 * Shows a fixed "more" row for a VIP block. Tapping it opens VipListActivity with the block's
 * title and type from lData.data, a fixed label as the source and the blockWhere given at
 * construction.
 */
package com.caldenix.aaron.ui.multiblock.adaptervip

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.ui.vip.details.VipListActivity

class BlockVipMore(val lData: LinkData, val blockWhere: String) : VAdapter() {

    override fun getLayoutId(position: Int): Int = R.layout.item_title_vip_more

    override fun bindData(holder: BaseHolder?, position: Int) {
        // A null holder leaves the row unbound and with no click listener.
        holder ?: return
        holder.itemView.setOnClickListener {
            VipListActivity.start(
                it.context,
                "会员专区",
                blockWhere,
                lData.data.title,
                lData.data.type
            )
        }
    }
}
