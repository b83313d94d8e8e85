/*
 * Shows elegant-collection search results for one key, page by page, as a list. The page callback
 * posts the key and page number to "search/elegant" and passes the result to loadPage, or a
 * failure to loadPageError. convert then binds each entry to its row. The callback is assigned in
 * init before refreshUI(true), so the first refresh already has it.
 */
package com.caldenix.aaron.adapter.search

import android.widget.TextView
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.DraweeView
import com.caldenix.net.Api

/**
 * 雅集搜索更多适配器
 * @param key 搜索关键字
 */
class SearchMoreElegantAdapter(val key: String) : BaseListAdapter<SearchDetailsBean.ElegantEntity>(R.layout.item_elegant_headview2) {
    init {
        // The callback receives the paging state, whose page number is sent as a string.
        onCallRequestPage = {
            val map = Api.map
            map["key"] = key
            map["page"] = it.page.toString()
            // Without a network connection the error callback is invoked instead of a request
            Api.getDataResult<List<SearchDetailsBean.ElegantEntity>>("search/elegant", map, taskLifeOnce,
                { error -> loadPageError(error) }) { list -> loadPage(list) }
        }
        refreshUI(true)
    }

    override fun convert(helper: BaseHolder, item: SearchDetailsBean.ElegantEntity) {
        helper.getView<DraweeView>(R.id.item_sh_cover).loadImageResize(item.cover)
        helper.getView<TextView>(R.id.item_sh_title).text = item.description
        // hit_count goes through StringUtils.getOmitChar2 before display.
        helper.getView<TextView>(R.id.item_sh_study).text = StringUtils.getOmitChar2(item.hit_count)
        // When user_items is null the text is set to null, and the TextView shows empty.
        helper.getView<TextView>(R.id.item_sh_nicheng).text = item.user_items?.nicheng
        // The listener is reset on every bind, so a recycled row routes with its current item's
        // id.
        helper.itemView?.setOnClickListener { RouterApp.elegant(item.id, "搜索结果页") }
    }
}
