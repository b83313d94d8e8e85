/*
 * A single row that hosts the sticky head view. On bind it hands the page adapter to that view and
 * records on the adapter where this row sits.
 */
package com.caldenix.aaron.ui3.main.block

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.ui3.main.task1.Task1PageAdapter
import com.caldenix.aaron.ui3.main.task1.Task1StickyHeadView

class BlockEndSticky(val adapter: Task1PageAdapter): BaseMultiMode(R.layout.block_end_mode) {
    override fun bindData(holder: BaseHolder, position: Int) {
        (holder.itemView as? Task1StickyHeadView)?.attachAdapter(adapter)
        // Written on every bind, so the adapter follows the row if it moves. adapterPosition can
        // be RecyclerView.NO_POSITION (-1) while the holder is not attached to a position.
        adapter.stickyPosition = holder.adapterPosition
    }

    override fun getItemCount(): Int {
        return 1
    }

}
