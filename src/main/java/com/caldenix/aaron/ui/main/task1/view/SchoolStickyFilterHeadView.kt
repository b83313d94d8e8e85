/*
 * A sticky filter bar that appears over a school list once the list scrolls past the row at
 * schoolTabView.tabFilterPosition, offering two mutually exclusive sort tabs and a drop-down
 * filter panel filled by FilterAdapter. attchView ties it to the list, and its scroll listener
 * drives onScrolledVisiable, which shows or hides the bar and loads the filter options on the
 * first show. Each tab action sets tabSelected1 or the adapter selection, scrolls that row to the
 * top, and then calls notifyPostTab, either at once or after the scroll goes idle. notifyPostTab
 * syncs the sticky titles and the inline titles (tabListTitle1-3) and asks schoolTabView to post
 * the state.
 */
package com.caldenix.aaron.ui.main.task1.view

import android.content.Context
import android.content.ContextWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.config.AppConfig
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.AnimationListener2
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.main.task1.data.SchoolFilter
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.utils.view.StatusView2

import rx.Subscription

class SchoolStickyFilterHeadView : FrameLayout {

    /**
     * Wires every control. The sort titles close the panel before changing the sort, the third
     * title toggles the panel, and OK applies the selection only after the close animation. A tap
     * on filter_layout itself (the area around the panel) closes it.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0) : super(context,attrs,defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_school_filter_title_head, this)
        findViewById<TextView>(R.id.filter_title1).setOnClickListener {
            closeMenu()
            onClickFilterTab1()
            Track.task1ListSort22(true)
        }
        findViewById<TextView>(R.id.filter_title2).setOnClickListener {
            closeMenu()
            onClickFilterTab2()
            Track.task1ListSort22(false)
        }

        findViewById<TextView>(R.id.filter_title3).setOnClickListener {
            changeFilterLayout()
        }
        findViewById<TextView>(R.id.filterRetry).setOnClickListener {
            adapter.selectReTry()
        }
        findViewById<TextView>(R.id.filterOK).setOnClickListener {
            closeMenuAndPost()
        }
        findViewById<StatusView2>(R.id.filterStatusView).setOnRetryClickListener {
            initData()
        }
        findViewById<FrameLayout>(R.id.filter_layout).setOnClickListener {
            closeMenu()
        }
        findViewById<TextView>(R.id.filterEmptyRetry).setOnClickListener {
            openMenu()
        }
        findViewById<RecyclerView>(R.id.filterRecyclerView).apply {
            isFocusable = false
            isFocusableInTouchMode = false
            isNestedScrollingEnabled = false
            // Inside apply, a bare adapter would be RecyclerView.adapter, so the qualified name is
            // needed to reach this view's lazy FilterAdapter, which gets created here.
            adapter = this@SchoolStickyFilterHeadView.adapter
        }

        // Matches the default tabSelected1 = true.
        findViewById<TextView>(R.id.filter_title1).isSelected = true
        findViewById<TextView>(R.id.filter_title2).isSelected = false
    }

    /**
     * True means the filter options must be fetched on the next show. It is reset on detach and on
     * a request error so that a later show tries again.
     */
    var initLoad = true

    private fun lazyLoad() {
        if (initLoad) {
            initLoad = false
            initData()
        }
    }

    /**
     * Resetting here makes a reattached bar refetch when it is next shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        initLoad = true
    }

    /**
     * Inline tab titles assigned from outside. refreshAdapterTabLayout mirrors the selection onto
     * them when they are set.
     */
    var tabListTitle1: TextView? = null
    var tabListTitle2: TextView? = null
    var tabListTitle3: TextView? = null

    // true when the first sort tab is selected
    var tabSelected1 = true

