package com.caldenix.aaron.ui.user

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.mode.select.SelectBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * List of SelectTabAty: the sex choices (itemType 0), the levels (1) and the dance styles (2), each in its
 * own row layout; a tap selects or unselects the row.
 */
class AdapterTab(data: MutableList<SelectBean>) :
        BaseMultiItemQuickAdapter<AdapterTab.Row, BaseHolder>(data.mapTo(mutableListOf()) { Row(it) }) {

    /** A SelectBean with its row type. */
    class Row(val bean: SelectBean) : MultiItemEntity {
        override val itemType: Int get() = bean.itemType
    }

    init {
        addItemType(SelectBean.Type_Sex, R.layout.item_select_sex)
        addItemType(SelectBean.Type_One, R.layout.item_select_tab_1)
        addItemType(SelectBean.Type_Two, R.layout.item_select_tab_2)
        setOnItemClickListener { _, _, position ->
            getItem(position).bean.changeSelect()
            notifyItemChanged(position + headerLayoutCount)
        }
    }

    override fun convert(holder: BaseHolder, item: Row) {
        val bean = item.bean
        when (bean.itemType) {
            SelectBean.Type_Sex -> {
                holder.setText(R.id.tv_sex, bean.title)
                holder.setImageResource(R.id.iv_sex, if (bean.isMan()) R.drawable.ic_male else R.drawable.ic_female)
            }
            SelectBean.Type_One -> {
                holder.setText(R.id.item, bean.title)
                holder.setText(R.id.tv_hint, bean.description)
            }
            else -> holder.setText(R.id.item, bean.title)
        }
        holder.getView<android.view.View>(R.id.item).isSelected = bean.isSelect
    }
}
