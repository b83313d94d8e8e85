/*
 * Converts dp to pixels through TypedValue. The static width and dpN constants are computed once,
 * at class load, from Resources.getSystem(). They follow the system display metrics, not any
 * Context's, and don't change afterwards. The Context methods read that Context's current metrics
 * instead.
 */
package com.caldenix.aaron.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 屏幕尺寸和 dp/px 转换的工具类. 静态的 dpN 和 width 按系统的屏幕参数计算一次.
 */
public class DisplayUtils {

    /**
     * This is the width in the orientation at class load; later rotation does not change it.
     */
    public static final int width = Resources.getSystem().getDisplayMetrics().widthPixels;

    /**
     * Each constant is rounded to whole pixels: at density 2.75, 1 dp is 2.75 and becomes 3, and 5
     * dp is 13.75 and becomes 14.
     */
    public static final int dp1 = dpInt(1);
    public static final int dp2 = dpInt(2);
    public static final int dp4 = dpInt(4);
    public static final int dp5 = dpInt(5);
    public static final int dp10 = dpInt(10);
    public static final int dp15 = dpInt(15);
    public static final int dp20 = dpInt(20);
    public static final int dp25 = dpInt(25);
    public static final int dp30 = dpInt(30);
    /**
     * Kept as an unrounded float, 825.0 at density 2.75.
     */
    public static final float dp300 = dipToPx(Resources.getSystem(), 300);

    public static int dpInt(int dp) {
        // Widens to the float overload, so int and float dp give the same result.
        return dpInt((float) dp);
    }

    public static int dpInt(float dp) {
        return Math.round(dipToPx(Resources.getSystem(), dp));
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dipToPx(context, dp));
    }

    public static float dipToPx(Context context, float dp) {
        return dipToPx(context.getResources(), dp);
    }

    private static float dipToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * These follow the Context's current configuration, so unlike width they change with rotation.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
