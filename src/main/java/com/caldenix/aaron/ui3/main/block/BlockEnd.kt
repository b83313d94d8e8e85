/*
 * A single footer row. Tapping it logs the title's track name with a fixed suffix, then opens the
 * school filter with jumpToFilter.
 */
package com.caldenix.aaron.ui3.main.block

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp

class BlockEnd(val titleItem: TitleItem, val jumpToFilter: String): BaseMultiMode(R.layout.block_end) {
    override fun bindData(holder: BaseHolder, position: Int) {
        holder.itemView.setOnClickListener {
            Track3.action11(titleItem.trackName()+"-底部信息流-更多")
            RouterApp.filterSchool(jumpToFilter)
        }
    }

    override fun getItemCount(): Int {
        // Always exactly one row, whatever the data.
        return 1
    }

}
