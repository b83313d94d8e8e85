/*
 * Shows a paged list of schools in a PageRecyclerView that is itself the item view.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.view.pageview.PageRecyclerView

class BlockSchoolHot(val lData: LinkData) : VAdapter() {

    /**
     * Created once per block and reused across binds, so rebinding replaces its data rather than
     * building a new adapter.
     */
    val adapter by lazy { HotSchoolPageAdapter(lData.where) }

    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {
        holder?.apply {
            val rv = itemView as PageRecyclerView
            rv.setPageHeight(lData.data.school.size)
            rv.adapter = adapter
            adapter.setNewData(lData.data.school)
        }
    }

    override fun getLayoutId(position: Int) = R.layout.item_school_hot_pay
}
