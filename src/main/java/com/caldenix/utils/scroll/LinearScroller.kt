/*
 * Smooth-scrolls a RecyclerView that uses a LinearLayoutManager back to position 0, lining the
 * target item up with the top edge. start builds the scroller and hands it to the layout manager,
 * which runs it.
 */
package com.caldenix.utils.scroll

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics

class LinearScroller : LinearSmoothScroller {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    constructor(context: Context) : super(context) {
        // The target is fixed at position 0, and it must be set before startSmoothScroll.
        targetPosition = 0
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // Capping the distance at 2000 pixels bounds the duration of long scrolls; for example,
        // 5000 px is timed as 2000.
        return super.calculateTimeForScrolling(if (dx > 2000) 2000 else dx)
    }

    override fun calculateTimeForDeceleration(dx: Int): Int {
        return super.calculateTimeForDeceleration(dx)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        return super.calculateSpeedPerPixel(displayMetrics)
    }

    companion object {

        fun start(recyclerView: RecyclerView?) {
            if (recyclerView != null) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val linearScroller = LinearScroller(recyclerView.context)
                    layoutManager.startSmoothScroll(linearScroller)
                }
            }
        }
    }
}
