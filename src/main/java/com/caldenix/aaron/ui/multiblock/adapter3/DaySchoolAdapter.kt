/*
 * Lists four items at a time from a fixed list, opening a school page on tap. changeMore builds
 * each page of four, and the first page is filled from init. lastIndex remembers where the next
 * page starts, and modulo wraps it around the list.
 */
package com.caldenix.aaron.ui.multiblock.adapter3

import com.chad.library.adapter.base.setSelect
import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.DraweeView

class DaySchoolAdapter(
    val listData: List<ItemBean>?,
    val where: String
) : BaseAdapter<ItemBean>(R.layout.layout_block_school_everyday_item) {

    /**
     * Only grows, by 4 per call. The modulo in changeMore keeps the reads inside the list.
     */
    private var lastIndex = 0

    init {
        changeMore()
    }

    // shows the next four items, wrapping around the list
    fun changeMore() {
        listData?.apply {
            // apply is inline, so this return leaves changeMore entirely: an empty or null list
            // keeps the current items and lastIndex.
            if (isEmpty()) return
            val size = size
            val list = mutableListOf<ItemBean>()
            // With 6 items and lastIndex 4 this picks indices 4, 5, 0, 1. With 2 items it picks 0,
            // 1, 0, 1, so short lists repeat entries.
            for (index in 0..3) {
                list += get((this@DaySchoolAdapter.lastIndex + index) % size)
            }
            this@DaySchoolAdapter.lastIndex += 4
            setNewInstance(list)
        }
    }

    override fun convert(holder: BaseHolder, item: ItemBean) {
        holder.getView<DraweeView>(R.id.tv_thumb).loadImageResize(item.cover)
        // The label shows for VIP-or-free-pay items, and its selected state marks the VIP-free
        // ones.
        holder.setVisible(R.id.tv_label, item.isVipOrFreePay())
        holder.setSelect(R.id.tv_label, item.isVipFree())


        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_views, StringUtils.getOmitChar2(item.hit_count))
        val userItems = item.user_items
        holder.setText(R.id.tv_type, userItems.nicheng)

        holder.itemView.setOnClickListener {
            // Opens the school page with the item id, the block's where value and a fixed label.
            RouterApp.school(item.id, where, "今日推荐")
        }
    }
}
