package com.caldenix.aaron.ui.user

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.mode.select.SelectBean
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Grid of the interest styles on SelectDanceActivity: one cell per style, a tap selects or unselects it
 * (the screen saves the selected ones).
 */
class AdapterDanceTab(data: MutableList<SelectBean>) : BaseQuickAdapter<SelectBean, BaseHolder>(R.layout.item_tab_dance, data) {

    init {
        setOnItemClickListener { _, _, position ->
            getItem(position).changeSelect()
            notifyItemChanged(position + headerLayoutCount)
        }
    }

    override fun convert(holder: BaseHolder, item: SelectBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.itemView.isSelected = item.isSelect
    }
}
