/*
 * Shows a paged two-column grid of BlockBean items fetched from the "v6/app/elegants" endpoint for
 * one channel. AgencyAdapter drives paging: loadData reads adapter.page, writes the request
 * parameters into aty.helper.map, and passes each response to adapter.onNext, which turns it into
 * rows through covertData and covertDatas. Pull-to-refresh, the reload click and the hot/new
 * toggle all reset the adapter page before loading again. loadOnceInit and isLoading gate
 * refreshFragment so it acts only after a first load has been started and the first page has
 * arrived.
 */
package com.caldenix.aaron.ui.multiblock

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.api.FixObserver
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.multiblock.adapter.BlockElegant
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.base.AgencyAdapter
import com.caldenix.aaron.ui.multiblock.data.BlockBean
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.utils.DisplayUtils

@Deprecated("7.3.5之前版本")
class Task1ElegantView(
        val aty: BaseActivity,
        var title: TitleItem, val where : String
) : MultiCp(aty) {


    /**
     * Assigned in initUI, which init calls, so it exists before any loadData call reads
     * adapter.page.
     */
    lateinit var adapter: AgencyAdapter<BlockBean>
    /**
     * Holds 0 or 1; 1 sends screening_sort "new" and 0 sends "hot".
     */
    var curentHotNew = 0
    /**
     * Set by refreshOnce and cleared in onDestroyView, so the first refreshOnce after the view is
     * destroyed loads again.
     */
    var loadOnceInit = false
    val layoutManager by lazy { GridLayoutManager(aty, 2) }
    /**
     * Set to true whenever page 1 is requested and set to false only when page 1 data arrives.
     */
    var isLoading = true

    init {
        initUI()
    }

    var lastType: String = ""

    override fun loadData() {
        super.loadData()
        loadData(true)
    }

    fun initUI() {
        fixPtr.setTiaoRefreshListener(this)
        // The spinner starts at half the top padding and ends 120 dp lower, converted by
        // DisplayUtils.dip2px; with paddingTop 100 px and a 2x conversion that gives 50 to 290 px.
        val offSet = recyclerView.paddingTop / 2
        val end = offSet + DisplayUtils.dip2px(ctx, 120f);
        fixPtr.setProgressViewOffset(false, offSet, end)
        adapter = object : AgencyAdapter<BlockBean>() {
            override fun covertData(t: List<BlockBean>): List<VAdapter> {
                return covertDatas(t)
            }

            override fun onLoadMore() {
                loadData(false)
            }

            override fun onClickReload(v: View) {
                adapter.resetPage()
                loadData(true)
            }
        }

        adapter.bindRecyclerView(recyclerView, layoutManager)
    }


    /**
     * 已在顶部附近时重新加载第一页，否则先滚回顶部
     */
    fun refreshFragment() {
        if (loadOnceInit && !isLoading) {
            // Past the third item, a call only scrolls to the top, and a later call then reloads.
            if (layoutManager.findFirstVisibleItemPosition() > 2) {
                recyclerView.smoothScrollToPosition(0)
            } else {
                fixPtr.setRefreshState(true)
                adapter.resetPage()
                // Passes false so the refresh spinner, not the adapter's loading view, shows
                // progress.
                loadData(false)
            }
        }
    }

    fun refreshOnce() {
        if (!loadOnceInit) {
            loadOnceInit = true
            loadData(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadOnceInit = false
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        adapter.resetPage()
        // Sends refresh "2" on page 1, where other loads send the default "1".
        loadData(false, 2)
    }

    fun onChangeHotNew() {
        // 1 - x flips 0 to 1 and 1 to 0.
        curentHotNew = 1 - curentHotNew
        adapter.resetPage()
        loadData(true)
    }

    fun createLinkData(blockBean: BlockBean): LinkData {
        return LinkData(blockBean,where,title)
    }

    /**
     * 只有 f4 类型的数据会生成列表项，其余类型被忽略
     */
    fun covertDatas(t: List<BlockBean>): List<VAdapter> {
        val list = ArrayList<VAdapter>()
        val it = t.iterator()
        while (it.hasNext()) {
            val next = it.next()
            val data = createLinkData(next)
            if (lastType.isNotEmpty() && next.type != lastType) {
                if (lastType == "elegant_muster") {
                }
            }
            when(next.type){
                "ads_slide" -> {
                }
                "ads_imgtext" -> {
                }
                "hot_tag" -> {
                    if(data.data.hot_tag.isNotEmpty()) {
                    }
                }
                "elegant_muster" -> {
                }
                "f4" -> {
                    // An f4 block whose muster is empty adds no row.
                    if(data.data.muster.isNotEmpty())
                        list.add(BlockElegant(data))
                }
            }
        }
        return list
    }

    /**
     * 加载数据
     * @param showLoading
     * @param refresh
     */
    fun loadData(showLoading: Boolean, refresh: Int = 1) {
        if (showLoading)
            adapter.loading()
        // Page 1 starts a fresh list, so lastType is cleared.
        if (adapter.page == 1) {
           lastType = ""
            isLoading = true
        }
        val map = aty.helper.map
        // The map is aty.helper.map, so each put overwrites the value from the previous request.
        if (adapter.page == 1 && map != null)
            map.put("refresh", refresh.toString())
        if (map != null) map.put("page", adapter.page.toString())
        if (map != null) map.put("screening_sort", if (curentHotNew == 1) "new" else "hot")
        if (map != null) map.put("channel_id", this.title.id)
        val subscription = aty.api.getInterface(ApiTools.getList(BlockBean::class.java),
                "v6/app/elegants", map)
                .subscribe(object : FixObserver<List<BlockBean>>(aty) {
                    override fun onSafeNext(t: List<BlockBean>) {
                        // Only a page-1 response ends the pull-to-refresh state and clears
                        // isLoading.
                        if (adapter.page == 1) {
                            fixPtr.setRefreshState(false)
                            isLoading = false
                        }
                        adapter.onNext(t)
                    }

                    override fun onSafeError(msg: String?) {
                        if (adapter.page == 1) {
                            fixPtr.setRefreshState(false)
                        }
                        adapter.onError()
                    }
                })
        // Passed to addSubscription from MultiCp so the request is kept alongside this view's
        // other subscriptions.
        addSubscription(subscription)

    }

}