    /**
     * Handles the inline sort tab: it jumps the list (no animation) so the inline row is at the
     * top, and it posts only when the selection actually changed. For example, if tabSelected1 is
     * already true, it only scrolls.
     */
    fun onClickHomeF4Tab1() {
        val needPost = !tabSelected1
        tabSelected1 = true
        val scrollTop: Int = schoolTabView?.tabFilterPosition ?: 0
        layoutManager?.scrollToPositionWithOffset(scrollTop, 0)
        if (needPost) {
            notifyPostTab()
        }
    }

    fun onClickHomeF4Tab2() {
        val needPost = tabSelected1
        tabSelected1 = false
        val scrollTop: Int = schoolTabView?.tabFilterPosition ?: 0
        layoutManager?.scrollToPositionWithOffset(scrollTop, 0)
        if (needPost) {
            notifyPostTab()
        }
    }

    /**
     * Unlike onClickHomeF4Tab1, this posts even when the tab was already selected, because
     * scrollToPositionTop(true) posts unconditionally.
     */
    fun onClickFilterTab1() {
        tabSelected1 = true
        scrollToPositionTop(true)
    }

    fun onClickFilterTab2() {
        tabSelected1 = false
        scrollToPositionTop(true)
    }

    /**
     * Does nothing if the bar is already shown. Otherwise it scrolls the inline row toward the top
     * and flags autoShowMenu, so the scroll listener opens the panel once scrolling is idle and
     * the bar is visible.
     */
    fun onClickFilterTab3() {
        if (!isShow) {
            autoShowMenu = true
            scrollToPositionTop(false)
        }
    }

    /**
     * The intended panel state, set at once even though the panel only becomes GONE when the close
     * animation ends.
     */
    private var stateMenuOpen = false

    private val adapter by lazy {
        FilterAdapter()
    }

    private fun changeFilterLayout() {
        if (stateMenuOpen) {
            closeMenu()
        } else {
            openMenu()
        }
    }

