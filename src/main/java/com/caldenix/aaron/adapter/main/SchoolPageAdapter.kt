/*
 * Binds course entries into a header list item with cover thumbnail, price badge, title, hit count
 * and author nicheng. A click calls hideStatus(false), opens school details with the where label,
 * and then records a tracking event for the course and schoolId.
 */
package com.caldenix.aaron.adapter.main

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.main.CourseMTVBean
import com.caldenix.aaron.tools.Track2
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.view.DraweeView

class SchoolPageAdapter(val activity: BaseActivity, val where: String, val schoolId: String = "") : BaseQuickAdapter<CourseMTVBean, BaseHolder>(R.layout.item_school_headview) {
    override fun convert(helper: BaseHolder, item: CourseMTVBean) {
        helper.getView<DraweeView>(R.id.item_sh_cover).setImageURI(item.cover?.let { it + QiniuImageSuffix.getListThumb() })
        // getPriceState supplies a View visibility constant directly rather than a boolean.
        helper.getView<View>(R.id.item_sh_price).visibility = item.getPriceState()
        helper.getView<TextView>(R.id.item_sh_title).text = item.title
        helper.getView<TextView>(R.id.item_sh_study).text = item.hit_count
        helper.getView<TextView>(R.id.item_sh_nicheng).text = item.user_items?.nicheng
        helper.itemView?.setOnClickListener {
            activity.hideStatus(false)
            // where fills both of the two label parameters, and the empty string fills the next
            // one.
            RouterApp.startSchoolDetailsActivity(activity, item.id, where, where,"", item.cover?.let { it + QiniuImageSuffix.getListThumb() }, helper.getView(R.id.item_sh_cover))
            // Tracking runs after navigation starts; schoolId is empty unless the constructor was
            // given one.
            Track2.idol19(item.id, schoolId)
        }
    }
}
