/*
 * Shows hot schools through a HotSchoolAdapter2 that lives as long as the block; each bind hands
 * it the full school list, and clicking the more view advances its three-item window.
 */
package com.caldenix.aaron.ui.multiblock.adapter2

import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.data.LinkData

class Block2SchoolHot(val lData: LinkData) : VAdapter() {

    val adapter by lazy { HotSchoolAdapter2(lData.where) }

    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {
        holder?.run {
            (getView(R.id.block_school_hot_view) as RecyclerView).run {
                // The qualified reference is needed because inside this run block adapter means
                // the RecyclerView's own property.
                adapter = this@Block2SchoolHot.adapter
            }
            adapter.setListData(lData.data.school)
            holder.setText(R.id.block_school_hot_title, lData.data.title)
            holder.setOnClickView(R.id.block_school_hot_more, View.OnClickListener {
                adapter.changeMore()
            })
        }
    }

    override fun getLayoutId(position: Int): Int = R.layout.layout_block_school_hot

}
