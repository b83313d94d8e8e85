/*
 * Shows each search tag as its name prefixed with "# ", so a tag named dance reads "# dance". A
 * tap logs a search event with SearchActivity's current query and origin, using the tag name as
 * the identifier. It then opens the topic screen for that name.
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
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.search.SearchActivity


class AdapterTag2(val activity: Activity) : BaseQuickListAdapter<SearchDetailsBean.TagEntity>(R.layout.item_search_tag2) {

    override fun convert(helper: com.welranix.adapter.adapter.BaseHolder, item: SearchDetailsBean.TagEntity) {
        if (helper != null  && item != null) {
            val desc=helper.getView<TextView>(R.id.item_search_t_tag)
            desc.setText("# "+item.name)
            helper.itemView?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    VdsAgent.onClick(this, p0)
                    Track.onEventSearch(activity,true, SearchActivity.keyContent, SearchActivity.where,"话题",item.name)
                    // Topics are addressed by name rather than an id, so the same string serves as
                    // both the tracking key and the route argument.
                    RouterApp.startTopicActivity(activity,item.name,"搜索")
                }

            })
        }
    }
}
