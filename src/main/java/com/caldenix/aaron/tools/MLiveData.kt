package com.caldenix.aaron.tools

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class MLiveData<T> : MutableLiveData<T>() {

    /**
     * Set to true only after a value has actually been applied on the main thread. It is never
     * reset.
     */
    var hasValue:Boolean = false

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun observer(owner: LifecycleOwner, chanded: (T) -> Unit) {
        super.observe(owner, Observer {
            chanded(it)
        })
    }

    /**
     * 监听值变化要从下一次变化开始 0次先忽略
     */
    fun observerFuture(owner: LifecycleOwner, future: (T) -> Unit) {

        //如果有值 往值就绪一次以抛弃
        if (hasValue) {
            // LiveData replays the current value to a new observer, so this replay is dropped by
            // LiveObserver's first-call skip.
            super.observe(owner, object : LiveObserver<T> (){
                override fun onFutureChanged(t: T) {
                    future(t)
                }
            })
        } else {
            // With no value yet there is nothing to replay. onChanged is overridden here, which
            // bypasses the skip, so the first real value is delivered.
            super.observe(owner, object : LiveObserver<T> (){
                override fun onChanged(t: T) {
                    future(t)
                }
            })
        }
    }

    override fun setValue(value: T?) {
        //兼容同一个线程执行
        val mainLooper = Looper.getMainLooper()
        // Main-thread callers apply the value synchronously. Other threads post it, so hasValue
        // and observers update only when the main looper runs the runnable.
        if (mainLooper.getThread() === Thread.currentThread()) {
            superSetValue(value)
        } else {
            mainHandler.post(object : Runnable {
                override fun run() {
                    superSetValue(value)
                }
            })
        }
    }

    private fun superSetValue(value: T?) {
        super.setValue(value)
        hasValue = true
    }

}
