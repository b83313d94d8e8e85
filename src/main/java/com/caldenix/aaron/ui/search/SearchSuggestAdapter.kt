/*
 * Binds each search suggestion's name to the tv_content view of the row layout passed in at
 * construction.
 */
package com.caldenix.aaron.ui.search

import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.mode.SearchSuggest
import com.valletor.media.R

/**
 * 搜索推荐提示adapter
 */

class SearchSuggestAdapter(layout: Int) : BaseAdapter<SearchSuggest>(layout) {

    override fun convert(holder: BaseHolder, item: SearchSuggest) {
        holder.setText(R.id.tv_content, item.name)
    }
}
