/*
 * Converts dp to pixels with the resources of the given Context, as a float or rounded to an int.
 */
package com.caldenix.aaron.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp 转 px
 */
public class AndroidUtils {

    public static float dip2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dip2Px(Context context, float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 3 gives 4.5 and becomes 5.
        return Math.round(dip2px(context, dp));
    }
}
