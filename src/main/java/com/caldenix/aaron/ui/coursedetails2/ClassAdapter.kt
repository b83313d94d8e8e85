/*
 * Lists team items at half the usable screen width and keeps at most one of them selected. Tapping
 * an unselected item, or calling select directly, clears every other flag, redraws the list and
 * reports the index through onSelect.
 */
package com.caldenix.aaron.ui.coursedetails2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.mode.TeamItem
import com.caldenix.aaron.utils.DisplayUtils

class ClassAdapter : BaseQuickAdapter<TeamItem, BaseHolder>(R.layout.item_team) {

    /**
     * Default does nothing; it is called after every in-range select, both programmatic calls and
     * taps.
     */
    var onSelect: (Int) -> Unit = {

    }

    fun select(index: Int) {
        // Out-of-range indexes, including -1 from a detached holder, are ignored with no redraw
        // and no callback.
        if (index in 0 until data.size) {
            data.forEachIndexed { i, it ->
                it.isSelect = i == index
            }
            notifyDataSetChanged()
            onSelect.invoke(index)
        }
    }

    fun getSelect(): TeamItem? {
        // Returns the first selected item, or null when none has been selected yet.
        return data.find { it.isSelect }
    }


    override fun convert(helper: BaseHolder, item: TeamItem) {
        helper.setText(R.id.name, "${item.name} | ${item.startdate}开班")
        helper.setGone(R.id.status, !item.isSelect)
        helper.itemView.setOnClickListener {
            if (!item.isSelect) {
                select(helper.adapterPosition)
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            val lp = itemView.layoutParams ?: RecyclerView.LayoutParams(0, -1)
            // Integer division halves the width, e.g. with width 1080, dpInt(40) 120 and dp1 3,
            // the result is (1080 - 120 + 3) / 2 = 481.
            lp.width = (DisplayUtils.width - DisplayUtils.dpInt(40) + DisplayUtils.dp1).div(2)
            itemView.layoutParams = lp
        }
    }
}
