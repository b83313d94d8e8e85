/*
 * Binds each ElegantEntity search result to the item_elegant_headview2 row. The cover goes into a
 * DraweeView, and the description, formatted hit count and author nickname go into TextViews.
 * Tapping the row reports the click to VdsAgent, then opens the circle details screen through
 * RouterApp. The call passes the entity id, a fixed source label, the "video" type, the cover URL
 * and the cover view itself.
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
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.DraweeView

class AdapterElegant2(val activity:Activity,list:List<SearchDetailsBean.ElegantEntity>?) : BaseQuickListAdapter<SearchDetailsBean.ElegantEntity>(R.layout.item_elegant_headview2, list) {

    override fun convert(helper: com.welranix.adapter.adapter.BaseHolder, item: SearchDetailsBean.ElegantEntity) {
        if (helper != null && item != null) {
            helper!!.getView<DraweeView>(R.id.item_sh_cover).setImageURI(item.cover)
            val desc=helper.getView<TextView>(R.id.item_sh_title)
            desc.setText(item.description)
            val count=helper.getView<TextView>(R.id.item_sh_study)
            count.setText(StringUtils.getOmitChar2(item.hit_count))
            val nick_name=helper.getView<TextView>(R.id.item_sh_nicheng)
            // When user_items is null the safe call yields null, so the nickname TextView is
            // cleared rather than keeping a recycled row's text.
            nick_name.setText(item.user_items?.nicheng)
            // Each bind installs a new listener that replaces the previous one, so a recycled row
            // always navigates for the item it currently shows.
            helper.itemView?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    VdsAgent.onClick(this, v)
                    RouterApp.startCircleDetailsActivity(activity,item.id,"搜索结果页","","","video",item.cover,helper.getView(R.id.item_sh_cover))
                }

            })
        }
    }
}
