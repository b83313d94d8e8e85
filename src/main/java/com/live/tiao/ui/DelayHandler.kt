/*
 * A Handler that runs its callback on the main thread: messages dispatched on the given looper are
 * resent to a main-looper Handler that shares the callback.
 */
package com.live.tiao.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.caldenix.aaron.config.AppConfig

class DelayHandler(looper: Looper, val callback: Handler.Callback) :
        Handler(looper, callback) {


    private val handlerMain: Handler = Handler(Looper.getMainLooper(), callback)

    override fun dispatchMessage(msg: Message?) {
        if (AppConfig.showLog) {
            Log.i("yyl", "DelayHandler   msg")
        }
        // The message is copied because the dispatching looper recycles the original after this
        // returns.
        handlerMain.sendMessage(Message.obtain(msg))

    }
}
