/*
 * Builds a channel page for a RecyclerView from server blocks, then pages a second feed of items
 * below them. The first request fetches a block list, turns each block type into title, content
 * and divider items, and caches that head. Later pages fetch either school or elegant items,
 * depending on schoolType, and hand them to loadPage. Calling changeSchool flips that choice and
 * rebuilds the whole list from the cached head plus a fresh first feed page, then scrolls to
 * stickyPosition. Each request registers its Disposable under hashValue and removes it on error or
 * completion.
 */
package com.caldenix.aaron.ui3.main.task1

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseMultiMode
import com.welranix.adapter.adapter.BaseMultiModeAdapter
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui.multiblock.adapter.BlockChargeSchool
import com.caldenix.aaron.ui.multiblock.adapter.BlockHotTag
import com.caldenix.aaron.ui.multiblock.adapter.BlockSearchHot
import com.caldenix.aaron.ui.multiblock.adapter.BlockStars
import com.caldenix.aaron.ui.multiblock.adapter3.Block3SchoolDay
import com.caldenix.aaron.ui.multiblock.adapter3.Block3SchoolVip
import com.caldenix.aaron.ui.multiblock.data.BlockBean
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.baseadapter.LineAdapter
import com.caldenix.aaron.ui3.baseadapter.LineSize
import com.caldenix.aaron.ui3.main.block.BlockBannerCloseAD
import com.caldenix.aaron.ui3.main.block.BlockBannerEgg
import com.caldenix.aaron.ui3.main.block.BlockBannerMenu
import com.caldenix.aaron.ui3.main.block.BlockBannerMin
import com.caldenix.aaron.ui3.main.block.BlockBannerStrip
import com.caldenix.aaron.ui3.main.block.BlockChoiceComment
import com.caldenix.aaron.ui3.main.block.BlockElegant
import com.caldenix.aaron.ui3.main.block.BlockEnd
import com.caldenix.aaron.ui3.main.block.BlockEndSticky
import com.caldenix.aaron.ui3.main.block.BlockSchoolList
import com.caldenix.aaron.ui3.main.block.BlockSpecialDance
import com.caldenix.aaron.ui3.main.block.BlockTitleMore
import com.caldenix.aaron.ui3.ranking.BlockRanking
import com.caldenix.base.AppBaseConfig
import com.caldenix.base.i
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import de.greenrobot.event.EventBus
import io.reactivex.disposables.Disposable

/**
 * The load-more callback and changeSchool both route through requestApi, so pageInfo decides
 * whether a call fetches the block head or a feed page.
 */
class Task1PageAdapter(val titleItem: TitleItem, val vm: Task1Sticky) : BaseMultiModeAdapter(null, true) {
    val tag = "Task1PageAdapter"
    /**
     * This flag selects the endpoint and item block that feed pages use. Flip it only through
     * changeSchool, which also rebuilds the list for the new type.
     */
    var schoolType = true//精品课程 true   作品 false
    /**
     * Each filter string is the channel id followed by comma-separated fields. For an id of "12",
     * this one is "12,0,hotest,,". It is handed to every BlockEnd built here.
     */
    val endJumpToFilter: String by lazy { "${titleItem.id},0,hotest,,"}
    val endJumpToFilter2: String by lazy { "${titleItem.id},0,latest,,"}
    /**
     * For an id of "12" this gives "12,0,hotest,0". It is opened by the "more" action of the
     * charge_school title.
     */
    val chargeJumpToFilterPay: String by lazy { "${titleItem.id},0,hotest,0"}
    /**
     * Kept in step with the attach and detach callbacks so that changeSchool touches recyclerView
     * only while the adapter is attached.
     */
    var isAttachView=false
    /**
     * The default of -1 means there is no position to return to. scrollToCache ignores any value
     * of 0 or below.
     */
    var stickyPosition=-1
    /**
     * The cache stays empty until a first page loads with the feed open. A switch before that
     * rebuilds the list with feed items only.
     */
    val blockListHeadCache= arrayListOf<BaseMultiMode>()
    init {
        setHasStableIds(false)
        // A load-more request arrives with diffNewData false, so its items are handed to loadPage
        // rather than replacing the list.
        setOnCallRequestPage {
            i(tag,"onCallRequestPage  page=${pageInfo.page}")
            requestApi(it.page,false)
        }
        refreshUI(true)
    }

