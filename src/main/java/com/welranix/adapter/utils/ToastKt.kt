/*
 * Shows a String or Int message as a short or long toast through ToastUtils.
 */
package com.welranix.adapter.utils

import com.blankj.utilcode.util.ToastUtils

fun toast(msg: String) {
    ToastUtils.showShort(msg)
}

fun toast(msg: Int) {
    ToastUtils.showShort(msg)
}

fun toastL(msg: String) {
    ToastUtils.showLong(msg)
}
