package com.caldenix.aaron.ui.main.task1

import android.view.View

import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui.multiblock.adapter.BlockBanner
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.adapter2.Block2SchoolHot
import com.caldenix.aaron.ui.multiblock.adapter2.Block2SchoolListImg
import com.caldenix.aaron.ui.multiblock.adapter2.Block2SchoolTag
import com.caldenix.aaron.ui.multiblock.adapter2.Block2SchoolTitle
import com.caldenix.aaron.ui.multiblock.adapter2.Block2SchoolVideo
import com.caldenix.aaron.ui.multiblock.base.AgencyAdapter
import com.caldenix.aaron.ui.multiblock.data.BlockBean
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.ResultData

/**
 * Loads channel blocks for one TitleItem and turns them into a multi-block list. loadData adds the
 * title id as channel_id, requests "v6/school/top_2_4", parses the JSON into BlockBeans and hands
 * them to result. result clears the fragment's refresh indicator on page 1, then passes the data
 * or error on to the AgencyAdapter, which calls covertData to build the items.
 */
class ElitesAdapter(val fragment: Task1ElitesFragment, val title: TitleItem) : AgencyAdapter<BlockBean>() {

    /**
     * Both callbacks stop the pull-to-refresh spinner only when page is 1, so a load-more response
     * never touches it.
     */
    val result: ResultData<List<BlockBean>> = object : ResultData<List<BlockBean>>() {
        override fun onNext(resultData: List<BlockBean>) {
            if (page == 1) {
                fragment.refreshState(false)
            }
            this@ElitesAdapter.onNext(resultData)
        }

        override fun onError() {
            if (page == 1) {
                fragment.refreshState(false)
            }
            this@ElitesAdapter.onError()
        }
    }

    /**
     * Every item built from a block carries the title and a "where" tag made from the title id,
     * used by the item views.
     */
    private fun createLinkData(blockBean: BlockBean): LinkData {
        return LinkData(blockBean, "板块ID_" + title.id, title)
    }

    /**
     * Flattens blocks into adapter items by type; e.g. one "special" block whose school list has 3
     * entries yields 4 items, a title and then 3 image rows, while unknown types yield none.
     */
    override fun covertData(t: List<BlockBean>): List<VAdapter> {
        val list = mutableListOf<VAdapter>()

        t.forEach {
            val data = createLinkData(it)
            when (it.type) {
                "special" -> {
                    list.add(Block2SchoolTitle(data))
                    data.data.school.forEach { item ->
                        list.add(Block2SchoolListImg(item, data.where))
                    }
                }
                "hot_school" -> {
                    list.add(Block2SchoolHot(data))
                }
                "today_school" -> {
                    list.add(Block2SchoolTitle(data))
                    // A "today_school" block produces exactly two items, a title and a single
                    // video item that holds every entry of data.items.
                    list.add(Block2SchoolVideo(data.data.items, data.where))
                }
                "ads_slide" -> {
                    list.add(BlockBanner(data).apply {
                        isShowBg = true
                    })
                }
                "top_special" -> {
                    list.add(Block2SchoolTag(data))
                }
            }
        }
        return list
    }

    override fun onLoadMore() {
        loadData(false)
    }

    /**
     * Resetting the page before reloading makes the next response count as page 1, so it also
     * clears the refresh state.
     */
    override fun onClickReload(v: View) {
        resetPage()
        loadData(true)
    }

    fun loadData(showLoading: Boolean) {
        if (showLoading) {
            loading()
        }
        val map = Api.map
        // 频道页Id
        map["channel_id"] = title.id
        // The anonymous TypeToken subclass keeps the List<BlockBean> generic type, which Gson
        // needs to build BlockBean elements.
        val type = object : TypeToken<List<BlockBean>>() {}.type
        val observable = Api.interfaceBase("v6/school/top_2_4", map)
                .map { ApiTools.getGsonUtils().fromJson<List<BlockBean>>(it, type) }
                .compose(ApiTools.schedulersTransformer())
        observable.subscribe(result)
    }
}
