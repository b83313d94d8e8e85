/*
 * Adapter for egg banner items. Each row loads the item's cover image. A tap tags the item with
 * the block's where, routes to it and records a tracking event.
 */
package com.caldenix.aaron.ui3.main.block

import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.mode.home.convertTitle
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.DraweeView

class BlockBannerEggItem(list: MutableList<ADBean>?, val where: String) : BaseAdapter<ADBean>(R.layout.block_banner_egg_item, list) {
    override fun convert(holder: BaseHolder, item: ADBean) {
        (holder.getView<DraweeView>(R.id.eggThumb)).loadImageResize(item.cover)

        holder.itemView.setOnClickListener {
            // where is set before jumpTo, so the routed item carries the block's tag.
            item.where = where
            RouterApp.jumpTo(item)
            Track3.action2(item.where ?: "", "鸡蛋课F2", item.convertTitle())
        }
    }
}
