/*
 * Each VAdapter call is answered by the wrapped mode, so the block keeps its own layout, row
 * count, spacing and binding.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.graphics.Rect
import com.caldenix.aaron.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode

/**
 * Puts a block written for BaseMultiModeAdapter (the blocks that moved off VAdapter, such as
 * Block3SchoolVip, Block3SchoolDay, BlockSchoolF3, BlockStars and BlockSearchHot) into an
 * AgencyAdapter list. Its layout is the view type, which AgencyAdapter inflates; each bind hands
 * the row's view to the block in the holder type the block takes.
 */
class BlockMultiMode(private val mode: BaseMultiMode) : VAdapter() {

    override fun getLayoutId(pos: Int): Int = mode.layoutId

    override fun getItemCount(): Int = mode.itemCount

    override fun setOutRect(rect: Rect, pos: Int) {
        mode.getItemOffsets(rect, pos)
    }

    override fun onBindViewHolder(holder: BaseHolder, pos: Int) {
        // A holder of the other library is made over the same item view on every bind, since the
        // block takes that BaseHolder type.
        mode.bindData(com.welranix.adapter.adapter.BaseHolder(holder.itemView), pos)
    }
}
