/*
 * Converts dp to whole pixels with the given Context's display metrics, rounded to the nearest
 * pixel.
 */
package com.caldenix.aaron.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp 转 px
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
