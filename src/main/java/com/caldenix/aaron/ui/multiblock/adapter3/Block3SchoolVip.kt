/*
 * Single-item block that shows the linked title and opens the VIP screen with a fixed source label
 * when tapped.
 */
package com.caldenix.aaron.ui.multiblock.adapter3

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.ui.multiblock.data.LinkData

class Block3SchoolVip(val lData: LinkData) : BaseMultiMode(R.layout.layout_block_school_vip) {

    override fun bindData(holder: BaseHolder, position: Int) {
        holder.setText(R.id.vip_title, lData.data.title)
        holder.itemView.setOnClickListener {
            RouterApp.startVipActivity(it.context,"推荐页初次购买")
        }
    }

    override fun getItemCount(): Int = 1
}
