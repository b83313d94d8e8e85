/*
 * Binds User search results to item_search_user2, filling the avatar through UserIconView, a
 * fans-count line and the nickname. A tap logs a search event keyed by the user's uid with
 * SearchActivity's current query and origin, then opens that user's home screen.
 */
package com.caldenix.aaron.adapter.search

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.agent.VdsAgent
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseQuickListAdapter
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.search.SearchActivity
import com.caldenix.aaron.view.details.UserIconView


class AdapterUser2(val activity: Activity) : BaseQuickListAdapter<User>(R.layout.item_search_user2) {

    override fun convert(helper: com.welranix.adapter.adapter.BaseHolder, item: User) {
        if (helper != null && item != null) {
            val photo=helper.getView<UserIconView>(R.id.userIcon)
            photo.setData(item)
            val desc=helper.getView<TextView>(R.id.item_search_u_tag)
            // Label and count are concatenated; for example, fans_count 35 shows "粉丝： 35".
            desc.setText("粉丝： "+item.fans_count)
            val count=helper.getView<TextView>(R.id.item_search_u_nicheng)
            count.setText(item.nicheng)
            helper.itemView?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    VdsAgent.onClick(this, p0)
                    Track.onEventSearch(activity,true, SearchActivity.keyContent, SearchActivity.where,"用户",item.uid)
                    // photo is the avatar view captured during this bind, so the router receives
                    // the view shown in this row.
                    RouterApp.startUserHome(activity,item.uid,"搜索",photo)
                }
            })
        }
    }
}
