/*
 * Extends AgencyAdapter to remember the first block added while on page 2. reloadPageTwo resets
 * paging to page 2 and passes that block to removeStart, or passes the load-more view when no
 * block was saved or the block is no longer in the list.
 */
package com.caldenix.aaron.ui.multiblock.base

import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.data.BlockBean
import com.caldenix.utils.kt._ii

abstract class SchoolFilterAdapter : AgencyAdapter<BlockBean>() {

    var pageTwoStart: VAdapter? = null


    override fun addVadapters(t: List<VAdapter>) {
        _ii("addVadapters  t=${t.size} page=${page}  ")
        if (page == 2) {
            // An empty page-2 result leaves nothing to anchor on, so the field is null.
            pageTwoStart = if (t.size > 0) t[0] else null
        }
        super.addVadapters(t)
    }


    fun reloadPageTwo() {
        if (pageTwoStart == null) {
            pageTwoStart = loadMoreView
        }

        pageTwoStart?.let {
            this.resetPage(2)
            val index = list.indexOf(it)
            if (index < 0) {
                removeStart(loadMoreView)
            } else {
                removeStart(it, index)
            }

        }

    }




}
