/*
 * Binds the WeChat prompt rows (view type 3), which setDataCourse adds only to purchased courses.
 */
package com.caldenix.aaron.ui.coursedetails2.pay398

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.kotlindata.data.GroupWX

class WeiXinProvider : BaseNodeProvider() {

    override val itemViewType: Int = 3
    override val layoutId: Int = R.layout.item_weixin

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is GroupWX) {
            // The layout itself holds the prompt content; binding only hides the overlay once the
            // row's day isStart.
            helper.setGone(R.id.color_overlay, item!!.day.isStart())

        }
    }

}
