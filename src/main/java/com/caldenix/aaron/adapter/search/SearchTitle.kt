/*
 * Adds one header row that shows the given title.
 */
package com.caldenix.aaron.adapter.search

import android.widget.TextView
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R

class SearchTitle(val title: String) :
    BaseMultiMode(R.layout.search_detail_title) {

    /**
     * The text is set only if the layout root is a TextView; otherwise nothing changes.
     */
    override fun bindData(holder: BaseHolder, position: Int) {
        (holder.itemView as? TextView)?.text = title
    }

    override fun getItemCount(): Int {
        return 1
    }
}
