/*
 * A Button that, when AppConfig.showLog is set, logs each touch event twice: once as it is
 * dispatched and once as the button handles it. Both overrides return the base Button's result, so
 * click and press behaviour is unchanged. Logs carry the event description as the tag and
 * "TouchTest" as the message.
 */
package com.caldenix.aaron.debug

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.Button

import com.caldenix.aaron.config.AppConfig

class ButtonTouchTest : Button {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    /**
     * Called before onTouchEvent for the same event. Down and up get their own tags. Other raw
     * action values, such as move or cancel, are logged by number.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> if (AppConfig.showLog) Log.i("ACTION_DOWN  dispatchTouchEvent ButtonTouchTest", "TouchTest")
                MotionEvent.ACTION_UP -> if (AppConfig.showLog) Log.i("ACTION_UP   dispatchTouchEvent ButtonTouchTest", "TouchTest")
                else -> if (AppConfig.showLog) Log.i("action=${ev.action} ButtonTouchTest", "TouchTest")
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> if (AppConfig.showLog) Log.i("ACTION_DOWN  onTouchEvent ButtonTouchTest", "TouchTest")
                MotionEvent.ACTION_UP -> if (AppConfig.showLog) Log.i("ACTION_UP  onTouchEvent ButtonTouchTest", "TouchTest")
                else -> if (AppConfig.showLog) Log.i("action=${ev.action} ButtonTouchTest", "TouchTest")
            }
        }
        return super.onTouchEvent(ev)
    }
}
