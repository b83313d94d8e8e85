/*
 * Holds the screen size and common dp-to-pixel sizes as plain values, all computed once when
 * DipUtils is first accessed and never refreshed afterwards.
 */
package com.welranix.adapter.utils

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils

import me.jessyan.autosize.utils.AutoSizeUtils

object DipUtils {

    /**
     * These are pixels, and a later rotation does not update them.
     */
    val widthScreen = ScreenUtils.getScreenWidth()
    val heightScreen = ScreenUtils.getScreenHeight()
    /**
     * Each dpN converts N dp to pixels through the context from Utils.getApp().
     */
    val dp1 = AutoSizeUtils.dp2px(Utils.getApp(), 1f);
    val dp2 = AutoSizeUtils.dp2px(Utils.getApp(), 2f);
    val dp3 = AutoSizeUtils.dp2px(Utils.getApp(), 3f);
    val dp4 = AutoSizeUtils.dp2px(Utils.getApp(), 4f);
    val dp5 = AutoSizeUtils.dp2px(Utils.getApp(), 5f);
    /**
     * Fractional input still yields pixels; at density 2 this is 15.
     */
    val dp7_5 = AutoSizeUtils.dp2px(Utils.getApp(), 7.5f);
    val dp10 = AutoSizeUtils.dp2px(Utils.getApp(), 10f);
    val dp15 = AutoSizeUtils.dp2px(Utils.getApp(), 15f);
    val dp20 = AutoSizeUtils.dp2px(Utils.getApp(), 20f);
    val dp25 = AutoSizeUtils.dp2px(Utils.getApp(), 25f);
    val dp30 = AutoSizeUtils.dp2px(Utils.getApp(), 30f);
    val dp40 = AutoSizeUtils.dp2px(Utils.getApp(), 40f);
    val dp45 = AutoSizeUtils.dp2px(Utils.getApp(), 45f);
    val dp50 = AutoSizeUtils.dp2px(Utils.getApp(), 50f);
    val dp55 = AutoSizeUtils.dp2px(Utils.getApp(), 55f);
    val dp60 = AutoSizeUtils.dp2px(Utils.getApp(), 60f);
    val dp65 = AutoSizeUtils.dp2px(Utils.getApp(), 65f);

}
