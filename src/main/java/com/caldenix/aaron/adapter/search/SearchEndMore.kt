/*
 * Provides a single row that opens the full result list for one search section, using the stored
 * key and section index.
 */
package com.caldenix.aaron.adapter.search

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.ui3.RouterApp

class SearchEndMore(private val keySearch: String, private val typeSearch: Int) : BaseMultiMode(R.layout.search_detail_end_more) {

    override fun bindData(holder: BaseHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // typeSearch is the section index 0 to 5 assigned by
            // SearchDetailsAdapter.convertEntity.
            RouterApp.searchMoreList(keySearch, typeSearch)
        }
    }

    override fun getItemCount() = 1
}