    /**
     * Each opening discards any unconfirmed selection via selectReSet. The slide-in animation runs
     * only if the panel was not already visible.
     */
    private fun openMenu() {
        stateMenuOpen = true
        adapter.selectReSet()
        if (findViewById<FrameLayout>(R.id.filter_layout).visibility != View.VISIBLE) {
            findViewById<FrameLayout>(R.id.filter_layout).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.filter_layout).startAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_up))
        }
    }

    /**
     * Set when the target row was below the visible range. smoothScrollToPosition only brings it
     * into view, so the idle handler adds a smoothScrollBy to align it with the top.
     */
    private var moveToTop = false

    /**
     * The panel stays visible during the slide-out, and GONE is applied in the animation end
     * callback.
     */
    private fun closeMenu() {
        stateMenuOpen = false
        moveToTop = false
        if (findViewById<FrameLayout>(R.id.filter_layout).visibility != View.GONE) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.out_from_up)
            animation.setAnimationListener(AnimationListener2 {
                findViewById<FrameLayout>(R.id.filter_layout)?.visibility = View.GONE
            })
            findViewById<FrameLayout>(R.id.filter_layout).startAnimation(animation)
        }
    }

    /**
     * If the panel is already GONE, no animation starts, so selectOK and the scroll/post in the
     * callback are not run.
     */
    private fun closeMenuAndPost() {
        stateMenuOpen = false
        moveToTop = false
        if (findViewById<FrameLayout>(R.id.filter_layout).visibility != View.GONE) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.out_from_up)
            animation.setAnimationListener(AnimationListener2 {
                findViewById<FrameLayout>(R.id.filter_layout)?.visibility = View.GONE
                adapter.selectOK()
                scrollToPositionTop(true)
            })
            findViewById<FrameLayout>(R.id.filter_layout).startAnimation(animation)
        }
    }

    fun setPostMap(hashMap: MutableMap<String, String>) {
        adapter.setPostMap(hashMap)
    }
    private var autoShowMenu = false
    private var isShow = false
    /**
     * Hiding also collapses the panel instantly (no animation) and clears stateMenuOpen, so the
     * next toggle opens it again.
     */
    fun onScrolledVisiable(show: Boolean) {
        isShow = show
        if (show && visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        } else if (!show && visibility != View.GONE) {
            visibility = View.GONE
        }
        if (show) {
            lazyLoad()
        } else {
            stateMenuOpen = false
            findViewById<FrameLayout>(R.id.filter_layout)?.let {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            }

        }
    }

    var schoolTabView: SchoolTabView? = null
    var layoutManager: LinearLayoutManager? = null
    var recyclerViewTask1: RecyclerView? = null
    /**
     * clearOnScrollListeners removes every listener already on this list, not just earlier ones
     * from this view. The cast throws if the list's layout manager is not a LinearLayoutManager.
     */
    fun attchView(recyclerView: RecyclerView, schoolTabView: SchoolTabView) {
        recyclerViewTask1 = recyclerView
        this.schoolTabView = schoolTabView
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll events are ignored until the tab view reports its data as loaded.
                if (!schoolTabView.isLoadData) {
                    return
                }
                val scrollTop = schoolTabView.tabFilterPosition
                // With tabFilterPosition 3, a first visible item of 3 or more shows the bar and 2
                // hides it. A missing layoutManager counts as position 0.
                val show = (layoutManager?.findFirstVisibleItemPosition() ?: 0) >= scrollTop
                onScrolledVisiable(show)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滚动结束后把筛选栏对齐到顶部
                if (moveToTop && newState == 0) {
                    moveToTop = false
                    val scrollTop = schoolTabView.tabFilterPosition
                    // With tabFilterPosition 10 and first visible 8, child index 2 is the inline
                    // row, and scrolling by its top pins it. A negative value means the row is
                    // already above the viewport, so no adjustment is made.
                    val offScrollY = scrollTop - (layoutManager?.findFirstVisibleItemPosition() ?: 0)
                    if (offScrollY >= 0) {
                        val scroolY = recyclerView?.getChildAt(offScrollY)?.top
                        recyclerView?.smoothScrollBy(0, scroolY ?: 0)
                    }
                }
                if (isShow && autoShowMenu && newState == 0) {
                    autoShowMenu = false
                    openMenu()
                }
                // Finishes the post that scrollToPositionTop deferred until the animated scroll
                // ended with the bar shown.
                if (isShow && needScroolOverCallBack && newState == 0) {
                    needScroolOverCallBack = false
                    notifyPostTab()
                }
            }
        })
    }

    fun notifyPostTab() {
        refreshAdapterTabLayout()
        schoolTabView?.postFilterState()
    }

    var needScroolOverCallBack = false

    /**
     * If the bar is already shown, the list jumps instantly and posts at once. Otherwise it
     * scrolls smoothly and any post waits for idle via needScroolOverCallBack. If layoutManager is
     * null, nothing scrolls or posts.
     */
    private fun scrollToPositionTop(postLazy: Boolean) {
        val scrollTop: Int = schoolTabView?.tabFilterPosition ?: 0
        if (isShow) {
            recyclerViewTask1?.scrollToPosition(scrollTop)
            if (postLazy) {
                notifyPostTab()
            }
            return
        }
        layoutManager?.let {
            val firstPosition = it.findFirstVisibleItemPosition()
            val lastPosition = it.findLastVisibleItemPosition()
            if (postLazy) {
                needScroolOverCallBack = true
            }
            // The target row is at or above the first visible item.
            if (scrollTop <= firstPosition) {
                recyclerViewTask1?.smoothScrollToPosition(scrollTop)
            } else if (scrollTop < lastPosition) {
                // 中间适应
                val top = recyclerViewTask1?.getChildAt(scrollTop - firstPosition)?.top ?: 0
                // With first visible 2, last 9 and target 5, child 3 is the target and its top
                // offset is scrolled away.
                recyclerViewTask1?.smoothScrollBy(0, top)

            } else {
                if (AppConfig.showLog) Log.i("yyl", "      moveToTop ")
                moveToTop = true
                recyclerViewTask1?.smoothScrollToPosition(scrollTop)
            }
        }
    }

    /**
     * The two sort titles are always opposite; the third title is highlighted when the adapter
     * reports an active filter selection.
     */
    fun refreshAdapterTabLayout() {
        findViewById<TextView>(R.id.filter_title1).isSelected = tabSelected1
        findViewById<TextView>(R.id.filter_title2).isSelected = !tabSelected1
        tabListTitle1?.isSelected = tabSelected1
        tabListTitle2?.isSelected = !tabSelected1
        findViewById<TextView>(R.id.filter_title3).isSelected = adapter.selectState()
        tabListTitle3?.isSelected = adapter.selectState()
    }

    /**
     * The empty overlay appears only when the result is empty and a filter is active, because an
     * empty unfiltered list gives the user no filter to retry. The adapter is told isEmpty in both
     * cases.
     */
    fun showEmptyState(isEmpty: Boolean) {
        if (isEmpty && adapter.selectState()) {
            findViewById<LinearLayout>(R.id.filterEmptyLayout).let {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.filterEmptyLayout).let {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            }
        }
        adapter.truckEvent(isEmpty)
    }

    /**
     * The loading and error states are shown only while the panel is open. channel_id is written
     * into the activity's helper map, which this call mutates in place.
     */
    private fun initData() {
        if (findViewById<FrameLayout>(R.id.filter_layout).visibility == View.VISIBLE) {
            findViewById<StatusView2>(R.id.filterStatusView)?.showLoading()
        }
        // When no BaseActivity resolves, params and the request are null, so no request is made
        // and no callback runs.
        val params = activity?.helper?.map
        val channelId = schoolTabView?.title?.id
        val requestAPath = "v6/school/get_filter/$channelId"
        val requestPath = "v6/school/get_filter"
        params?.put("channel_id", channelId)
        var subscription: Subscription? = activity?.api?.getInterface(
                ApiTools.getListGson(Array<SchoolFilter>::class.java), false,
                1000 * 60 * 60 * 24, requestAPath, requestPath, params)?.subscribe(object : com.caldenix.aaron.api.Observer<List<SchoolFilter>>() {
            override fun onError(msg: String) {
                initLoad = true
                if (findViewById<FrameLayout>(R.id.filter_layout).visibility == View.VISIBLE) {
                    findViewById<StatusView2>(R.id.filterStatusView)?.showError()
                }
            }

            override fun onNext(t: List<SchoolFilter>?) {
                // With more than two filter groups, the status view is fixed to 445 dp.
                if ((t?.size ?: 0) > 2) {
                    findViewById<StatusView2>(R.id.filterStatusView).layoutParams.height = DisplayUtils.dip2px(context, 445f)
                    findViewById<StatusView2>(R.id.filterStatusView).requestLayout()
                }
                adapter.setNewData(t?.toMutableList())
                findViewById<StatusView2>(R.id.filterStatusView)?.showContent()
            }
        })
        subscription?.let {
            schoolTabView?.addSubscription(it)
        }

    }

    /**
     * Resolves a BaseActivity from the context itself or from one ContextWrapper level below it,
     * and is otherwise null. Being lazy, the result is fixed on first use.
     */
    private val activity: BaseActivity? by lazy {
        if (context is BaseActivity) {
            (context as BaseActivity)
        } else if (context is ContextWrapper && (context as ContextWrapper).baseContext != null && (context as ContextWrapper).baseContext is BaseActivity) {
            (context as ContextWrapper).baseContext as BaseActivity
        } else {
            null
        }
    }

    /**
     * Drops the references to the list and tab view. After this, scroll-based visibility stops and
     * scroll requests from tab clicks do nothing, since layoutManager and recyclerViewTask1 are
     * null.
     */
    fun onDestroyView() {
        tabListTitle2 = null
        tabListTitle1 = null
        recyclerViewTask1?.clearOnScrollListeners()
        recyclerViewTask1 = null
        layoutManager = null
        schoolTabView = null
    }
}
