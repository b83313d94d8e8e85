/*
 * Binds each InfoItem to a row with its icon, title and description, and tracks one selection by
 * id. A row click stores that item's id and the item itself, then rebinds every row so the
 * selected state moves to it.
 */
package com.caldenix.aaron.ui2.info

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.view.DraweeView

class Info3Adapter : BaseQuickAdapter<InfoItem, BaseViewHolder>(R.layout.viewpage_userinfo3_item) {

    var selectId = ""
    /**
     * Stays null until a row is clicked; after that it holds the last clicked item.
     */
    var info: InfoItem? = null
    override fun convert(helper: BaseViewHolder, item: InfoItem) {
        helper.getView<DraweeView>(R.id.icon).setImageURI(QiniuImageSuffix.getFace(true, item.icon))
        helper.setText(R.id.title1, item.title)
        helper.setText(R.id.title2, item.description)

        helper.itemView.isSelected = selectId == item.id
        helper.itemView.setOnClickListener {
            selectId = item.id
            info = item
            notifyDataSetChanged()
        }
    }
}
