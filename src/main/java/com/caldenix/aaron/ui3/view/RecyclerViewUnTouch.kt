/*
 * A RecyclerView whose two touch overrides both return false. It never claims a gesture, so events
 * reach its children, and anything they leave unhandled passes back to the parent.
 */
package com.caldenix.aaron.ui3.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 不拦截也不处理任何触摸事件的 RecyclerView
 */
class RecyclerViewUnTouch : RecyclerView {

    /**
     * These constructors mirror RecyclerView's so the view can be created in code or inflated from
     * XML.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }
}
