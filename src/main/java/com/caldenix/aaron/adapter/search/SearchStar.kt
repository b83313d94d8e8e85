/*
 * Shows up to three star results in the user row layout, filling the name, a tag line and the
 * icon, and sends a tap to the star detail route.
 */
package com.caldenix.aaron.adapter.search

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.details.UserIconView
import com.caldenix.utils.kt.onClickOnce

class SearchStar(val bean: SearchDetailsBean) :
    BaseMultiMode(R.layout.item_search_user) {


    override fun bindData(holder: BaseHolder, position: Int) {
        // This local shadows the bean property, so the rest of the method refers to the star entry
        // at this position.
        val bean = bean.star?.get(position)
        holder.setText(R.id.item_search_u_nicheng, bean?.name)
        holder.setText(R.id.item_search_u_tag, bean?.school_count ?: "1支舞")
        val iconView = holder.getView<UserIconView>(R.id.userIcon)
        iconView.setData(bean)
        holder.itemView.onClickOnce {
            RouterApp.superStarDetails(bean)
        }
    }

    override fun getItemCount(): Int {
        return (bean.star?.size ?: 0).let { if (it > 3) 3 else it }
    }
}