    /**
     * The item is removed by value, and the adapter is notified only when it was still present. A
     * repeated close therefore sends no extra removal. The position must be the item's current
     * index.
     */
    fun removeADBanner(closeAd: BlockBannerCloseAD, position: Int) {
        if (data.remove(closeAd)) {
            notifyItemRemoved(position)
        }
    }

    /***
     * 解析数据生成视图
     */
    internal fun switchBlockMode(entity: List<BlockBean>) {
        // Each block adds its items in server order. Most blocks add a title, a content item and a
        // divider, while some add only content.
        val modeList = arrayListOf<BaseMultiMode>()

        // In max-banner state, a non-empty ads_slide first block has its slides posted over
        // EventBus instead of becoming a list item. This needs at least two blocks: a response
        // holding only that block posts nothing.
        if (entity.size>1 && titleItem.isMaxBannerState()){
            val blockBean = entity[0]
            if ("ads_slide" == blockBean.type &&  blockBean.ads_slide!=null && (blockBean.ads_slide!!.isNotEmpty())) {
                EventBus.getDefault().post(MaxBannerEvent(titleItem,blockBean.ads_slide))
            }
        }

        // A LinkData is built for each block, including unused ones. Block types not listed below
        // add nothing to the page.
        for (blockBean in entity) {
            val linkData = LinkData(blockBean, titleItem.trackName(),titleItem)
            when (blockBean.type) {
                "specials" -> {
                    modeList.add(BlockTitleMore(blockBean.title, true) {
                        RouterApp.specialList(titleItem.id)
                        Track3.action7("${titleItem.title}_更多")
                    })
                    modeList.add(BlockSpecialDance(linkData))
                    modeList.add(LineAdapter(LineSize.LineStyle2))
                }

                "charge_school"->{
                    modeList.add(BlockTitleMore(blockBean.title, true) {
                        Track3.action11("${titleItem.trackName()}-精品课程-更多")
                        RouterApp.filterSchool(chargeJumpToFilterPay)
                    })
                    modeList.add(BlockChargeSchool(linkData))
                    modeList.add(LineAdapter(LineSize.LineStyle2))
                }

                "today_school_vip"->{
                    modeList.add(Block3SchoolDay(linkData))
                    modeList.add(LineAdapter(LineSize.LineStyle3))
                }


                "ads_f2"->{
                    modeList.add(BlockBannerEgg(blockBean.ads_f2, titleItem.trackName()))
                    modeList.add(LineAdapter(LineSize.LineStyle2))
                }
                "ads_f3"->{
                    modeList.add(BlockBannerEgg(blockBean.ads_f3,titleItem.trackName()))
                    modeList.add(LineAdapter(LineSize.LineStyle2))
                }
                "ads_opt" -> {
                    // The close-able banner is given this adapter so that it can remove itself
                    // through removeADBanner.
                    modeList.add(BlockBannerCloseAD(this,linkData))
                }

                "fast_aisle" -> {
                    modeList.add(BlockBannerMenu(linkData))
                    modeList.add(LineAdapter(LineSize.LineStyle15))
                }
                "rank_list" -> {
                    modeList.add(BlockTitleMore(blockBean.title, false))
                    modeList.add(BlockRanking(linkData))
                    modeList.add(LineAdapter(LineSize.LineStyle2))
                }
                "comments" -> {
                    modeList.add(BlockTitleMore(blockBean.title, false))
                    modeList.add(BlockChoiceComment(linkData))
                    modeList.add(LineAdapter(LineSize.LineStyle15))
                }
                "star" -> {
                    modeList.add(BlockTitleMore(blockBean.title, true) {
                        RouterApp.superStar()
                    })
                    modeList.add(BlockStars(linkData))
                    modeList.add(LineAdapter(LineSize.LineStyle2))
                }
                "hot_search" -> {
                    modeList.add(BlockTitleMore(blockBean.title, false))
                    modeList.add(BlockSearchHot(linkData))
                    modeList.add(LineAdapter(LineSize.LineStyle2))
                }
                "ads_slide" -> {
                    // In max-banner state the slide block adds no list item at all, whatever its
                    // position in the response.
                    if (titleItem.isMaxBannerState()){

                    }else{
                        modeList.add(BlockBannerMin(linkData))
                    }

                }
                "hot_tag" -> {
                    // The whole hot_tag block, title included, is skipped when its tag list is
                    // null or empty.
                    if (!linkData.data.hot_tag.isNullOrEmpty()){
                        modeList.add(BlockTitleMore(blockBean.title, false))
                        modeList.add(BlockHotTag(linkData))
                        modeList.add(LineAdapter(LineSize.LineStyle2))
                    }
                }
                "vip_event_banner" ->{
                    modeList.add(Block3SchoolVip(linkData))
                    modeList.add(LineAdapter(LineSize.LineStyle2))
                }
                "ads_imgtext" ->{
                    modeList.add(BlockBannerStrip(linkData))
                }
            }
        }
        // With the feed closed, no feed page is ever requested. The page ends with an optional
        // BlockEnd, and load-more is ended at once.
        if (titleItem.isFeedClose()){
            if (titleItem.showNav()) {
                modeList.add(BlockEnd(titleItem,endJumpToFilter))
            }
            loadPage(modeList)
            loadMoreModule.loadMoreEnd(true)//不能加载更多
        }else{
            // The sticky end item is given this adapter. It is the last head item, so the feed
            // items follow it.
            modeList.add(BlockEndSticky(this@Task1PageAdapter))
            // Caches the first-page blocks, including the sticky end, so that a later school/works
            // switch can rebuild the list with the same head. This cache is refilled here on each
            // successful first-page load, replacing the previous copy.
            blockListHeadCache.clear()
            blockListHeadCache.addAll(modeList)
            loadPage(modeList)
            // Six or fewer items call loadMoreUI right away. With seven or more, further pages
            // wait for the load-more callback.
            if (defItemCount<=6){
                loadMoreUI()
            }
        }
    }

