/*
 * Binds a block whose root view is itself a RecyclerView, listing the top_special tags through a
 * BlockSchoolTagAdapter.
 */
package com.caldenix.aaron.ui.multiblock.adapter2

import androidx.recyclerview.widget.RecyclerView

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.data.LinkData

class Block2SchoolTag(val lData: LinkData) : VAdapter() {

    /**
     * Built once from the data at first use, so later binds reattach this same adapter and list.
     */
    val adapterTag by lazy {
        BlockSchoolTagAdapter(lData.data.top_special,lData.where)
    }

    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {
        holder?.run {
            (itemView as? RecyclerView)?.run {
                adapter = adapterTag
            }
        }
    }

    override fun getLayoutId(position: Int): Int = R.layout.layout_block_school_tag

}
