package com.caldenix.utils

import com.caldenix.aaron.ui.AppBase

import me.jessyan.autosize.utils.AutoSizeUtils

fun dip(dpValue: Float): Int {
    return AutoSizeUtils.dp2px(AppBase.application, dpValue)
}

fun dip(dpValue: Int): Int {
    return AutoSizeUtils.dp2px(AppBase.application, dpValue.toFloat())
}

/**
 * The same conversion as a property, e.g. 10.dip; a Float gives its pixels as a Float.
 */
val Int.dip: Int get() = dip(this)

val Float.dip: Float get() = dip(this).toFloat()

/**
 * Converts as dp, not sp, so the system font scale has no effect on the result.
 */
fun sp(dpValue: Float): Int {
    return AutoSizeUtils.dp2px(AppBase.application, dpValue)
}

fun sp(dpValue: Int): Int {
    return AutoSizeUtils.dp2px(AppBase.application, dpValue.toFloat())
}
