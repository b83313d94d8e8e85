/*
 * Fixes the banner's generic types to ADBean pages and Task1BannerAdapter, and stays open for
 * TaskMaxBanner.
 */
package com.caldenix.aaron.view.banner

import android.content.Context
import android.util.AttributeSet

import com.caldenix.aaron.mode.home.ADBean
import com.youth.banner.Banner

open class TaskBanner(context: Context, attrs: AttributeSet?) :
    Banner<ADBean, Task1BannerAdapter>(context, attrs)
