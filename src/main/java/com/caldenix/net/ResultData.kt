/*
 * Base RxJava Observer whose callbacks do nothing unless a subclass overrides them. onError turns
 * the throwable into a text message for onError(String), then always calls onError() with no
 * arguments.
 */
package com.caldenix.net

import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ResultException

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

@Suppress("UNCHECKED_CAST", "UNUSED_EXPRESSION")
abstract class ResultData<T>() : Observer<T> {

    val hashValue by lazy {
        hashCode()
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(data: T) {}

    override fun onError(error: Throwable) {
        if (AppBaseConfig.debug) {
            error.printStackTrace()
        }
        val errorMsg: String = error.message ?: "未知错误"

        // Only a message starting with ResultException.errorCode passes on the text after that
        // prefix. A null message or any other message gets the fixed fallback text.
        val last = errorMsg.startsWith(ResultException.errorCode)
        if (last) {
            val message = errorMsg.removePrefix(ResultException.errorCode)
            onError(message)
        } else {
            onError("未知错误")
        }
        onError()
    }

    override fun onComplete() {}

    open fun onError() {

    }

    open fun onError(error: String) {

    }
}
