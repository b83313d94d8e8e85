/*
 * Shows up to three user results with the nickname, a fan-count line and the icon, and opens that
 * user's home route with a source label on tap.
 */
package com.caldenix.aaron.adapter.search

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.details.UserIconView
import com.caldenix.utils.kt.onClickOnce

class SearchUser(val bean: SearchDetailsBean) :
    BaseMultiMode(R.layout.item_search_user) {

    override fun bindData(holder: BaseHolder, position: Int) {
        val bean = bean.user?.get(position)
        holder.setText(R.id.item_search_u_nicheng, bean?.nicheng)
        holder.setText(R.id.item_search_u_tag, "粉丝：${bean?.fans_count}")
        val iconView = holder.getView<UserIconView>(R.id.userIcon)
        iconView.setData(bean)
        holder.itemView.onClickOnce {
            // A missing entry falls back to uid "0"; because the local bean shadows the property,
            // uid comes from the user entry.
            RouterApp.userHome(bean?.uid ?: "0", "搜索")
        }

    }

    override fun getItemCount(): Int {
        return (bean.user?.size ?: 0).let { if (it > 3) 3 else it }
    }
}
