package com.caldenix.utils.mvp

/**
 * View callbacks for a request's outcome: typed data or an error message.
 */
interface LoadDataV<T> : LoadingV {
    fun onReqSuccess(data: T)
    fun onReqError(msg: String)
}
