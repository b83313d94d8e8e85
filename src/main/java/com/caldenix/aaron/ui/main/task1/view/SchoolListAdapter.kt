/*
 * Builds the block list for one school tab from two endpoints. On page 1 it fetches mixed typed
 * blocks from "v6/school/top_2_4" and appends a filter title and a filter tab. Later pages fetch
 * filtered school items from "v6/school/top_2_4_filter" and wrap them as a single "school_list"
 * block. Both requests go to the shared result observer, which updates the tab view's refresh,
 * padding and empty states before handing the data to the adapter's own onNext. covertData turns
 * each BlockBean type into one or more VAdapter blocks, and on page 1 it stores the filter tab's
 * position in the tab view.
 */
package com.caldenix.aaron.ui.main.task1.view

import android.view.View
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui.multiblock.adapter.BlockBanner
import com.caldenix.aaron.ui.multiblock.adapter.BlockChangeType
import com.caldenix.aaron.ui.multiblock.adapter.BlockHomeBored
import com.caldenix.aaron.ui.multiblock.adapter.BlockLine
import com.caldenix.aaron.ui.multiblock.adapter.BlockLine2
import com.caldenix.aaron.ui.multiblock.adapter.BlockLineEmpty
import com.caldenix.aaron.ui.multiblock.adapter.BlockMultiMode
import com.caldenix.aaron.ui.multiblock.adapter.BlockSchool
import com.caldenix.aaron.ui.multiblock.adapter.BlockSchoolF2
import com.caldenix.aaron.ui.multiblock.adapter.BlockSchoolF3
import com.caldenix.aaron.ui.multiblock.adapter.BlockSchoolF4
import com.caldenix.aaron.ui.multiblock.adapter.BlockSchoolFilterTab
import com.caldenix.aaron.ui.multiblock.adapter.BlockSchoolFilterTitle
import com.caldenix.aaron.ui.multiblock.adapter.BlockSchoolHot
import com.caldenix.aaron.ui.multiblock.adapter.BlockSchoolList
import com.caldenix.aaron.ui.multiblock.adapter.BlockSearchHot
import com.caldenix.aaron.ui.multiblock.adapter.BlockSpecialClass
import com.caldenix.aaron.ui.multiblock.adapter.BlockStars
import com.caldenix.aaron.ui.multiblock.adapter.BlockTitle
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.adapter3.Block3SchoolDay
import com.caldenix.aaron.ui.multiblock.adapter3.Block3SchoolVip
import com.caldenix.aaron.ui.multiblock.base.SchoolFilterAdapter
import com.caldenix.aaron.ui.multiblock.data.BlockBean
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.ResultData
import java.lang.ref.SoftReference

class SchoolListAdapter(val schoolTabView: SchoolTabView, val title: TitleItem) : SchoolFilterAdapter() {

    /**
     * One observer serves both requests. It returns at once if the tab view is destroyed, so no
     * view state changes after that. On page 1 it stops the refresh indicator and pads the state
     * view only when the list is empty.
     */
    val result = object : ResultData<List<BlockBean>>() {
        override fun onNext(t: List<BlockBean>) {
            if (schoolTabView.isDestory) {
                return
            }
            if (page == 1) {
                schoolTabView.refreshLayout.setRefreshState(false)
                if (t.isEmpty()) {
                    schoolTabView.useStateViewPadding(true)
                } else {
                    schoolTabView.useStateViewPadding(false)
                    schoolTabView.isLoadData = true
                    schoolTabView.isLoading = false
                }
            } else if (page == 2) {
                // Page 2 is the first filtered page, sent as "page"=1. An empty result there means
                // the filter matches no schools, and later empty pages leave the empty state as it
                // is.
                schoolTabView.showEmptyState(t.isEmpty())
            }
            this@SchoolListAdapter.onNext(t)
        }

        // On an error for page 1, the refresh indicator is stopped and the state view is padded,
        // the same as for an empty first page. Every page then reports the error through the
        // adapter.
        override fun onError(msg: String) {
            if (page == 1) {
                schoolTabView.useStateViewPadding(true)
                schoolTabView.refreshLayout.setRefreshState(false)
            }
            this@SchoolListAdapter.onError()
        }

    }


    private fun createLinkData(blockBean: BlockBean): LinkData {
        // Every block built from one bean shares this LinkData, which holds the bean, a label made
        // from title.id, and the tab title.
        return LinkData(blockBean, "板块ID_" + title.id, title)
    }

    /**
     * The method adds up itemCount over all adapters and stores the index of the last item. For
     * example, adapters with 1, 4 and 1 items give 6 − 1 = 5. On page 1 the last bean is the
     * "school_filter_tab" that loadData appends.
     */
    private fun getLastPosition(list: ArrayList<VAdapter>) {
        var index = 0
        for (adapter in list) {
            index += adapter.itemCount
        }

        schoolTabView.tabFilterPosition = index - 1
    }

