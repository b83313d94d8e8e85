/*
 * Shows school search results for one key, page by page, as a list. The page callback posts the
 * key and page number to "search/school" and hands the list to loadPage, or the error to
 * loadPageError. convert binds cover, price badge, title, count and nickname to each row. Setting
 * the callback before refreshUI(true) means the first refresh can use it.
 */
package com.caldenix.aaron.adapter.search

import android.view.View
import android.widget.TextView
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.DraweeView
import com.caldenix.net.Api

/**
 * 学堂搜索更多适配器
 * @param key 搜索关键字
 */
class SearchMoreSchoolAdapter(val key: String) : BaseListAdapter<SearchDetailsBean.SchoolEntity>(R.layout.item_school_headview2) {
    init {
        // The page number comes from the paging state passed to the callback, converted to a
        // string.
        onCallRequestPage = {
            val map = Api.map
            map["key"] = key
            map["page"] = it.page.toString()
            // Without a network connection the error callback is invoked instead of a request
            Api.getDataResult<List<SearchDetailsBean.SchoolEntity>>("search/school", map, taskLifeOnce,
                { error -> loadPageError(error) }) { list -> loadPage(list) }
        }
        refreshUI(true)
    }

    override fun convert(helper: BaseHolder, item: SearchDetailsBean.SchoolEntity) {
        helper.getView<DraweeView>(R.id.item_sh_cover).loadImageResize(item.cover)
        // priceState is applied directly as a View visibility value, so it must be VISIBLE,
        // INVISIBLE or GONE.
        helper.getView<View>(R.id.item_sh_price).visibility = item.priceState

        helper.getView<TextView>(R.id.item_sh_title).text = item.title
        // hit_count is assigned unformatted.
        helper.getView<TextView>(R.id.item_sh_study).text = item.hit_count
        helper.getView<TextView>(R.id.item_sh_nicheng).text = item.user_items?.nicheng
        // Rebinding replaces the listener, so recycled rows open the current item.
        helper.itemView?.setOnClickListener { RouterApp.school(item.id, "搜索结果页") }
    }
}
