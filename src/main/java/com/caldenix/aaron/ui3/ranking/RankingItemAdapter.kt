/*
 * Lists the full entries of one ranking on the ranking page. Each entry is bound with its
 * zero-based position, and tapping it opens the entry's school page.
 */
package com.caldenix.aaron.ui3.ranking

import androidx.databinding.DataBindingUtil

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseTAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityRankingItemBinding
import com.caldenix.aaron.ui3.RouterApp

/**
 *排行榜
 */
class RankingItemAdapter : BaseTAdapter<RankingItemEntity>(R.layout.activity_ranking_item) {
    init {
        // filled once with the ranking's items: no paging (else its footer stays "loading")
        closeLoadMore()
    }

    override fun convert(holder: BaseHolder, item: RankingItemEntity) {
        DataBindingUtil.bind<ActivityRankingItemBinding>(holder.itemView)?.run {
            this.entity = item
            this.index = holder.adapterPosition
        }

        holder.itemView.setOnClickListener {
            // Uses fixed source labels, unlike the block adapter, whose label includes where and
            // title.
            RouterApp.school(item.id, "榜单内容点击", "排行榜")
        }
    }
}
