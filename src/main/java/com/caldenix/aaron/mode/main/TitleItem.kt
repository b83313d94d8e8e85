package com.caldenix.aaron.mode.main

import android.os.Parcelable
import com.caldenix.aaron.mode.home.ADBean
import kotlinx.android.parcel.Parcelize

/**
 *
 * desc  : 分类Item - 首页 和 话题页
 *          <pre>
 *          id      false   string
 *          栏目ID
 *          title    false   string
 *          栏目名称
 *           sort  true    string
 *          栏目排序
 *          section    true   string
 *          栏目标识
 *           pro   true    boolean
 *          是否开启自定义分类
 *          sub    true    object
 *          子栏目对象
 *          </pre>
 *
 */
@Parcelize
data class TitleItem(
        /**是否关闭feed数据. 0: 关闭 1: 开启*/
        val feed_switch: String? = "",
        /**是否展示.  0: 不显示 1: 显示*/
        val nav_switch: String? = "",
        /** 栏目ID*/
        val id: String = "",
        /**广告图类型  1: 最大banner*/
        val is_head_bg: String? = "",
        /** 是否开启自定义分类    就是分类选择*/
        val pro: Boolean = false,
        /**栏目标识*/
        val section: String? = "",
        /**栏目排序*/
        val sort: String? = "",
        /** 子栏目对象*/
        val sub: List<Sub>?,
        /** 栏目名称*/
        val title: String = ""
) : Parcelable {
    /**
     * Show type codes; these compare as ints, unlike the string switches below.
     */
    companion object{
        const val SHOW_TYPE_elegant = 1 //大V
        const val SHOW_TYPE_school = 2 //学校
        const val SHOW_TYPE_default = 3 //默认
    }

    /** 如果is_head_bg此类型为最大banner 则为该广告数据*/
    var ads_slide: List<ADBean>? = null

    /**
     * Short form: feed on ("1"), nav hidden ("0"), small banner ("0"), no sub items; only id and
     * title come from the caller.
     */
    constructor(id: String, title: String) : this("1", "0", id, "0",
            false, "", "", null, title
    )

    /**
     * 如果是大图类型 并且给出广告数据 则展示最大banner
     */
    fun isMaxBanner(): Boolean = "1" == is_head_bg && ads_slide?.isNullOrEmpty() == false

    /**
     * 返回是否是 最大banner类型  如果不是就是最小banner类型
     */
    fun isMaxBannerState(): Boolean = "1" == is_head_bg

    /**
     * 如果feed_switch为0 就不需要加载feed数据
     */
    fun isFeedClose(): Boolean = "0" == feed_switch

    /**
     * 根据触发值 判断是否需要展示
     */
    fun showNav(): Boolean = "1" == nav_switch

    /**
     * 获取是否是推荐板块
     */
    fun isRecommend(): Boolean = id == "12"

    /**
     * 获取类似 板块ID_17_话题宫
     */
    fun trackName(): String = "板块ID_${id}_$title"

}