    /**
     * The page argument counts adapter pages, and the feed endpoints receive page - 1. For
     * example, adapter page 2 asks the server for feed page 1. The page argument is ignored while
     * pageInfo is still on its first page.
     */
    private fun requestApi(page: Int,diffNewData: Boolean) {
        if (pageInfo.isFirstPage) {
            requestPage1()
        } else {
            // This returns without calling loadPageError, so load-more stays in the ended state
            // set by switchBlockMode.
            if (titleItem.isFeedClose()) {
                //禁止加载更多
                return
            }
            if (schoolType) {
                requestPage2School(page - 1, diffNewData)
            } else {
                requestPage2Elegant(page - 1, diffNewData)
            }
        }
    }

    /**
     * 切换精品课程和作品的样式
     * @param typeSchool true 课程  false 作品
     */
    fun changeSchool(typeSchool: Boolean) {
        // Choosing the type already shown does nothing, so a repeated selection does not refetch.
        if (typeSchool != this.schoolType) {
            this.schoolType = typeSchool
            if (isAttachView) {
                // Cached view holders are dropped before the list is rebuilt with the other item
                // block.
                recyclerView.recycledViewPool.clear()
            }
            vm.changeSchool(schoolType)
            // This requests feed page 1 for the new type with diffNewData true, so the result
            // replaces the list behind the cached head. If pageInfo is still on its first page,
            // the block head is requested instead.
            requestApi(2,true)
            Track3.action8(titleItem.trackName(), if (schoolType) "课程" else "作品")
        }
    }

