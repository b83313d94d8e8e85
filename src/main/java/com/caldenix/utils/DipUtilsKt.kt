package com.caldenix.utils

import com.caldenix.aaron.ui.AppBase

import me.jessyan.autosize.utils.AutoSizeUtils

fun dip(dpValue: Float): Int {
    return AutoSizeUtils.dp2px(AppBase.getApplication(), dpValue)
}

fun dip(dpValue: Int): Int {
    return AutoSizeUtils.dp2px(AppBase.getApplication(), dpValue.toFloat())
}

/**
 * Converts as dp, not sp, so the system font scale has no effect on the result.
 */
fun sp(dpValue: Float): Int {
    return AutoSizeUtils.dp2px(AppBase.getApplication(), dpValue)
}

fun sp(dpValue: Int): Int {
    return AutoSizeUtils.dp2px(AppBase.getApplication(), dpValue.toFloat())
}
