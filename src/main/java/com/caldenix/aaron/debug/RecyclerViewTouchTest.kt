/*
 * A RecyclerView that, when AppConfig.showLog is set, logs touch events at dispatch and again in
 * its own touch handling. Every override returns the superclass result, so scrolling and delivery
 * to children work as usual. If a child also logs this way, the order of the log lines shows
 * whether the list or the child consumed a gesture.
 */
package com.caldenix.aaron.debug

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import com.caldenix.aaron.config.AppConfig

class RecyclerViewTouchTest : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * This is the first point each event reaches in this group. It logs before the base class
     * decides whether to intercept and forward the event to children.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> if (AppConfig.showLog) Log.i("ACTION_DOWN  dispatchTouchEvent RecyclerViewTouchTest", "TouchTest")
                MotionEvent.ACTION_UP -> if (AppConfig.showLog) Log.i("ACTION_UP   dispatchTouchEvent RecyclerViewTouchTest", "TouchTest")
                else -> if (AppConfig.showLog) Log.i("action=${ev.action} RecyclerViewTouchTest", "TouchTest")
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 表示当前viewGroup是否拦截事件分发
     *
     * @param e
     * @return true (不往下传递了)
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Interception is not logged here. A later onTouchEvent line from this class means either
        // the group intercepted the event or no child consumed it.
        return super.onInterceptTouchEvent(e)
    }

    /**
     * 是否处理事件  true(处理事件) false(不处理事件)
     *
     * @param ev
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // The action is compared unmasked, so move, cancel and pointer actions fall into the else
        // branch and are logged with their raw number.
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> if (AppConfig.showLog) Log.i("ACTION_DOWN  onTouchEvent RecyclerViewTouchTest", "TouchTest")
                MotionEvent.ACTION_UP -> if (AppConfig.showLog) Log.i("ACTION_UP  onTouchEvent RecyclerViewTouchTest", "TouchTest")
                else -> if (AppConfig.showLog) Log.i("action=${ev.action} RecyclerViewTouchTest", "TouchTest")
            }
        }
        return super.onTouchEvent(ev)
    }
}
