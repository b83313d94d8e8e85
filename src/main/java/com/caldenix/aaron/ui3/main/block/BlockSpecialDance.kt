package com.caldenix.aaron.ui3.main.block

import androidx.databinding.DataBindingUtil

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.BlockSpecialDanceBinding
import com.caldenix.aaron.ui.multiblock.data.LinkData

/**
 * Holds one row whose layout gets the block itself through data binding. The layout can then reach
 * the shared SpecialDanceAdapter and a grid count chosen from how many specials exist.
 */
class BlockSpecialDance(val blockEntity: LinkData):
        BaseMultiMode(R.layout.block_special_dance) {
    val adapter: SpecialDanceAdapter
    init {
        // Built once at construction from at most the first 10 specials; null specials give a null
        // list.
        adapter = SpecialDanceAdapter(blockEntity.data.specials?.toMutableList()?.take(10)?.toMutableList(), blockEntity.where)
    }
    override fun bindData(holder: BaseHolder, position: Int) {
        DataBindingUtil.bind<BlockSpecialDanceBinding>(holder.itemView)?.apply {
            // Uses the full list size, not the capped ten: 6 specials give 2, while 5 or null give
            // 1.
            gridCount = if((blockEntity.data.specials?.size ?: 0) > 5) 2 else 1
            specialDance = this@BlockSpecialDance
        }
    }

    override fun getItemCount(): Int {
        return 1
    }
}
