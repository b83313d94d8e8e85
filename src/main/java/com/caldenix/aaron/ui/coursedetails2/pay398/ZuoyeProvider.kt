/*
 * Shows GroupZY nodes as list view type 4 with their title, and hides the colour overlay once the
 * node's day has started.
 */
package com.caldenix.aaron.ui.coursedetails2.pay398

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.kotlindata.data.GroupZY

class ZuoyeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 4
    override val layoutId: Int
        get() =  R.layout.item_zuoye
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        (item as? GroupZY)?.run {
            helper.setText(com.valletor.media.R.id.tv_title,title)
            helper.setGone(R.id.color_overlay,day.isStart)
        }
    }
}
