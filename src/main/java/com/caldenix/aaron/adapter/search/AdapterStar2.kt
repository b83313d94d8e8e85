/*
 * Binds SuperStarBean entries to item_search_user2, the same row layout AdapterUser2 uses, showing
 * the avatar through UserIconView, the name and the school count. A tap first logs a search event
 * with the query and origin held statically by SearchActivity, then opens the star's detail screen
 * with the whole bean.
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
import com.caldenix.aaron.mode.SuperStarBean
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.search.SearchActivity
import com.caldenix.aaron.view.details.UserIconView

class AdapterStar2(val activity: Activity) : BaseQuickListAdapter<SuperStarBean>(R.layout.item_search_user2) {

    override fun convert(helper: com.welranix.adapter.adapter.BaseHolder, item: SuperStarBean) {
        if (helper != null && item != null) {
            var photo=helper.getView<UserIconView>(R.id.userIcon)
            photo.setData(item)
            val desc=helper.getView<TextView>(R.id.item_search_u_tag)
            // Builds a leading space, the number and a fixed suffix; for example, school_count 12
            // gives " 12支舞".
            desc.setText(" "+item.school_count+"支舞")
            val count=helper.getView<TextView>(R.id.item_search_u_nicheng)
            count.setText(item.name)
            helper.itemView?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    VdsAgent.onClick(this, p0)
                    // keyContent and where are read when the row is tapped, not when it is bound,
                    // so they reflect the search current at click time.
                    Track.onEventSearch(activity,true, SearchActivity.keyContent, SearchActivity.where,"明星",item.id)
                    RouterApp.startSuperStarDetailActivity(activity,item)
                }
            })
        }
    }
}
