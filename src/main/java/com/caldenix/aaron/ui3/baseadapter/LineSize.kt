/*
 * Fixed divider presets giving top, bottom, left and right spacing plus a color for LineAdapter.
 */
package com.caldenix.aaron.ui3.baseadapter

import android.graphics.Color

sealed class LineSize(val topLine: Int, val bottomLine: Int, val leftLine: Int, val rightLine: Int, val lineColor: Int) {
    object LineStyle1 : LineSize(10, 10, 20, 20, Color.parseColor("#ffececec"))
    object LineStyle2 : LineSize(15, 15, 20, 20, Color.parseColor("#ffececec"))
    object LineStyle3 : LineSize(0, 15, 20, 20, Color.parseColor("#ffececec"))
    /**
     * The zero alpha makes this style an invisible 15-unit top spacer rather than a visible line.
     */
    object LineStyle15 : LineSize(15, 0, 0, 0, Color.parseColor("#00ffffff"))
}