    /**
     * 第一页请求
     */
    private fun requestPage1() {
        val map = Api.map
        map["channel_id"] = titleItem.id
        Api.protocol
        // The task holder is captured once, so the callbacks remove the Disposable from the same
        // holder they added it to.
        val taskLife = taskLifeOnce
        // When offline, no request is made, and the error goes straight to the page state.
        if (!NetworkUtils.isConnected()) {
            loadPageError("请检查网络连接状态")
        } else {
            val path = "v6/app/index"
            val type = object : TypeToken<List<BlockBean>>() {}.type
            Api.interfaceBase(path, map)
                    .map<Any> { jsonData ->
                        if (AppBaseConfig.debug) {
                            try {
                                // A response that is already a List passes through unchanged.
                                // Anything else is parsed by Gson as a list of BlockBean. In debug
                                // builds a parse failure is rethrown with the path, type and
                                // parameters. In release builds the JsonSyntaxException propagates
                                // unchanged.
                                if ((jsonData as Any) !is List<*>) ApiTools.gsonUtils.fromJson<Any>(jsonData, type) else jsonData
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                            }
                        } else {
                            if ((jsonData as Any) !is List<*>) ApiTools.gsonUtils.fromJson<Any>(jsonData, type) else jsonData
                        }
                    }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<Any>() {
                        override fun onNext(jsonData: Any) {
                            @Suppress("UNCHECKED_CAST")
                            val entity = jsonData as List<BlockBean>
                            switchBlockMode(entity)
                        }

                        override fun onError(error: String) {
                            // The task is removed before the error is shown, so a failed request
                            // leaves no registered Disposable.
                            taskLife.removeTask(hashValue)
                            loadPageError(error)
                        }

                        override fun onComplete() {
                            taskLife.removeTask(hashValue)
                        }

                        override fun onSubscribe(d: Disposable) {
                            // The subscription is registered under hashValue, and both onError and
                            // onComplete remove it again.
                            taskLife.addTask(DisposableLifeHelper(d), hashValue)
                        }
                    })
        }
    }

    /**
     * 精品课程，第二页请求
     */
    private fun requestPage2School(page: Int,diffNewData: Boolean) {
        val map = Api.map
        // The server page is sent as text, already reduced by one in requestApi.
        map["page"] = page.toString()
        map["channel_id"] = titleItem.id
        Api.protocol
        val taskLife = taskLifeOnce
        if (!NetworkUtils.isConnected()) {
            loadPageError("请检查网络连接状态")
        } else {
            val path = "v6/school/top_2_4_filter"
            // Only the parse type and endpoint differ from requestPage1, and the result goes to
            // switchModeSchool.
            val type = object : TypeToken<List<ItemBean>>() {}.type
            Api.interfaceBase(path, map)
                    .map<Any> { jsonData ->
                        if (AppBaseConfig.debug) {
                            try {
                                if ((jsonData as Any) !is List<*>) ApiTools.gsonUtils.fromJson<Any>(jsonData, type) else jsonData
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                            }
                        } else {
                            if ((jsonData as Any) !is List<*>) ApiTools.gsonUtils.fromJson<Any>(jsonData, type) else jsonData
                        }
                    }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<Any>() {
                        override fun onNext(jsonData: Any) {
                            @Suppress("UNCHECKED_CAST")
                            val entity = jsonData as List<ItemBean>
                            i(tag,"课程数据流  list=${entity.size}")
                            switchModeSchool(diffNewData,entity)
                        }

                        override fun onError(error: String) {
                            taskLife.removeTask(hashValue)
                            loadPageError(error)
                        }

                        override fun onComplete() {
                            taskLife.removeTask(hashValue)
                        }

                        override fun onSubscribe(d: Disposable) {
                            taskLife.addTask(DisposableLifeHelper(d), hashValue)
                        }
                    })
        }
    }

    fun scrollToCache(){
        // Only positions above 0 scroll. The default of -1, and 0, leave the list where it is.
        if (stickyPosition>0){//滚动到缓存位置
            recyclerView.scrollToPosition(stickyPosition)
        }
    }

    /** 精品页构建UI*/
    internal fun switchModeSchool(diffNewData: Boolean,list: List<ItemBean>) {
        // With diffNewData true, the list is rebuilt as the cached head plus this page and
        // replaces the adapter contents. With diffNewData false, only the new page is built and
        // passed to loadPage.
        val modeList = arrayListOf<BaseMultiMode>()
        if (diffNewData){
            modeList.addAll(blockListHeadCache)
        }
        if (list.isNotEmpty()) {
            modeList.add(BlockSchoolList(list, "板块ID_${titleItem.id}"))
        } else {
            if (titleItem.showNav()) {
                modeList.add(BlockEnd(titleItem,endJumpToFilter))
            }
        }
        if (diffNewData) {
            loadPageIndex2(modeList)
            // The scroll follows setList so that stickyPosition indexes into the rebuilt list.
            scrollToCache()
        }else{
            i(tag,"loadPage  modeList=${modeList.size}")
            loadPage(modeList)
        }
    }

    /**
     * 作品，第二页请求
     */
    private fun requestPage2Elegant(page: Int,diffNewData: Boolean) {
        // This mirrors requestPage2School against the elegants endpoint, and the result goes to
        // switchModeElegant.
        val map = Api.map
        map["page"] = page.toString()
        map["channel_id"] = titleItem.id
        Api.protocol
        val taskLife = taskLifeOnce
        if (!NetworkUtils.isConnected()) {
            loadPageError("请检查网络连接状态")
        } else {
            val path = "v6/app/elegants"
            val type = object : TypeToken<List<ItemBean>>() {}.type
            Api.interfaceBase(path, map)
                    .map<Any> { jsonData ->
                        if (AppBaseConfig.debug) {
                            try {
                                if ((jsonData as Any) !is List<*>) ApiTools.gsonUtils.fromJson<Any>(jsonData, type) else jsonData
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                            }
                        } else {
                            if ((jsonData as Any) !is List<*>) ApiTools.gsonUtils.fromJson<Any>(jsonData, type) else jsonData
                        }
                    }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<Any>() {
                        override fun onNext(jsonData: Any) {
                            @Suppress("UNCHECKED_CAST")
                            val entity = jsonData as List<ItemBean>
                            i(tag,"作品数据流  list=${entity.size}")
                            switchModeElegant(diffNewData,entity)
                        }

                        override fun onError(error: String) {
                            taskLife.removeTask(hashValue)
                            loadPageError(error)
                        }

                        override fun onComplete() {
                            taskLife.removeTask(hashValue)
                        }

                        override fun onSubscribe(d: Disposable) {
                            taskLife.addTask(DisposableLifeHelper(d), hashValue)
                        }
                    })
        }
    }

    /**
     * This follows the same rules as switchModeSchool but wraps the items in BlockElegant.
     */
    internal fun switchModeElegant(diffNewData: Boolean, list: List<ItemBean>) {
        val modeList = arrayListOf<BaseMultiMode>()
        if (diffNewData){
            modeList.addAll(blockListHeadCache)
        }
        if (list.isNotEmpty()) {
            modeList.add(BlockElegant(list, "板块ID_${titleItem.id}"))
        } else {
            if (titleItem.showNav()) {
                modeList.add(BlockEnd(titleItem,endJumpToFilter))
            }
        }
        if (diffNewData) {
            loadPageIndex2(modeList)
            scrollToCache()
        }else{
            loadPage(modeList)
        }
    }

    /**
     * Load-more is re-enabled first, since it may have been ended earlier. An empty list ends
     * paging. Otherwise pageInfo advances so that the next load-more callback asks for the page
     * after this one.
     */
    fun loadPageIndex2(list: List<BaseMultiMode>){
        loadMoreModule.isEnableLoadMore = true
        setList(list)
        if (list.isEmpty()) {
            loadMoreModule.loadMoreEnd(true)
        } else {
            pageInfo.nextPage()
            loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * A null or empty page list is reported as the last page.
     */
    override fun onLoadMoreEndPage(list: List<BaseMultiMode>?): Boolean = list.isNullOrEmpty()

    override fun onLoadMoreGone(): Boolean = true

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The flag is set after the base class has handled the attach.
        isAttachView=true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The flag is cleared after the base class has handled the detach.
        isAttachView=false
    }
}
