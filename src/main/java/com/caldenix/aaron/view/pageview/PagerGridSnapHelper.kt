/*
 * Page snapping for a RecyclerView: SnapHelper's fling and settle handling calls the three
 * overrides, and each one takes its answer from PagerGridLayoutManager. Any other layout manager
 * gets no snap at all: a zero distance, no snap view and no target position.
 */
package com.caldenix.aaron.view.pageview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Makes a list laid out by PagerGridLayoutManager stop on whole pages: after a drag on the nearest
 * page, after a fling on the next or previous one.
 */
class PagerGridSnapHelper : SnapHelper() {

    /**
     * Lets go of the list, e.g. before its layout manager is replaced.
     */
    fun deAttachRecyclerView(recyclerView: RecyclerView) {
        // Detaching only when this helper is the list's fling listener keeps a call with some
        // other list from detaching the list this helper really serves.
        if (recyclerView.onFlingListener === this) {
            attachToRecyclerView(null)
        }
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        if (layoutManager is PagerGridLayoutManager) {
            // The target view's adapter position picks the page, and the layout manager gives the
            // x and y offsets that bring that page into place.
            return layoutManager.getSnapOffset(layoutManager.getPosition(targetView))
        }
        // A zero distance means the list does not move after settling.
        return intArrayOf(0, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is PagerGridLayoutManager) {
            return layoutManager.findSnapView()
        }
        return null
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // NO_POSITION leaves the fling unhandled, so RecyclerView scrolls it freely; an empty list
        // has no page to land on.
        if (layoutManager !is PagerGridLayoutManager || layoutManager.itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        // Only the velocity along the axis the layout manager scrolls counts.
        val velocity = if (layoutManager.canScrollHorizontally()) velocityX else velocityY
        // A fling goes on to the page it heads for; no fling stays on the nearest page.
        val page = when {
            // Example: if firstVisiblePage() returns 2, a forward fling targets page 3 and a
            // backward fling page 2, and firstPositionOfPage turns that page into an adapter
            // position.
            velocity > 0 -> layoutManager.firstVisiblePage() + 1
            velocity < 0 -> layoutManager.firstVisiblePage()
            else -> layoutManager.currentPage()
        }
        return layoutManager.firstPositionOfPage(page)
    }
}
