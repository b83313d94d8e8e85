/*
 * Binds SchoolEntity search results to the item_school_headview2 row and opens the school details
 * screen on tap. Unlike AdapterElegant2, it takes no initial list, so data is supplied later
 * through the base adapter. Each bind fills the cover, title, hit count and nickname and toggles
 * the price marker. It then installs a fresh click listener that reports to VdsAgent before
 * routing with the id, fixed labels, cover URL and cover view.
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
import com.caldenix.aaron.view.DraweeView


class AdapterSchool2(val activity:Activity) : BaseQuickListAdapter<SearchDetailsBean.SchoolEntity>(R.layout.item_school_headview2) {

    override fun convert(helper: com.welranix.adapter.adapter.BaseHolder, item: SearchDetailsBean.SchoolEntity) {
        if (helper != null && item != null) {
            helper!!.getView<DraweeView>(R.id.item_sh_cover).setImageURI(item.cover)
            val flag_price=helper.getView<View>(R.id.item_sh_price)
            // priceState is applied directly as a View visibility value, so it has to be VISIBLE,
            // INVISIBLE or GONE.
            flag_price.visibility=item.priceState
            val desc=helper.getView<TextView>(R.id.item_sh_title)
            desc.setText(item.title)
            val count=helper.getView<TextView>(R.id.item_sh_study)
            count.setText(item.hit_count)
            val nick_name=helper.getView<TextView>(R.id.item_sh_nicheng)
            nick_name.setText(item.user_items?.nicheng)
            helper.itemView?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    VdsAgent.onClick(this, v)
                    RouterApp.startSchoolDetailsActivity(activity,item.id,"大家都在学","搜索","",item.cover,helper.getView(R.id.item_sh_cover))
                }

            })
        }
    }
}
