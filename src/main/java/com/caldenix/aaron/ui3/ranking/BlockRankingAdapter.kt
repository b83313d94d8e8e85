/*
 * Shows each ranking of a block as one card, each with its own nested adapter over at most the
 * first five entries. Tapping a card opens that ranking by title and records an action under the
 * block's where value.
 */
package com.caldenix.aaron.ui3.ranking

import androidx.databinding.DataBindingUtil

import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.BlockRankingItemBinding
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.utils.kt.onClickOnce

class BlockRankingAdapter(ranking: List<RankingEntity>?, val where: String) : BaseAdapter<RankingEntity>(R.layout.block_ranking_item, ranking?.toMutableList()) {
    override fun convert(holder: BaseHolder, item: RankingEntity) {
        // When items is null, take is skipped and the nested adapter gets null rather than an
        // empty list.
        val adapter = BlockRankingItemAdapter(item.items?.take(5), where, item.title)
        DataBindingUtil.bind<BlockRankingItemBinding>(holder.itemView)?.run {
            this.adapter = adapter
            this.rankEntity = item
        }
        holder.itemView.onClickOnce {
            RouterApp.ranking(item.title)
            Track3.action3(where, item.title)
        }
    }

}
