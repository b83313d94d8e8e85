/*
 * Joins an ordered list of VAdapter blocks into one RecyclerView adapter by mapping each global
 * position to the block that holds it and to the local offset inside that block. Paged data
 * arrives through onNext, which converts it with covertData and either replaces the blocks on page
 * 1 or appends them on later pages, keeping loadMoreView as the last block when useLoadMore is on.
 * Empty, loading and error states swap every block for a single stateView. stateLoadMore gates the
 * automatic load-more call made from onViewAttachedToWindow, and the finish, error and end methods
 * reset it and redraw the footer. bindRecyclerView attaches the grid span lookup, the item
 * decoration and the adapter in one step.
 */
package com.caldenix.aaron.ui.multiblock.base

import android.animation.Animator
import android.graphics.Rect
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.multiblock.adapter.BlockState
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.view.TiaoPullRefresh2
import com.caldenix.utils.kt.launchUI

/**
 * 代理模式的适配器[用多个VAdapter拼接]
 */
abstract class AgencyAdapter<T> : RecyclerView.Adapter<BaseHolder>() {

    /**
     * Load-more state codes that loadMoreFinish, loadMoreError and loadMoreEnd pass to
     * loadMoreView.onStateChange.
     */
    val state_LoadMore_Loading = 1
    val state_LoadMore_Error = 2
    val state_LoadMore_End = 3
    val state_LoadMore_Init = 4

    /**
     * Block order is display order, so the footer and the state view must sit at the right index
     * here for the position mapping to place them.
     */
    private val mList: ArrayList<VAdapter> by lazy { ArrayList<VAdapter>() }

    val list: ArrayList<VAdapter> get() = mList

    /**
     * 是否使用分页加载器
     */
    var useLoadMore = true
    /**
     * 是否使用自动加载分页数据
     */
    var autoLoadMore = true
    var useStateView = true

    private var spanCount = 1
    /**
     * Stays null unless bindRecyclerView gets a GridLayoutManager, so the cache calls below do
     * nothing for other layouts.
     */
    private var cachSpanSize: SparseIntArray? = null
    private val returnItemType = { vAdapter: VAdapter, position: Int -> vAdapter.getItemViewType(position) }
    val setSpan = { vAdapter: VAdapter, position: Int -> vAdapter.getSpanCount(position) }

    /**
     * GridLayoutManager时每个位置的span大小由对应的VAdapter决定，结果缓存在cachSpanSize中
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return getSpanSizePos(position)
        }
    }

    var page: Int = 1

    /**
     * 此点击事件需要自行声明在子类中
     */
    var reload: (View) -> Unit = {
        onClickReload(it)
    }

    open fun onClickReload(view: View) {

    }

    /**
     * 列表状态视图（空/加载中/错误）
     */
    var stateView = BlockState(reload)

    var itemAnimIsFirstOnly = true
    /**
     * Highest layout position already animated; -1 lets the first item animate, and clear() resets
     * it.
     */
    var lastRunAnimPosition = -1

    var itemAnimCreate: (View) -> Animator? = { null }

    /**
     * Automatic load-more fires once an attached item is within this many positions of the last
     * item.
     */
    var loadMoreOffSet = 5
    /**
     * 加载更多回调，默认调用onLoadMore
     */
    var loadmore: () -> Unit = { onLoadMore() }

    var loadMoreView = LoadMore(loadmore)
    /**
     * Must be LoadMore.State_LoadMore_Init for onViewAttachedToWindow to start a load; it is set
     * to Loading before the callback so that views attaching later don't fire it again.
     */
    var stateLoadMore = LoadMore.State_LoadMore_Init

    /**
     * 加载更多由子类重写onLoadMore方法
     */
    open fun onLoadMore() {

    }

