/*
 * Lists SpecialEntity items, loading each cover image. A tap opens that special by id and logs a
 * tracking action tagged with where.
 */
package com.caldenix.aaron.ui3.main.block

import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.filter.SpecialEntity
import com.caldenix.aaron.view.DraweeView
import com.caldenix.utils.kt.onClickOnce

class SpecialDanceAdapter(special_dance: MutableList<SpecialEntity>?, val where: String)
    : BaseAdapter<SpecialEntity>(R.layout.block_special_dance_item, special_dance) {
    override fun convert(holder: BaseHolder, item: SpecialEntity) {
        (holder.getView(R.id.specialCover) as DraweeView).loadImageResize(item.cover)
        holder.itemView.onClickOnce {
            RouterApp.special(item.id)
            // Runs after routing, and passes where as both of its first two arguments.
            Track3.action6(where, where, item.id)
        }
    }
}
