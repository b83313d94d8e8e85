/*
 * Supplies banner pages for a list of ADBean items, inflating a large or normal image layout
 * chosen by isMax. In large mode each bound image is given the shared colorList and a callback
 * through setImageColorListBG, and any colour it reports is forwarded through onCallBackBGColor.
 * In normal mode the cover is loaded at fixed dip dimensions. A click tags the item with where it
 * came from, then tracks the click and routes to the item.
 */
package com.caldenix.aaron.view.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.caldenix.aaron.R
import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.mode.home.convertTitle
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.DraweeView
import com.youth.banner.adapter.BannerAdapter

class Task1BannerAdapter(
    list: List<ADBean>?,
    val where: String,
    val isMax: Boolean
) :
    BannerAdapter<ADBean, BannerViewHolder>(list) {

    /**
     * TaskMaxBanner reads this map on page changes, using each item's cover as the key.
     */
    val colorList by lazy { hashMapOf<String, Int>() }

    /**
     * TaskMaxBanner replaces this in attachAdapter. It is only invoked in large mode.
     */
    var onCallBackBGColor: (color: Int) -> Unit = {}

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val layout = if (isMax) {
            R.layout.banner_item_image_max
        } else {
            R.layout.banner_item_image
        }
        val view =
            LayoutInflater.from(parent?.context).inflate(layout, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: ADBean?,
        position: Int,
        size: Int
    ) {
        // The large banner uses the holder's root view as the image; the normal one looks up bannerImage
        if (isMax) {
            (holder?.imageView as? DraweeView)?.setImageColorListBG(data?.cover, colorList) { color ->
                onCallBackBGColor.invoke(color)
            }
        } else {
            holder?.imageView?.findViewById<DraweeView>(R.id.bannerImage)
                ?.setImageResizeDip(data?.cover, 375f, 164.85507f)
        }
        // blockWhere and where are written onto the bound ADBean itself before the jump, so the
        // routed item carries them.
        holder?.itemView?.setOnClickListener {
            data?.blockWhere = "首页"
            data?.where = where
            Track3.action2("${where}", "轮播图", data.convertTitle())
            RouterApp.jumpTo(data)
        }
    }
}