    private val itemDecration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            itemOffSets(outRect, parent.getChildAdapterPosition(view))
        }
    }

    abstract fun covertData(data: List<T>): List<VAdapter>


    /**
     * Walks the blocks while adding up their counts; the first block whose running total passes
     * position binds the item at position minus the total of the earlier blocks.
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        var size = 0
        var beforeSize = 0
        for (p: VAdapter in mList) {
            size += p.itemCount
            if (size > position) {
                p.onBindViewHolder(holder, position - beforeSize)
                return
            } else {
                beforeSize = size
            }
        }
    }

    override fun getItemCount(): Int {
        var size = 0
        for (p: VAdapter in mList) {
            size += p.itemCount
        }
        return size
    }

    /**
     * Positions outside every block fall back to the item_no_support layout, and the view type is
     * the layout id that onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return covertPos(position, returnItemType) ?: R.layout.item_no_support
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        parent.clipToPadding = false
        parent.clipChildren = false
        val inflate = LayoutInflater.from(parent.context)
        return BaseHolder(inflate.inflate(viewType, parent, false))
    }

    fun getSpanSizePos(position: Int): Int {
        // SparseIntArray.get returns 0 for a missing key, so a cache miss asks the owning block
        // and stores the answer. Without a cache the value is spanCount, which is returned as it
        // is.
        return (cachSpanSize?.get(position) ?: spanCount).takeIf { it != 0 }
        ?: (covertPos(position, setSpan)
            ?: spanCount).also { cachSpanSize?.put(position, it) }
    }

    private fun findVAdapter(viewType: Int): VAdapter? {
        for (p: VAdapter in mList) {
            var i = 0
            val count = p.itemCount
            if (count >= 0)
                do {
                    if (p.getItemViewType(i) == viewType) {
                        return p
                    }
                } while (i++ != count)
        }
        return null
    }

    /**
     * Example: blocks of 3 and 4 items with position 5 give running totals of 3 and then 7, so
     * action gets the second block and local index 2. A position past the end gives null.
     */
    fun <R> covertPos(position: Int, action: (VAdapter, Int) -> R): R? {
        var size = 0
        var beforeSize = 0
        for (p: VAdapter in mList) {
            size += p.itemCount
            if (size > position) {
                return action(p, position - beforeSize)
            } else {
                beforeSize = size
            }
        }
        return null
    }

    /**
     * The footer's cached span is dropped first because new items will take over its position.
     */
    open fun addVadapters(t: List<VAdapter>) {
        mRefresh?.isEnabled = true
        cachSpanSize?.delete(itemCount - 1)
        val size = itemCount
        mList.remove(loadMoreView)
        if (useLoadMore) {
            notifyItemRemoved(size - 1)
        }
        mList.addAll(t)
        if (useLoadMore) {
            mList.add(loadMoreView)
        }
        // Inserted range starts where the old footer was; for example 10 items plus footer,
        // appending 4 blocks of 1 gives size 11, notify 1 removed at 10 and 5 inserted at 10.
        val start = if (useLoadMore) size - 1 else size
        notifyItemRangeInserted(start, itemCount - start)
    }

    /**
     * Every old position is reported as removed before the new blocks are reported as inserted
     * from 0.
     */
    fun setVadapters(t: List<VAdapter>) {
        mRefresh?.isEnabled = true
        val size = itemCount
        clear()
        notifyItemRangeRemoved(0, size)
        mList.addAll(t)
        if (useLoadMore) {
            mList.add(loadMoreView)
        }
        notifyItemRangeInserted(0, itemCount)
    }

    fun clear() {
        lastRunAnimPosition = -1
        mList.clear()
        cachSpanSize?.clear()
    }

    /**
     * Keeps only the blocks before index, so the block at index and all after it, the footer
     * included, are removed. Example: blocks of 2, 2 and 2 plus a footer of 1 make 7 items;
     * removing index 1 leaves 2, removes 5 at position 2, then inserts the footer at 2.
     */
    fun removeStart(data: VAdapter, delIndex: Int = -1) {
        val before = this.itemCount
        val index = if (delIndex < 0) this.mList.indexOf(data) else delIndex
        LogUtils.i("removeStart:index=${index}")
        if (index == -1) {
            return
        }
        val newList = mList.filterIndexed { i, _ ->
            i < index
        }
        mList.clear()
        mList.addAll(newList)
        cachSpanSize?.clear()
        val now = this.itemCount
        LogUtils.i("removeStart: beforeCount:${before} nowCount:${now}")
        notifyItemRangeRemoved(now, before - now)
        if (useLoadMore) {
            mList.add(loadMoreView)
            notifyItemInserted(itemCount - 1)
        }
    }

    /**
     * 按页码处理数据：第一页替换列表，之后的页追加到列表
     */
    open fun onNext(t: List<T>?) {
        // Null data returns before page++, so the same page is asked for again; an empty page
        // still moves page forward.
        if (page == 1) {
            if (t == null) {
                error()
                return
            } else if (t.isEmpty()) {
                empty()
            } else {
                setVadapters(covertData(t))
                stateLoadMore = LoadMore.State_LoadMore_Init
            }
        } else {
            if (t == null) {
                loadMoreError()
                return
            } else if (t.isEmpty()) {
                loadMoreEnd()
            } else {
                addVadapters(covertData(t))
                loadMoreFinish()
            }
        }
        page++
    }

    /**
     * 第一页显示错误视图，之后的页显示加载更多错误
     */
    open fun onError() {
        // Page 1 has not loaded yet, so its failure replaces the list with the error view instead
        // of marking the footer.
        if (page > 1) {
            loadMoreError()
        } else {
            error()
        }
    }


    fun resetPage(p: Int = 1) {
        page = p
        stateLoadMore = LoadMore.State_LoadMore_Init
    }

    /**
     * empty, loading and error each replace all blocks with stateView and do nothing when
     * useStateView is off; pull-refresh is turned off only while loading or in error.
     */
    fun empty() {
        if (useStateView) {
            mRefresh?.isEnabled = true
            clear()
            stateView.state = BlockState.state_empty
            mList.add(stateView)
            notifyDataSetChanged()
        }
    }

    fun loading() {
        if (useStateView) {
            mRefresh?.isEnabled = false
            clear()
            stateView.state = BlockState.state_loading
            mList.add(stateView)
            notifyDataSetChanged()
        }
    }

    fun error() {
        if (useStateView) {
            mRefresh?.isEnabled = false
            clear()
            stateView.state = BlockState.state_error
            mList.add(stateView)
            notifyDataSetChanged()
        }
    }

    /**
     * 给Item添加动画
     */
    private fun runItemAnim(holder: BaseHolder) {
        // A holder's own animator is reused so that it isn't rebuilt on each attach. With
        // itemAnimIsFirstOnly, only positions past the highest one already animated play, so
        // scrolling back does not replay them.
        var anim = holder.anim ?: itemAnimCreate(holder.itemView)
        if (anim == null) {
            return
        }
        if (!itemAnimIsFirstOnly || holder.layoutPosition > lastRunAnimPosition) {
            anim.startDelay = 0
            anim.start()
            holder.anim = anim
            lastRunAnimPosition = holder.layoutPosition
        }
    }

    override fun onViewAttachedToWindow(holder: BaseHolder) {
        super.onViewAttachedToWindow(holder)
        // page != 1 means the first page has loaded. Example: 20 items and an offset of 5 trigger
        // on positions 14 to 19, since 19 - 14 = 5.
        if (useLoadMore && page != 1 && autoLoadMore) {
            val lastIndex = holder.adapterPosition
            val lastPosition = itemCount
            if (stateLoadMore == LoadMore.State_LoadMore_Init && lastPosition - 1 - lastIndex <= loadMoreOffSet) {
                stateLoadMore = LoadMore.State_LoadMore_Loading
                LogUtils.i("LoadMore:" + page)
                loadmore()
            }
        }
        runItemAnim(holder)
    }

    /**
     * Starts a load by hand whatever the current state; passing true also turns on automatic
     * loading, while false leaves autoLoadMore as it was.
     */
    fun loadMore(openAuto: Boolean = false) {
        stateLoadMore = LoadMore.State_LoadMore_Loading
        LogUtils.i("LoadMore:" + page)
        loadmore()
        if (openAuto) {
            autoLoadMore = openAuto
        }
    }

    fun loadMoreFinish() {
        if (!useLoadMore) {
            return
        }
        stateLoadMore = state_LoadMore_Init
        loadMoreView.onStateChange(stateLoadMore)
        // The footer is the last position when useLoadMore is on, so only that item is redrawn.
        launchUI {
            notifyItemChanged(itemCount - 1)
        }
    }

    fun loadMoreError() {
        if (!useLoadMore) {
            return
        }
        stateLoadMore = state_LoadMore_Error
        loadMoreView.onStateChange(stateLoadMore)
        launchUI {
            notifyItemChanged(itemCount - 1)
        }
    }

    fun loadMoreEnd() {
        if (!useLoadMore) {
            return
        }
        stateLoadMore = state_LoadMore_End
        loadMoreView.onStateChange(stateLoadMore)
        launchUI {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * The decoration uses the same position mapping, so each block sets the offsets for its own
     * items.
     */
    fun itemOffSets(outRect: Rect, position: Int) {
        var size = 0
        var beforeSize = 0
        for (p: VAdapter in mList) {
            size += p.itemCount
            if (size > position) {
                p.setOutRect(outRect, position - beforeSize)
                return
            } else {
                beforeSize = size
            }
        }
    }


    /**
     * Only a GridLayoutManager gets the span cache and the lookup, and spanCount is read from it
     * here.
     */
    fun bindRecyclerView(recyclerView: RecyclerView, layoutManager: RecyclerView.LayoutManager) {
        (layoutManager as? GridLayoutManager)?.let {
            cachSpanSize = SparseIntArray()
            this.spanCount = it.spanCount
            it.spanSizeLookup = spanSizeLookup
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(itemDecration)
        recyclerView.adapter = this
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Ends lifeOne's tasks once the adapter is detached from its RecyclerView.
        lifeOne.onDestroy()
    }

    /**
     * Calls use a safe call, so with no view set, turning refresh on or off does nothing.
     */
    private var mRefresh: TiaoPullRefresh2? = null

    val lifeOne = TaskLife(true)

}
