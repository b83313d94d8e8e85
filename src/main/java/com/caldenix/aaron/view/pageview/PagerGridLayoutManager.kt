package com.caldenix.aaron.view.pageview

import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out in pages of rows x columns, filled row by row; each page is as large as the
 * list, and the pages follow each other across (HORIZONTAL) or down (VERTICAL). With
 * PagerGridSnapHelper the list stops on whole pages.
 */
class PagerGridLayoutManager(private val rows: Int, private val columns: Int, private val orientation: Int) :
        RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }

    private val onePageSize: Int
        get() = Math.max(1, rows * columns)

    private var offsetX = 0
    private var offsetY = 0
    private var itemWidth = 0
    private var itemHeight = 0
    private val rect = Rect()
    private val insets = Rect()

    private val pageWidth: Int
        get() = width - paddingLeft - paddingRight

    private val pageHeight: Int
        get() = height - paddingTop - paddingBottom

    val pageCount: Int
        get() = (itemCount + onePageSize - 1) / onePageSize

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offsetX = 0
            offsetY = 0
            return
        }
        if (state.isPreLayout) {
            return
        }
        itemWidth = pageWidth / Math.max(1, columns)
        itemHeight = pageHeight / Math.max(1, rows)
        offsetX = Math.max(0, Math.min(offsetX, maxOffsetX()))
        offsetY = Math.max(0, Math.min(offsetY, maxOffsetY()))
        fill(recycler)
    }

    private fun maxOffsetX(): Int = if (orientation == HORIZONTAL) (pageCount - 1) * pageWidth else 0

    private fun maxOffsetY(): Int = if (orientation == VERTICAL) (pageCount - 1) * pageHeight else 0

    /**
     * Where the item sits in the whole strip of pages, before scrolling.
     */
    private fun itemRect(position: Int, out: Rect) {
        val page = position / onePageSize
        val index = position % onePageSize
        var left = paddingLeft + index % columns * itemWidth
        var top = paddingTop + index / columns * itemHeight
        if (orientation == HORIZONTAL) {
            left += page * pageWidth
        } else {
            top += page * pageHeight
        }
        out.set(left, top, left + itemWidth, top + itemHeight)
    }

    /**
     * Lays out the items of the page in view and the next one that shows.
     */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        if (pageWidth <= 0 || pageHeight <= 0) {
            return
        }
        val visible = Rect(offsetX, offsetY, offsetX + pageWidth + paddingLeft + paddingRight, offsetY + pageHeight + paddingTop + paddingBottom)
        val firstPage = if (orientation == HORIZONTAL) offsetX / pageWidth else offsetY / pageHeight
        val start = firstPage * onePageSize
        val end = Math.min(itemCount, (firstPage + 2) * onePageSize)
        for (position in start until end) {
            itemRect(position, rect)
            if (!Rect.intersects(visible, rect)) {
                continue
            }
            val view = recycler.getViewForPosition(position)
            addView(view)
            calculateItemDecorationsForChild(view, insets)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, itemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, itemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin), View.MeasureSpec.EXACTLY)
            view.measure(widthSpec, heightSpec)
            layoutDecoratedWithMargins(view, rect.left - offsetX, rect.top - offsetY, rect.right - offsetX, rect.bottom - offsetY)
        }
        // Views of pages out of sight go back to the pool.
        val scrap = ArrayList(recycler.scrapList)
        for (holder in scrap) {
            recycler.recycleView(holder.itemView)
        }
    }

    override fun canScrollHorizontally(): Boolean = orientation == HORIZONTAL

    override fun canScrollVertically(): Boolean = orientation == VERTICAL

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val newOffset = Math.max(0, Math.min(offsetX + dx, maxOffsetX()))
        val consumed = newOffset - offsetX
        offsetX = newOffset
        fill(recycler)
        return consumed
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val newOffset = Math.max(0, Math.min(offsetY + dy, maxOffsetY()))
        val consumed = newOffset - offsetY
        offsetY = newOffset
        fill(recycler)
        return consumed
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int = offsetX

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int = pageWidth

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int = if (orientation == HORIZONTAL) pageCount * pageWidth else pageWidth

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = offsetY

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = pageHeight

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = if (orientation == VERTICAL) pageCount * pageHeight else pageHeight

    override fun scrollToPosition(position: Int) {
        if (position < 0 || position >= itemCount) {
            return
        }
        val page = position / onePageSize
        if (orientation == HORIZONTAL) {
            offsetX = page * pageWidth
        } else {
            offsetY = page * pageHeight
        }
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val scroller = androidx.recyclerview.widget.LinearSmoothScroller(recyclerView.context)
        scroller.targetPosition = firstPositionOfPage(position / onePageSize)
        startSmoothScroll(scroller)
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
        val distance = getSnapOffset(targetPosition)
        return PointF(Math.signum(distance[0].toFloat()), Math.signum(distance[1].toFloat()))
    }

    /**
     * The page that covers most of the list now.
     */
    fun currentPage(): Int {
        return if (orientation == HORIZONTAL) {
            if (pageWidth <= 0) 0 else (offsetX + pageWidth / 2) / pageWidth
        } else {
            if (pageHeight <= 0) 0 else (offsetY + pageHeight / 2) / pageHeight
        }
    }

    /**
     * The page whose start is at or before the left (top) edge of the list.
     */
    fun firstVisiblePage(): Int {
        return if (orientation == HORIZONTAL) {
            if (pageWidth <= 0) 0 else offsetX / pageWidth
        } else {
            if (pageHeight <= 0) 0 else offsetY / pageHeight
        }
    }

    fun firstPositionOfPage(page: Int): Int {
        val last = Math.max(0, pageCount - 1)
        return Math.max(0, Math.min(page, last)) * onePageSize
    }

    /**
     * How far to scroll so that the page of the position fills the list.
     */
    fun getSnapOffset(position: Int): IntArray {
        val page = position / onePageSize
        return if (orientation == HORIZONTAL) {
            intArrayOf(page * pageWidth - offsetX, 0)
        } else {
            intArrayOf(0, page * pageHeight - offsetY)
        }
    }

    /**
     * The first shown item of the nearest page.
     */
    fun findSnapView(): View? {
        val position = firstPositionOfPage(currentPage())
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            if (getPosition(child) == position) {
                return child
            }
        }
        return if (childCount > 0) getChildAt(0) else null
    }
}
