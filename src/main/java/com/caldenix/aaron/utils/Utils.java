/*
 * Exposes the Application that xUtils holds, through x.app().
 */
package com.caldenix.aaron.utils;

import android.app.Application;

import org.xutils.x;

public class Utils {
    /**
     * 取得Application Context对象
     */
    public static Application getApp() {
        return x.app();
    }
}
