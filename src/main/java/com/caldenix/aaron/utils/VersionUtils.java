package com.caldenix.aaron.utils;

import android.os.Build;

/**
 * 系统版本
 */
public class VersionUtils {

    /**
     * Android 5.0 (API 21) 及以上
     */
    public static final boolean is21_5_0 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
}
