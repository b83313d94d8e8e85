/*
 * Contract for a list's state view, implemented by StatusLayout. The empty-string message defaults
 * let an implementation fall back to its own text, as StatusLayout does.
 */
package com.welranix.adapter.view

/**
 * The state display of a list: loading, error, empty or the content itself.
 */
interface StatusListener {

    /**
     * Told when the user taps the error or empty state.
     */
    interface OnCallBackStatus {
        /**
         * isEmptyStatus is true when the tapped state was the empty one, false for the error one.
         */
        fun onClickError(isEmptyStatus: Boolean)
    }

    fun showLoading(msg: String = "")

    fun showError(msg: String = "")

    fun showEmpty(msg: String = "")

    fun showContent()

    fun setCallBackStatus(callBack: OnCallBackStatus?)
}
