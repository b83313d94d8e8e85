/*
 * Binds course items in a list adapter, filling the cover image, a marker tied to price, the
 * title, the hit count and the author nickname. A tap opens the school route with the item id and
 * the where value, then records a search event.
 */
package com.caldenix.aaron.adapter.search

import android.content.Context
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.main.CourseMTVBean
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.DraweeView

class SuperStarListAdapter(val activity: Context, val where: String?) :
    BaseListAdapter<CourseMTVBean>(R.layout.item_school_h) {
    override fun convert(helper: BaseHolder, item: CourseMTVBean) {
        val imgView = helper.getView<DraweeView>(R.id.thumb)
        imgView.loadImageResize(item.cover)
        // The marker is visible only when noPrice() returns false.
        helper.setVisible(R.id.tv_boutique, !item.noPrice())
        // This view id comes from com.valletor.media.R rather than the app's own R class.
        helper.setText(com.valletor.media.R.id.tv_title, item.title)
        helper.setText(R.id.tv_look, item.hit_count)
        helper.setText(R.id.tv_name, item.user_items?.nicheng)
        helper.itemView.setOnClickListener {
            RouterApp.school(item.id, where)
            Track.onEventSearch(
                activity,
                true,
                item.user_items?.nicheng,
                "明星搜索",
                "明星",
                item.user_items?.nicheng
            )
        }
    }

}
