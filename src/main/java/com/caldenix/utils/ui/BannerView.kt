/*
 * A horizontal RecyclerView carousel that snaps one page at a time, loops by showing a wrapping
 * adapter with a huge item count, and can advance itself on a timer. setAdapter and swapAdapter
 * wrap the given adapter in DelegateAdapter, which maps each position back to a real item with a
 * modulo; toMidPos then jumps to a middle position so the user can scroll both ways. The timer is
 * a Handler message that reposts itself while stop is false. Touch down, detaching and setting
 * autoScroll to false clear it; touch up and reattaching restore it only after startAutoScroll has
 * succeeded once. initStyle or initStyle2 shrink off-centre pages while scrolling.
 */
package com.caldenix.utils.ui

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.aaron.utils.LogUtils

/**
 *RecyclerView 轮播图  递增 递减 等效果使用①②
 */
class BannerView : RecyclerView, Handler.Callback {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Attached in init; fixScrollSnap asks it for the page nearest the centre and that page's
     * remaining offset.
     */
    val snap = PagerSnapHelper()

    /**
     * Uses a horizontal, non-reversed LinearLayoutManager, which llM later casts, so toMidPos
     * relies on the layout manager staying a LinearLayoutManager.
     */
    init {
        setFocusable(false)
        setFocusableInTouchMode(false)
        isNestedScrollingEnabled = false

        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        snap.attachToRecyclerView(this)
    }

    /**
     * With more than one item in the wrapping adapter it claims it can scroll either way even at
     * an edge, so parents do not take the horizontal drag; otherwise RecyclerView decides.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        adapter?.let {
            if (it.itemCount > 1) {
                return true
            }
        }

        return super.canScrollHorizontally(direction)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // RecyclerView handles the event first, and its result is returned unchanged.
        val consumed = super.onTouchEvent(e)
        if (e?.action == MotionEvent.ACTION_UP || e?.action == MotionEvent.ACTION_CANCEL) {
            // After a lift, the nearest page is re-centred and the timer resumes if it had been
            // started before.
            fixScrollSnap()
            if (isStarted) {
                recoverAutoScroll()
            }
        } else if (e?.action == MotionEvent.ACTION_DOWN) {
            // Touching down stops any fling and the timer so the user's drag is not fought.
            // ACTION_UP or ACTION_CANCEL restarts the timer only if auto scroll had already started once.
            if (isStarted) {
                stopScroll()
                stopAutoScroll()
            }
        }

        return consumed
    }

    /**
     * A non-zero offset sets movePosition before the smooth scroll, so the idle state reached when
     * it ends reports the page; a zero offset leaves the flag as it was. Only the listener
     * installed by initStyle reads that flag.
     */
    private fun fixScrollSnap() {
        var view = snap.findSnapView(layoutManager)
        if (view != null) {
            val distance = snap.calculateDistanceToFinalSnap(layoutManager!!, view)
            if (distance != null) {
                if (distance[0] != 0 || distance[1] != 0) {
                    movePosition = true
                    smoothScrollBy(distance[0], distance[1])
                }
                LogUtils.i("BannerView:fixScrollSnap")
            }
        }
    }

    // ①
    fun initStyle() {
        // Drops earlier scroll listeners so calling a style again does not stack scroll scaling.
        clearOnScrollListeners()
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val childCount = recyclerView.childCount
                val childAt = recyclerView.getChildAt(0) ?: return
                val width = childAt.width
                // Gap on each side of a centred page; for example, a 1080 wide view with 900 wide
                // pages gives 90.
                val padding = (recyclerView.width - width) / 2
                for (i in 0 until childCount) {
                    val v = recyclerView.getChildAt(i)
                    val rate: Float
                    if (v.left <= padding) {//左半屏item
                        if (v.left >= padding - v.width) {
                            // Rate grows from 0 when the page is centred to 1 once it is a full
                            // page to the left; at left -360, (90 + 360) / 900 = 0.5, so scaleY is
                            // 0.95.
                            rate = 1 * (padding - v.left) * 1f / v
                                .width
                        } else {
                            rate = 1f
                        }
                        v.scaleY = 1 - rate * 0.1f
                    } else {//右半屏item
                        val rate: Float
                        if (v.left <= recyclerView.width - padding) {
                            // Rate is 1 for a centred page and 0 one page to the right; at left
                            // 540, (1080 - 90 - 540) / 900 = 0.5 gives scaleY 0.95, and anything
                            // further right stays at 0.9.
                            rate = 1 * (recyclerView.width - padding - v.left) * 1f / v.width
                        } else {
                            rate = 0f
                        }
                        v.scaleY = 0.9f + rate * 0.1f
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val sendEvent: Boolean
                when (newState) {
                    // The page is reported only when scrolling comes to rest after fixScrollSnap
                    // set movePosition; the flag is then cleared so it fires once.
                    SCROLL_STATE_IDLE -> sendEvent = movePosition// 静止，没有滚动

                    SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING -> sendEvent = false// 拖动, 惯性滑行 Fling
                    else -> sendEvent = false
                }
                if (sendEvent) {
                    movePosition = false
                    val position = findCurrentPosition()
                    if (position >= 0) {
                        onPageSelectCallBack.invoke(position)
                    }
                }
            }
        })

