/*
 * SwipeRefreshLayout that implements Refreshable and can throttle pulls. It keeps the time of the
 * last accepted pull in lastTime, and that value carries over when the listener is replaced.
 */
package com.welranix.adapter.view

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh layout for a list; the list adapters find it as the parent of their
 * RecyclerView and end it through finishRefresh.
 */
class RefreshView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs), Refreshable {

    private var lastTime = 0L

    override fun setOnRefresh(callback: Refreshable.CallBack) {
        setOnRefreshTime(callback, 0)
    }

    /**
     * A pull within lockTime ms of the last accepted one only closes the spinner.
     */
    override fun setOnRefreshTime(callback: Refreshable.CallBack, lockTime: Long) {
        setOnRefreshListener {
            val now = System.currentTimeMillis()
            // Example with lockTime 3000: after a pull accepted at 10000, a pull at 11500 only
            // closes the spinner, and a pull at 13000 is accepted again. A lastTime of 0 lets the
            // first pull through.
            if (lastTime == 0L || now - lastTime >= lockTime) {
                lastTime = now
                callback.onRefresh()
            } else {
                finishRefresh()
            }
        }
    }

    override fun finishRefresh() {
        isRefreshing = false
    }
}
