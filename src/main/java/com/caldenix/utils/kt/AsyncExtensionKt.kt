/*
 * Runs a block with its exceptions caught: launchException runs it at once, while launchUI and
 * launchIO start GlobalScope coroutines on the Main and IO dispatchers, bound to no lifecycle.
 */
package com.caldenix.utils.kt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchException(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun launchUI(
    block: suspend CoroutineScope.() -> Unit
): Job =
    GlobalScope.launch(Dispatchers.Main) {
        try {
            // 捕获block中的异常并记录
            block()
        } catch (e: Exception) {
            // Cancelling the Job throws CancellationException, which is an Exception. So
            // cancellation also lands here and goes to _e.
            _e(e)
        }
    }


fun launchIO(
    block: suspend CoroutineScope.() -> Unit
): Job =
    GlobalScope.launch(Dispatchers.IO) {
        try {
            // 捕获block中的异常并记录
            block()
        } catch (e: Exception) {
            _e(e)
        }
    }
