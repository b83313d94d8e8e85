package com.caldenix.aaron.mode.main

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *
 * desc  : 分类Item - 首页 和 话题页
 *          <pre>
 *          id      false   string
 *          栏目ID
 *          title    false   string
 *          栏目名称
 *          </pre>
 *
 */
@Parcelize
data class Sub(
    /** 栏目ID*/
    val id: String,
    /** 栏目名称*/
    val title: String
) : Parcelable
