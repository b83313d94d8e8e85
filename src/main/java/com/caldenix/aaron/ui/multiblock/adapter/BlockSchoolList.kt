/*
 * Binds one school per row, indexed by position into lData.data.school, showing its cover, VIP
 * tag, title, nickname and hit count, and opens the detail screen when the cover is tapped.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.utils.StringUtils

class BlockSchoolList(val lData: LinkData) : VAdapter() {

    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {
        holder?.apply {
            val bean = lData.data.school[position]

            // The cover URL gets a thumbnail suffix, and the same string s is also passed on to
            // the detail screen.
            val s = bean.cover + QiniuImageSuffix.getThumb(true)
            setImage(R.id.item_school_cover, s)

            // Visibility follows isVipOrFreePay, while the selected state follows isVipFree, so
            // visible tags can differ in selection.
            getView<ImageView>(R.id.item_school_vip_tag2).visibility = if (bean.isVipOrFreePay) View.VISIBLE else View.GONE
            getView<ImageView>(R.id.item_school_vip_tag2).isSelected = bean.isVipFree
            setText(R.id.item_school_title, bean.title)

            setText(R.id.item_school_nicheng, bean.user_items?.nicheng)
            setText(R.id.item_school_study, StringUtils.getOmitChar2(bean.hit_count))
            this.setOnClickView(R.id.item_school_cover, {
                // Casts the view's context straight to Activity, unlike the wrapper check in
                // BlockSchoolF4, and passes the cover view as the last argument.
                RouterApp.startSchoolDetailsActivity((it.context as Activity),
                        bean.id, lData.where, "", "", s, getView(R.id.item_school_cover))
            })
        }
    }

    /**
     * One row per school, which keeps position within the list indexed in onBindViewHolder.
     */
    override fun getItemCount() = lData.data.school.size

    override fun getLayoutId(position: Int) = R.layout.item_school_list
}
