/*
 * View contract that adds loading-indicator show and hide calls to BaseV.
 */
package com.caldenix.utils.mvp

open interface LoadingV : BaseV {
    fun showLoading()
    fun hideLoading()
}
