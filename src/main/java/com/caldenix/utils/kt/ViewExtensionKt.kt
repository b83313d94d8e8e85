/*
 * View helpers for debounced clicks, toasts, and checking or setting visibility.
 */
package com.caldenix.utils.kt

import android.view.View

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils

fun View.onClickOnce(listener: (view: View) -> Unit) {
    // ClickUtils global debouncing: after a click, clicks on every globally debounced view are
    // ignored for 200 ms. onClickOnceSingle debounces only this view.
    ClickUtils.applyGlobalDebouncing(this, 200L) {
        listener(it)
    }
}

fun View.onClickOnceTime(duration: Long, listener: (view: View) -> Unit) {
    ClickUtils.applyGlobalDebouncing(this, duration) {
        listener(it)
    }
}

fun View.onClickOnceSingle(listener: (view: View) -> Unit) {
    ClickUtils.applySingleDebouncing(this, 200L) {
        listener(it)
    }
}

fun toast(msg: String) {
    ToastUtils.showShort(msg)
}

/**
 * The Int is passed to ToastUtils as a string resource id, so it shows that resource's text rather
 * than the number.
 */
fun toast(msg: Int) {
    ToastUtils.showShort(msg)
}

fun toastL(msg: String) {
    ToastUtils.showLong(msg)
}

fun View.visiableState(): Boolean {
    return visibility == View.VISIBLE
}


fun View.goneState(): Boolean {
    return visibility == View.GONE
}

/**
 * Writes visibility only when it differs and hides with INVISIBLE, like visiable2.
 */
fun View.visiables(visiable: Boolean) {
    if (visiable && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    } else if (!visiable && visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * The flag means hide: true gives GONE and false gives VISIBLE, the reverse of the visiable
 * helpers.
 */
fun View.gone(gone: Boolean) {
    if (gone && visibility != View.GONE) {
        visibility = View.GONE
    } else if (!gone && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}
