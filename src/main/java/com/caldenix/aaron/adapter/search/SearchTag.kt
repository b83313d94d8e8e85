/*
 * Lists up to three tag results, each shown wrapped in # marks, and opens the topic route for that
 * name on tap.
 */
package com.caldenix.aaron.adapter.search

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.utils.kt.onClickOnce

class SearchTag(val bean: SearchDetailsBean) :
    BaseMultiMode(R.layout.item_search_tag) {

    override fun bindData(holder: BaseHolder, position: Int) {
        val entity = bean.tag?.get(position)
        holder.setText(R.id.item_search_t_tag, "#${entity?.name}#")
        holder.itemView.onClickOnce {
            RouterApp.topic(entity?.name ?: "")
        }
    }

    override fun getItemCount(): Int {
        // The count is capped at three: five tags give 3, two give 2, and a null list gives 0.
        return (bean.tag?.size ?: 0).let { if (it > 3) 3 else it }
    }
}
