/*
 * Shows a countdown to a live session's start and keeps a LiveBtn bound to the same data. bindData
 * converts start_time to milliseconds and gives it to the lazily created TimeView. It then
 * registers a listener that copies each tick's day, hour, minute and second strings into the
 * layout_live_time views, and binds the button again once the countdown ends.
 */
package com.live.tiao.live

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.live.tiao.LiveData
import com.live.tiao.R
import com.caldenix.aaron.ui.base.Component
import com.caldenix.aaron.widget.TimeMode
import com.caldenix.aaron.widget.TimeView

class TimeViewUI : Component {

    val timeView: TimeView by lazy {
        TimeView(this)
    }


    /**
     * Holds the last bound data. The listener reads this field rather than a captured value, so a
     * later bindData call changes what the button is rebound with.
     */
    var mData: LiveData = LiveData()

    constructor(context: Context) : super(context) {
        // Every constructor sets the same params: full parent width, with height wrapped to
        // content.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun contentLayoutId(): Int {
        return R.layout.layout_live_time
    }

    override fun load() {
        super.load()
    }

    fun bindData(data: LiveData) {
        mData = data
        // start_time is converted with toLong() before scaling, so the product is computed in Long
        // arithmetic; a value of 90 becomes 90000 ms.
        timeView.mode = TimeMode(mData.start_time.toLong() * 1000)
        timeView.setListener(object : TimeView.OnUpdateListener {
            override fun onUpdate(it: TimeMode) {
                findViewById<TextView>(R.id.tv_day).text = it.d
                findViewById<TextView>(R.id.tv_h).text = it.h
                findViewById<TextView>(R.id.tv_m).text = it.m
                findViewById<TextView>(R.id.tv_s).text = it.s
                if (it.isEnd) {
                    findViewById<LiveBtn>(R.id.btn_live).bindData(mData)
                }
            }

        })
        timeView.start()
        findViewById<LiveBtn>(R.id.btn_live).bindData(mData)
    }
}
