/*
 * Shows lData.data.muster as one-span cover cards with title, view count and nickname, placing
 * even and odd positions as left and right columns through per-position offsets. A tap opens
 * either a topic page or a circle detail page depending on skip_type.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.app.Activity
import android.graphics.Rect
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.StringUtils
import com.valletor.media.R

class BlockElegant(val lData: LinkData) : VAdapter() {

    override fun setOutRect(rect: Rect, position: Int) {
        val left = position % 2 == 0
        // Integer division: with dp10 of 30 pixels, n is 30/2=15, then 15/2=7.
        val n = DisplayUtils.dp10 / 2 / 2
        // The dp20 top gap applies only to the first two positions and only when topIsLine is set.
        val top = if (lData.topIsLine && position < 2) DisplayUtils.dp20 else 0
        // Even positions get dp10 on the outer left and n on the inner right; odd positions mirror
        // this.
        val l = if (left) DisplayUtils.dp10 else n
        val r = if (left) n else DisplayUtils.dp10
        rect.set(l, top, r, 0)
    }

    override fun getLayoutId(position: Int): Int {
        return com.caldenix.aaron.R.layout.item_elegant
    }

    override fun getItemCount(): Int = lData.data.muster.size

    override fun getSpanCount(position: Int) = 1

    override fun bindData(holder: BaseHolder?, position: Int) {
        if (holder == null) return
        val ld = lData.data.muster[position]
        // The list-thumbnail suffix is appended to the cover URL; a null cover passes null.
        holder.setImage(com.caldenix.aaron.R.id.iv_cover, ld.cover?.let { it + QiniuImageSuffix.getListThumb() })
        holder.setText(R.id.tv_title, ld.title)
        holder.setText(com.caldenix.aaron.R.id.tv_look, StringUtils.getOmitChar2(ld.hit_count))
        holder.setText(com.caldenix.aaron.R.id.tv_nick, ld.user_items?.nicheng)

        holder.itemView?.setOnClickListener {
            // Any skip_type other than "topic", including null, opens circle detail as "video";
            // the cast requires the view's context to be an Activity.
            if (ld.skip_type != "topic") {
                RouterApp.startCircleDetailsActivity(it.context as Activity, ld.id, lData.where, "", "", "video", "", null)
            } else {
                RouterApp.startTopicActivity(it.context , ld.id , lData.where)
            }

        }

    }
}
