/*
 * Renders the entries inside one ranking card, binding each with its list position. Tapping an
 * entry opens its school page with a source label built from the block's where value and the
 * ranking title.
 */
package com.caldenix.aaron.ui3.ranking

import androidx.databinding.DataBindingUtil

import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.BlockRankingItemItemBinding
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.utils.kt.onClickOnce

class BlockRankingItemAdapter(ranking_list: List<RankingItemEntity>?, val where: String, val title: String) : BaseAdapter<RankingItemEntity>(R.layout.block_ranking_item_item, ranking_list?.toMutableList()) {
    override fun convert(holder: BaseHolder, item: RankingItemEntity) {

        DataBindingUtil.bind<BlockRankingItemItemBinding>(holder.itemView)?.run {
            // adapterPosition is zero-based, so the first entry binds indexV 0.
            this.indexV = holder.adapterPosition
            this.rankX = item
        }
        holder.itemView.onClickOnce {
            // With where "home" and title "Top", the label becomes 榜单模块_home_Top.
            RouterApp.school(item.id, "榜单模块_${where}_${title}",where)
        }
    }
}
