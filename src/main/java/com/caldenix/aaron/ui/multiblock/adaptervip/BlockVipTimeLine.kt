/*
 * Shows a block whose layout holds a nested RecyclerView, which is turned horizontal at bind time
 * and filled with the school_plan items of the linked block data through one lazily built adapter.
 */
package com.caldenix.aaron.ui.multiblock.adaptervip

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.data.LinkData

class BlockVipTimeLine(val lData: LinkData) : VAdapter() {
    /**
     * Built on first use and then kept, so every later bind reuses the same adapter and item list.
     */
    val adapter by lazy {
        VipTimeLineAdapter(lData.data.school_plan)
    }

    override fun bindData(holder: BaseHolder?, position: Int) {
        holder?.let {
            val recyclerView = it.getView(R.id.timeLineRecyclerView) as RecyclerView
            // Assumes the layout already gives the RecyclerView a LinearLayoutManager, since the
            // cast fails otherwise.
            val llManager = recyclerView.layoutManager as LinearLayoutManager
            llManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView.adapter = adapter
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.layout_block_vip_timeline
    }
}
