/*
 * Static helpers that layout binding expressions call. They build lists of views or ints for
 * list-typed binding attributes, pick one of two values by a flag, and handle an ad click by
 * tracking it first and then routing through RouterApp.
 */
package com.caldenix.aaron.ui3.binding

import android.view.View
import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.mode.home.convertTitle
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.utils.dip

object DataBindHelper {
    @JvmStatic
    fun convertList(vararg list: View): List<View> {
        return list.toList()
    }

    @JvmStatic
    fun convertList(vararg list: Int): List<Int> {
        return list.toList()
    }

    @JvmStatic
    fun convertSizeDp(state: Boolean, dip1: Float, dip2: Float): Float {
        return if (state) dip1.dip else dip2.dip
    }

    @JvmStatic
    fun jumpTo(v: View, adBean: ADBean?) {
        // A null bean or a null where field is tracked as an empty string, and tracking always
        // runs before the jump.
        Track3.action2("${adBean?.where ?: ""}", "可关闭广告", adBean.convertTitle())
        RouterApp.jumpTo(adBean)
    }

    /**
     * 判断状态 取x或y值
     */
    @JvmStatic
    fun compareNumb(state: Boolean, sp1: Int, sp2: Int): Int = if (state) sp1 else sp2

}
