/*
 * Wraps one ranking block as a single-row multi-type list item: it builds the nested adapter from
 * the block's rank list and where value, and binds itself to the row so the layout can reach that
 * adapter.
 */
package com.caldenix.aaron.ui3.ranking

import androidx.databinding.DataBindingUtil

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.BlockRankingBinding
import com.caldenix.aaron.ui.multiblock.data.LinkData

class BlockRanking(private val blockEntity: LinkData) : BaseMultiMode(R.layout.block_ranking) {

    val adapter: BlockRankingAdapter = BlockRankingAdapter(blockEntity.data.rank_list, blockEntity.where)

    override fun bindData(holder: BaseHolder, position: Int) {
        DataBindingUtil.bind<BlockRankingBinding>(holder.itemView)?.run {
            this.rank = this@BlockRanking

        }
    }

    /**
     * Always one row, however many rankings the block holds.
     */
    override fun getItemCount(): Int = 1
}
