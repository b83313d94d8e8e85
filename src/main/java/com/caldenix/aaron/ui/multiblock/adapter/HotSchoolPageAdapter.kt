/*
 * Binds each school item in a list: cover, new badge, title, description, shortened play count,
 * and a line with the degree text and lesson count. Tapping an item opens the school details
 * screen, passing along the where given at construction.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.growingio.android.sdk.agent.VdsAgent
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.DraweeView

class HotSchoolPageAdapter(val where:String):BaseQuickAdapter<ItemBean,BaseHolder>(R.layout.item_school_hot_pay_item) {
    override fun convert(helper: BaseHolder, itemBean: ItemBean) {
        if(helper==null) return
        if(itemBean==null) return
        val view = helper.getView(R.id.img_cover)as DraweeView

        // The cover URL carries a suffix for a 90x120 dp size.
        val url = "${itemBean.getCover()}${QiniuImageSuffix.getWHForDp(90,120)}"

        helper.setImage(R.id.img_cover,url)
        helper.setGone(R.id.tv_new,itemBean.showNew())
        helper.setText(R.id.tv_title,itemBean.title)
        helper.setText(R.id.tv_title2,itemBean.user_description)
        helper.setText(R.id.tv_play_count,StringUtils.getOmitChar2(itemBean.hit_count))
        helper.setText(R.id.tv_article_count,"${itemBean.degree_text}  I  共${itemBean.volume}节")
        helper.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                VdsAgent.onClick(this, v)
                val context = v!!.context
                // The same cover url and the cover view found above are passed to the details
                // screen together with the item id and where.
                RouterApp.startSchoolDetailsActivity(context as Activity,itemBean.id,where,"热销精品","",url,view)
            }

        })
    }

}
