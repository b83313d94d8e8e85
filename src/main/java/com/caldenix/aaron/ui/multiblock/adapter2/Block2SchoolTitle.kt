/*
 * Binds the header of a school block: it shows the title, hides the more marker for the
 * today_school type, and for any other type opens the elites list for the block's id on tap.
 */
package com.caldenix.aaron.ui.multiblock.adapter2

import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.data.LinkData

class Block2SchoolTitle(val lData: LinkData) : VAdapter() {

    fun isHideRight(): Boolean {
        return lData.data.type == "today_school"
    }

    override fun bindData(holder: BaseHolder?, position: Int) {
        holder?.run {
            setText(R.id.school_title,lData.data.title)
            setShow(R.id.school_title_more, !isHideRight())
            // The listener is set for every type, but the today_school branch does nothing,
            // matching the hidden more marker.
            itemView.setOnClickListener {
                when (lData.data.type) {
                    "today_school" -> {}
                    else -> {
                        RouterApp.startSchoolElitesList(it.context, lData.data.id ,lData.where)
                    }
                }
            }
        }
    }

    override fun getLayoutId(position: Int): Int  = R.layout.layout_block_school_title
}
