/*
 * Binds each ItemBean of a plan list to one timeline card: a cover image, two time texts from the
 * item's own plan-time methods, and the title.
 */
package com.caldenix.aaron.ui.multiblock.adaptervip

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.view.DraweeView

class VipTimeLineAdapter(itemList: MutableList<ItemBean>) :
    BaseQuickAdapter<ItemBean, BaseHolder>(R.layout.layout_block_vip_timeline_item, itemList) {

    /**
     * Called by BaseQuickAdapter for each row; the image URI is the cover string with the suffix
     * returned by getThumb2_278(false) appended.
     */
    override fun convert(helper: BaseHolder, item: ItemBean) {
        (helper.getView(R.id.timeLineImg) as DraweeView).setImageURI(item.cover + QiniuImageSuffix.getThumb2_278(false))
        (helper.getView(R.id.timeSS) as TextView).text = item.planTimeSS()
        (helper.getView(R.id.timeMM) as TextView).text = item.planTimeDay()
        (helper.getView(R.id.timeLineTitle) as TextView).text = item.title
    }
}
