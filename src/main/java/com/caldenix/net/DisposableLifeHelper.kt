/*
 * Adapts an Rx Disposable to DisposableLife. It disposes the task on onDestroy unless it is
 * already disposed, and ignores any exception thrown while disposing.
 */
package com.caldenix.net

import com.welranix.adapter.base.DisposableLife
import io.reactivex.disposables.Disposable

class DisposableLifeHelper(val task: Disposable) : DisposableLife {
    override fun onDestroy() {
        if (!task.isDisposed) {
            try {
                task.dispose()
            } catch (ignored: Exception) {
            }
        }
    }
}
