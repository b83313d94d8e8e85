/*
 * Shows the elegant results of one search response as a block of at most three rows. Each row
 * binds its entity through data binding. A click records a search event with the current search
 * key and where value from SearchActivity, then routes to the elegant page.
 */
package com.caldenix.aaron.adapter.search

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.App
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ItemSearchElegantBinding
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.search.SearchActivity
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.utils.kt.onClickOnce

class SearchElegant(val bean: SearchDetailsBean) : BaseMultiMode(R.layout.item_search_elegant) {

    override fun bindData(holder: BaseHolder, position: Int) {
        // position indexes directly into bean.elegant, which getItemCount keeps within the list
        // size.
        val entity = bean.elegant?.get(position)
        val bind = DataBindingUtil.bind<ItemSearchElegantBinding>(holder.itemView)
        bind?.entity = entity
        // onClickOnce wraps the handler, and the tracking call runs before navigation.
        holder.itemView.onClickOnce {
            val mApp = App.mApp
            val keyContent = SearchActivity.keyContent
            val where = SearchActivity.where
            Track.onEventSearch(mApp, true, keyContent, where, "作品", entity?.id)
            // A missing entity or id falls back to the id "0".
            RouterApp.elegant(entity?.id ?: "0", "搜索")
        }
    }

    override fun getItemCount(): Int {
        val size = bean.elegant?.size ?: 0
        // Caps the block at three rows: 5 items give 3, 2 give 2, and a null list gives 0.
        return if (size > 3) 3 else size
    }
}
