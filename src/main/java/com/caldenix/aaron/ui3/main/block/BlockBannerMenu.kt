/*
 * Shows the block's fast_aisle entries as a nested list inside a single row. Each entry is bound
 * through data binding. A tap, filtered by onClickOnce, is tracked, tags the entry with the
 * block's where and routes to it. The inner adapter is created with the block and reused across
 * binds.
 */
package com.caldenix.aaron.ui3.main.block

import androidx.recyclerview.widget.RecyclerView
import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import androidx.databinding.DataBindingUtil
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.BlockBannerMenuItemBinding
import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.mode.home.convertTitle
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.utils.kt.onClickOnce

class BlockBannerMenu(val blockEntity: LinkData) : BaseMultiMode(R.layout.block_banner_menu) {
    /**
     * A null fast_aisle gives the adapter a null list; otherwise it gets a mutable copy.
     */
    private val adapter = object : BaseAdapter<ADBean>(R.layout.block_banner_menu_item, blockEntity.data.fast_aisle?.toMutableList()) {
        override fun convert(holder: BaseHolder, item: ADBean) {
            val itemBinding = DataBindingUtil.bind<BlockBannerMenuItemBinding>(holder.itemView)
            itemBinding?.entity = item

            holder.itemView.onClickOnce {
                // Tracking reads blockEntity.where directly, so it does not depend on the item's
                // tag being set first.
                Track3.action1(blockEntity.where, item.convertTitle())
                item.where = blockEntity.where

                RouterApp.jumpTo(item)
            }
        }
    }

    /**
     * If the row's view is not a RecyclerView, nothing is attached.
     */
    override fun bindData(holder: BaseHolder, position: Int) {
        (holder.itemView as? RecyclerView)?.adapter = adapter
    }

    override fun getItemCount(): Int {
        return 1
    }
}
