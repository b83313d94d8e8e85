/*
 * Observer that drops the first value it receives and forwards every later value to
 * onFutureChanged.
 */
package com.caldenix.aaron.tools

import androidx.lifecycle.Observer

abstract class LiveObserver<T> : Observer<T> {

    var isFirst = true

    override fun onChanged(t: T) {
        if (isFirst) {
            isFirst = false
        } else {
            onFutureChanged(t)
        }
    }

    open fun onFutureChanged(t: T) {

    }
}
