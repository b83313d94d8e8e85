/*
 * Renders a group's options as selectable labels and toggles isSelect on click, allowing one pick
 * or many per group.
 */
package com.caldenix.aaron.ui.main.task1.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.main.task1.data.FilterItems

class FilterItemAdapter(private val list: MutableList<FilterItems>,private val isMutiSelect: Boolean) : BaseQuickAdapter<FilterItems, BaseHolder>(R.layout.item_school_filter_item_lable, list) {
    override fun convert(helper: BaseHolder, item: FilterItems) {
        val itemLabel = helper.getView<TextView>(R.id.filterItemLable)
        itemLabel.text = item.title
        itemLabel.isSelected = item.isSelect
        itemLabel.setOnClickListener {
            if (!isMutiSelect) {
                // In single mode every label is cleared but the clicked one keeps its flag. The
                // toggle below then either deselects it, if it was on, or makes it the only pick.
                val wasSelected = item.isSelect
                list.forEach {
                    it.isSelect=false
                }
                item.isSelect = wasSelected
            }
            item.isSelect = !item.isSelect
            if (isMutiSelect) {
                notifyItemChanged(helper.adapterPosition)
            } else {
                // A full refresh is needed because other labels may have lost their selection.
                notifyDataSetChanged()
            }
        }
    }
}
