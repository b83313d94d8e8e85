/*
 * Top-level dp-to-pixel shorthands via the app context; the Int overloads widen to Float, and the
 * sp functions also call dp2px.
 */
package com.welranix.adapter.utils

import com.blankj.utilcode.util.Utils

import me.jessyan.autosize.utils.AutoSizeUtils

fun dip(dpValue: Float) = AutoSizeUtils.dp2px(Utils.getApp(), dpValue);
fun dip(dpValue: Int) = AutoSizeUtils.dp2px(Utils.getApp(), dpValue.toFloat());

fun sp(dpValue: Float) = AutoSizeUtils.dp2px(Utils.getApp(), dpValue);
fun sp(dpValue: Int) = AutoSizeUtils.dp2px(Utils.getApp(), dpValue.toFloat());