        // Before any scroll, onScrolled has not set scales, so each layout shrinks side pages:
        // with fewer than three children only child 1, otherwise children 0 and 2, leaving the
        // remaining one at full height.
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                if (childCount < 3) {
                    if (getChildAt(1) != null) {
                        val v1 = getChildAt(1)
                        v1.scaleY = 0.9f
                    }
                } else {
                    if (getChildAt(0) != null) {
                        val v0 = this@BannerView.getChildAt(0)
                        v0.scaleY = 0.9f
                    }
                    if (getChildAt(2) != null) {
                        val v2 = getChildAt(2)
                        v2.scaleY = 0.9f
                    }
                }
            }
        })
    }

    // ② 更灵活的缩放  更平滑的处理效果, 当第一个和最后一个初始间距变化可用此种
    fun initStyle2() {
        // Scales both axes through ScaleLis, which also reacts to layout changes; this style does
        // not report page selection from scroll state.
        clearOnScrollListeners()
        val listener = ScaleLis(0.9f, this)
        addOnScrollListener(listener)
        addOnLayoutChangeListener(listener)
    }


    /**
     * Setting false stops the timer at once; setting true starts nothing on its own, so
     * startAutoScroll or a later setAdapter/swapAdapter is needed.
     */
    var autoScroll: Boolean = false // var 必须要注意改变状态封装
        set(value) {
            field = value

            if (!value) {
                stopAutoScroll()
            }
        }

    /**
     * Read live by DelegateAdapter.getItemCount; false exposes the real count, so there is no
     * wrapping.
     */
    var isLoop = true

    /**
     * An empty placeholder, so middlePosition has a count of 0 and returns 0 before any adapter is
     * set.
     */
    private var delegateAda: DelegateAdapter<RecyclerView.ViewHolder> = DelegateAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(parent) {}
        }

        override fun getItemCount(): Int {
            return 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    })
    /**
     * Receives positions in the wrapping adapter's range, which can far exceed the real count;
     * reduce them modulo the real count to get the item index.
     */
    var onPageSelectCallBack: (position: Int) -> (Unit) = {}
        set(value) {

            field = value
        }

    /**
     * Only ever set to true here, so recoverAutoScroll restarts only a timer that ran at least
     * once.
     */
    private var isStarted = false

    var movePosition = false
    /**
     * When true, a single item also loops and gets a middle position.
     */
    var oneLooper = false

    // auto scroll
    val autoTimeSpace: Long = 5000
    /**
     * The only message the handler posts; stopAutoScroll removes it by this what value.
     */
    val msgEvent = 1
    /**
     * True while the timer is halted; handleMessage checks it, so a message that slips through
     * does nothing.
     */
    private var stop = true
    /**
     * Bound to the looper of the thread that builds the view, and routes messages to
     * handleMessage.
     */
    private val autoHandler = Handler(this)

    /**
     * Each tick moves one page past the centred one and reports that target before the scroll
     * finishes, then reposts, even when no child was found.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == msgEvent && !stop) {
            val position = findCurrentPosition()
            if (position >= 0) {
                smoothScrollToPosition(position + 1)
                onPageSelectCallBack.invoke(position + 1)
            }

            autoHandler.sendEmptyMessageDelayed(msgEvent, autoTimeSpace)
        }

        return false
    }

    /**
     * Restarts only if enabled, started at least once and currently stopped.
     */
    private fun recoverAutoScroll() {
        if (autoScroll && isStarted && stop) {
            startAutoScroll()
        }
    }


    /**
     * Leaves isStarted set, so a later touch up or reattach can resume.
     */
    fun stopAutoScroll() {
        stop = true
        autoHandler.removeMessages(msgEvent)
    }

    /**
     * Does nothing if already running or if the adapter has no items; the first page change comes
     * one full interval later.
     */
    @Synchronized fun startAutoScroll() {
        if (!stop) {
            return
        }
        if ((adapter?.itemCount ?: 0) < 1) {
            return
        }

        isStarted = true
        stop = false
        autoHandler.sendEmptyMessageDelayed(msgEvent, autoTimeSpace)
    }

    //  窗口分离时停止  自动滚动
    override fun onDetachedFromWindow() {
        // Halts before detaching so no tick scrolls a detached view.
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only a timer that had been running before the detach.
        recoverAutoScroll()
    }

    /**
     * A null adapter is ignored and the current one kept; the new one is not scrolled to the
     * middle, so callers use toMidPos for that.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
        if (adapter == null) {
            return
        }

        stopAutoScroll()

        delegateAda = DelegateAdapter(adapter)
        super.setAdapter(delegateAda)
        // The timer starts only when autoScroll is on and there is more than one real item.
        if (adapter.itemCount > 1) {
            if (autoScroll) {
                startAutoScroll()
            }
        }
    }


    // 滚动到循环列表的中间位置
    fun toMidPos() {
        // Jumps straight to the middle with the page's left edge at the start, then asks for a
        // relayout so the jump takes effect.
        llM.scrollToPositionWithOffset(middlePosition(), 0)
        layoutManager?.requestLayout()
    }

    /**
     * Cast once on first use, so a layout manager set afterwards is not seen here.
     */
    val llM:LinearLayoutManager by lazy {
        layoutManager as LinearLayoutManager
    }

    /**
     * Same wrapping and timer handling as setAdapter, but through swapAdapter.
     */
    override fun swapAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?, removeAndRecycleExistingViews: Boolean) {
        if (adapter == null) {
            return
        }

        stopAutoScroll()

        delegateAda = DelegateAdapter(adapter)
        super.swapAdapter(delegateAda, removeAndRecycleExistingViews)
        if (adapter.itemCount > 1) {
            if (autoScroll) {
                startAutoScroll()
            }
        }
    }

    private fun toMid() {
    }

    private fun middlePosition(): Int {
        val count = delegateAda.adapter.itemCount
        // The result is a multiple of the count so it maps to item 0; with 5 items, 1073741823 % 5
        // = 3 gives 1073741820.
        return if (count > 1 || (oneLooper && count > 0)) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % count else 0
    }

    /**
     * Returns the position of the child whose decorated midpoint is closest to the horizontal
     * centre, or -1 with no children; on ties the first child wins.
     */
    private fun findCurrentPosition(): Int {
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)

        val midPoint: Int
        if (layoutManager != null && layoutManager!!.getClipToPadding()) {
            // With clip-to-padding the centre is taken inside the padded area; otherwise it is
            // half of the end edge.
            midPoint = helper.startAfterPadding + helper.totalSpace / 2
        } else {
            midPoint = helper.end / 2
        }
        var target: View? = null
        var minDistance = Integer.MAX_VALUE


        val childCount = childCount
        for (i in 0..childCount - 1) {
            val child = if (layoutManager != null) layoutManager!!.getChildAt(i) else null
            val childStart = helper.getDecoratedStart(child)
            val childEnd = helper.getDecoratedMeasurement(child)
            val childMidpoint = childStart + childEnd / 2
            val distance = Math.abs(childMidpoint - midPoint)

            if (distance < minDistance) {
                minDistance = distance
                target = child
            }
        }
        return if (target != null) getChildAdapterPosition(target) else -1
    }

    /**
     * The shrink factor is either given, or derived from space on each scroll: a 900 wide page
     * with space 45 gives (900 - 90) / 900 = 0.9.
     */
    private class ScaleLis : RecyclerView.OnScrollListener, View.OnLayoutChangeListener {
        private var scaleValue = 0.9f
        private var space = -1
        private var vg: ViewGroup? = null

        constructor(scaleValue: Float, vg: ViewGroup) {
            this.scaleValue = scaleValue
            this.vg = vg
        }

        constructor(space: Int, vg: ViewGroup) {
            this.space = space
            this.vg = vg
        }


        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val childCount = recyclerView.childCount
            val childAt = recyclerView.getChildAt(0) ?: return
            val width = childAt.width
            val padding = (recyclerView.width - width) / 2

            if (space > 0) {
                scaleValue = (width - space * 2) * 1f / width
            }
            for (i in 0..childCount - 1) {
                val v = recyclerView.getChildAt(i)
                val rate: Float
                if (v.left <= padding) {//左半屏item
                    if (v.left >= padding - v.width) {
                        rate = 1f * (padding - v.left) * 1f / v.width
                    } else {
                        rate = 1f
                    }
                    // Centred pages get 1, pages a full page to the left get scaleValue.
                    scale(v, 1 - rate * (1 - scaleValue))

                } else {//右半屏item
                    var rate = 0f
                    if (v.left <= recyclerView.width - padding) {
                        rate = 1f * (recyclerView.width - padding - v.left) * 1f / v.width
                    }

                    // Runs from scaleValue one page to the right up to 1 at the centre.
                    scale(v, scaleValue + rate * (1 - scaleValue))
                }
            }
        }

        fun scale(v: View, scale: Float) {
            v.scaleX = scale
            v.scaleY = scale
        }

        /**
         * Until the first scroll, a space-based listener still uses the default 0.9 here.
         */
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            vg?.let {
                if (it.childCount < 3) {
                    if (it.getChildAt(1) != null) {
                        val v1 = it.getChildAt(1)
                        scale(v1, scaleValue)
                    }
                } else {
                    if (it.getChildAt(0) != null) {
                        val v0 = it.getChildAt(0)
                        scale(v0, scaleValue)
                    }
                    if (it.getChildAt(2) != null) {
                        val v2 = it.getChildAt(2)
                        scale(v2, scaleValue)
                    }
                }
            }

        }
    }

    /**
     * Inner, so it reads isLoop and oneLooper live; every callback is forwarded and positions are
     * mapped with convertPosition.
     */
    inner class DelegateAdapter<VH : RecyclerView.ViewHolder>(val adapter: RecyclerView.Adapter<VH>) : RecyclerView.Adapter<VH>() {

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            adapter.onDetachedFromRecyclerView(recyclerView)
        }

        override fun getItemId(position: Int): Long {
            return adapter.getItemId(convertPosition(position))
        }

        override fun onFailedToRecycleView(holder: VH): Boolean {
            return adapter.onFailedToRecycleView(holder)
        }

        override fun onViewAttachedToWindow(holder: VH) {
            super.onViewAttachedToWindow(holder)
            adapter.onViewAttachedToWindow(holder)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // After binding, the item is forced to fill the scrolling axis, width when horizontal;
            // missing params become MATCH_PARENT both ways.
            adapter.onBindViewHolder(holder, convertPosition(position))
            var lp = holder.itemView.layoutParams
            if (lp == null) {
                lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }else{
                if (layoutManager?.canScrollHorizontally() == true) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                }else{
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            holder.itemView.layoutParams = lp
        }

        override fun getItemViewType(position: Int): Int {

            return adapter.getItemViewType(convertPosition(position))
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            adapter.onAttachedToRecyclerView(recyclerView)
        }

        override fun onViewRecycled(holder: VH) {
            super.onViewRecycled(holder)
            adapter.onViewRecycled(holder)
        }

        override fun onViewDetachedFromWindow(holder: VH) {
            super.onViewDetachedFromWindow(holder)
            adapter.onViewDetachedFromWindow(holder)
        }

        override fun unregisterAdapterDataObserver(observer: AdapterDataObserver) {
            super.unregisterAdapterDataObserver(observer)
            adapter.unregisterAdapterDataObserver(observer)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return adapter.onCreateViewHolder(parent, viewType)
        }

        /**
         * Observers are registered on both adapters, so change notices from the wrapped adapter
         * reach the RecyclerView.
         */
        override fun registerAdapterDataObserver(observer: AdapterDataObserver) {
            super.registerAdapterDataObserver(observer)
            adapter.registerAdapterDataObserver(observer)
        }

        override fun setHasStableIds(hasStableIds: Boolean) {
            super.setHasStableIds(hasStableIds)
            adapter.setHasStableIds(hasStableIds)
        }

        override fun getItemCount(): Int {
            val count = adapter.itemCount


            // Five real items with isLoop give Integer.MAX_VALUE; one item without oneLooper stays
            // 1.
            if (oneLooper || count > 1) {
                return if (isLoop) Integer.MAX_VALUE else count
            } else {
                return count
            }
        }

        /**
         * An empty adapter maps everything to 0; otherwise a looping position folds back, so
         * 1073741822 with 5 items becomes 2.
         */
        private fun convertPosition(position: Int): Int {
            if (adapter.itemCount == 0) {
                return 0
            }

            if (oneLooper || adapter.itemCount > 1) {
                return position % adapter.itemCount
            } else {
                return position
            }
        }
    }
}
