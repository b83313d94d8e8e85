/*
 * Computes the screen size and a fixed set of dp sizes in pixels through AutoSize, once, when the
 * object is first touched. AppBase.application must be ready before any member is read. The values
 * never change afterwards.
 */
package com.caldenix.utils

import com.caldenix.aaron.ui.AppBase
import com.caldenix.aaron.utils.DisplayUtils

import me.jessyan.autosize.utils.AutoSizeUtils

object DipUtils {

    /**
     * This is read once, on first access. A later change of screen size or orientation does not
     * update this value or heightScreen.
     */
    val widthScreen = DisplayUtils.getScreenWidth(AppBase.application)

    val heightScreen = DisplayUtils.getScreenHeight(AppBase.application)


    val dp1 = AutoSizeUtils.dp2px(AppBase.application, 1f)

    val dp2 = AutoSizeUtils.dp2px(AppBase.application, 2f)

    val dp3 = AutoSizeUtils.dp2px(AppBase.application, 3f)

    val dp4 = AutoSizeUtils.dp2px(AppBase.application, 4f)

    val dp5 = AutoSizeUtils.dp2px(AppBase.application, 5f)

    val dp7_5 = AutoSizeUtils.dp2px(AppBase.application, 7.5f)

    val dp10 = AutoSizeUtils.dp2px(AppBase.application, 10f)

    val dp15 = AutoSizeUtils.dp2px(AppBase.application, 15f)

    val dp20 = AutoSizeUtils.dp2px(AppBase.application, 20f)

    val dp25 = AutoSizeUtils.dp2px(AppBase.application, 25f)

    val dp30 = AutoSizeUtils.dp2px(AppBase.application, 30f)

    val dp40 = AutoSizeUtils.dp2px(AppBase.application, 40f)

    val dp45 = AutoSizeUtils.dp2px(AppBase.application, 45f)

    val dp50 = AutoSizeUtils.dp2px(AppBase.application, 50f)

    val dp55 = AutoSizeUtils.dp2px(AppBase.application, 55f)

    val dp60 = AutoSizeUtils.dp2px(AppBase.application, 60f)

    val dp65 = AutoSizeUtils.dp2px(AppBase.application, 65f)


}
