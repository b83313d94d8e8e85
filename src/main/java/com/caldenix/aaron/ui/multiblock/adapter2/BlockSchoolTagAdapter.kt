/*
 * Lists school tags as rows showing each tag's title; a tap opens the elites list for that tag's
 * id and the where value given at construction.
 */
package com.caldenix.aaron.ui.multiblock.adapter2

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.main.task1.data.SchoolTag

class BlockSchoolTagAdapter(listImag: MutableList<SchoolTag>, val where:String)  : BaseQuickAdapter<SchoolTag, BaseHolder>(R.layout.layout_block_school_tag_item, listImag) {

    override fun convert(helper: BaseHolder, item: SchoolTag) {
        // If a row's root is not a TextView, no text is set, but the click listener is still
        // attached.
        helper?.run {
            (itemView as? TextView)?.run {
                text = item?.title
            }
            itemView.setOnClickListener {
                RouterApp.startSchoolElitesList(it.context,item?.id,where)
            }
        }
    }
}