    override fun covertData(t: List<BlockBean>): List<VAdapter> {
        var hasAdsF2 = false
        var hasAdsF3 = false
        // Only page 1 scans for ad types first, because the "fast_aisle" spacer depends on them
        // and an ad bean may come after "fast_aisle" in the list.
        if (page == 1) {
            for (bean in t) {
                // A bean with a null type is skipped. In the second loop below, such a bean
                // produces no blocks at all.
                when (bean.type ?: continue) {
                    "ads_f2" -> hasAdsF2 = true
                    "ads_f3" -> hasAdsF3 = true
                }
            }
        }
        val list = ArrayList<VAdapter>()
        for (bean in t) {
            val data = createLinkData(bean)
            when (bean.type ?: continue) {
                "school_list" -> {
                    list.add(BlockSchoolList(data))
                }

                "vip_event_banner" -> {
                    list.add(BlockMultiMode(Block3SchoolVip(data)))
                    list.add(BlockLine())
                }

                "fast_aisle" -> {
                    list.add(BlockSchoolF4(data, schoolTabView.stickyFilterView))
                    // No spacer when only the f3 ad block is present
                    if (!hasAdsF3 || hasAdsF2) {
                        // On pages after 1 both flags stay false, so the spacer is always added
                        // there.
                        list.add(BlockLine2(0, DisplayUtils.dp20))
                    }
                }

                "today_school_vip" -> {
                    list.add(BlockMultiMode(Block3SchoolDay(data)))
                }
                "ads_f2" -> {
                    list.add(BlockSchoolF2(data))
                    list.add(BlockLine())
                }

                "ads_f3" -> {
                    list.add(BlockMultiMode(BlockSchoolF3(data)))
                    list.add(BlockLine())
                }

                "star" -> {
                    list.add(BlockTitle(data))
                    list.add(BlockMultiMode(BlockStars(data)))
                    list.add(BlockLine())
                }

                "hot_school" -> {
                    // A recommend title gets a BlockChangeType header with an empty callback
                    // instead of a plain title. It also gets an extra BlockHomeBored after the
                    // schools.
                    if (data.titleItem.isRecommend()) {
                        list.add(BlockChangeType(data, 0) { })
                    } else {
                        list.add(BlockTitle(data))
                    }
                    list.add(BlockSchool(data))
                    if (data.titleItem.isRecommend()) {
                        list.add(BlockHomeBored(data))
                    }
                    list.add(BlockLine())
                }

                "costly" -> {
                    list.add(BlockTitle(data))
                    list.add(BlockSpecialClass(data))
                    list.add(BlockLine())
                }
                "ads_slide" -> {
                    list.add(BlockBanner(data))
                }

                "hot_search" -> {
                    list.add(BlockTitle(data))
                    list.add(BlockMultiMode(BlockSearchHot(data)))
                    list.add(BlockLine())
                }

                "charge_school", "min_charge_school", "new_school", "special" -> {
                    list.add(BlockTitle(data))
                    list.add(BlockSchoolHot(data))
                    list.add(BlockLine())
                }

                "ads_imgtext" -> {
                    list.add(BlockLineEmpty(DisplayUtils.dp20))
                    list.add(BlockBanner(data))
                    list.add(BlockLine())
                }

                "school_filter_tab" -> {
                    // The filter tab holds the sticky filter view through a SoftReference, while
                    // BlockSchoolF4 above receives the view directly.
                    list.add(BlockSchoolFilterTab(data, SoftReference(schoolTabView.stickyFilterView)))
                }

                "school_filter_title" -> {
                    list.add(BlockSchoolFilterTitle())
                }
            }
        }

        // Only page 1 sets the tab position. Later pages add their blocks after the tab, so
        // recomputing would move the position past it.
        if (page == 1) {
            getLastPosition(list)
        }

        return list
    }

    /**
     * Loads whatever page the inherited counter holds, without showing the loading view.
     */
    override fun onLoadMore() {
        loadData(false)
    }

    /**
     * The page is reset before loading, so a reload always starts again with the page 1 request
     * and the loading view.
     */
    override fun onClickReload(v: View) {
        resetPage()
        loadData(true)
    }


    fun loadData(showLoading: Boolean) {
        if (showLoading) loading()
        val map = Api.map
        if (page == 1) {
            map.put("channel_id", title.id)
            // The first page is parsed as a mutable list so that the two synthetic beans below can
            // be appended after the response arrives.
            Api.interfaceBase("v6/school/top_2_4", map)
                    .map { t ->
                        ApiTools.gsonUtils.fromJson<MutableList<BlockBean>>(t, object : TypeToken<MutableList<BlockBean>>() {}.type)
                    }
                    .compose(ApiTools.schedulersTransformer<MutableList<BlockBean>>())
                    .map { items ->
                        val bean = BlockBean()
                        // These beans have only a type and no data. Appending them last means the
                        // page 1 list always ends with the filter title followed by the filter
                        // tab.
                        bean.type = "school_filter_title"
                        items.add(bean)

                        val bean2 = BlockBean()
                        bean2.type = "school_filter_tab"
                        items.add(bean2)
                        items
                    }
                    .subscribe(result)
        } else {
            map.put("channel_id", title.id)
            // The server page is one less than the adapter page. Adapter page 2 sends 1, and page
            // 3 sends 2.
            map.put("page", (page - 1).toString())
            // The sort key comes from the sticky filter's first tab: selected sends "hot",
            // otherwise "new".
            map.put("sort", if (schoolTabView.stickyFilterView.tabSelected1) "hot" else "new")
            // The sticky filter view receives the same map that goes with this request.
            schoolTabView.stickyFilterView.setPostMap(map)
            Api.interfaceBase("v6/school/top_2_4_filter", map)
                    .map { t ->
                        ApiTools.gsonUtils.fromJson<List<ItemBean>>(t, object : TypeToken<List<ItemBean>>() {}.type)
                    }
                    .map { items ->
                        val list = ArrayList<BlockBean>()
                        // An empty response yields an empty BlockBean list. That list still
                        // reaches the observer, so page 2 can show the empty state.
                        if (!items.isEmpty()) {
                            val bean = BlockBean()
                            bean.school = items
                            bean.type = "school_list"
                            list.add(bean)
                        }
                        list
                    }
                    .compose(ApiTools.schedulersTransformer<List<BlockBean>>())
                    .subscribe(result)
        }
    }
}
