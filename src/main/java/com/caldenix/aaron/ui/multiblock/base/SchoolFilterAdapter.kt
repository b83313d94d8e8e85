package com.caldenix.aaron.ui.multiblock.base

import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.data.BlockBean
import com.caldenix.utils.kt._ii

abstract class SchoolFilterAdapter : AgencyAdapter<BlockBean>() {

    var pageTwoStart: VAdapter? = null


    override fun addVadapters(t: MutableList<out VAdapter>) {
        "addVadapters  t=${t.size} page=${getPage()}  "._ii()
        // Remembers the first block added for page two so that reloading can drop everything from
        // it onward.
        if (getPage() == 2) {
            pageTwoStart = if (t.size > 0) t[0] else null
        }
        super.addVadapters(t)
    }


    fun reloadPageTwo() {
        if (pageTwoStart == null) {
            pageTwoStart = getLoadMoreView()
        }

        // Falls back to the load-more footer when page two never added anything.
        pageTwoStart?.let {
            this.resetPage(2)
            val index = list.indexOf(it)
            // If the block is no longer in the list, the clearing starts from the footer instead.
            if (index < 0) {
                removeStart(getLoadMoreView())
            } else {
                removeStart(it, index)
            }

        }

    }




}
