/*
 * Describes an ad or banner entry that can be passed in a Parcel, where skip_type holds a string
 * code that picks the jump target. The companion's constants name those codes, and typeName turns
 * a code into a display label, which the nullable-receiver extension convertTitle reuses.
 */
package com.caldenix.aaron.mode.home

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ADBean(
        var id: String = "",
        var title: String? = "",
        var description: String? = "",
        var cover: String? = "",
        var style_type: String? = "1",
        var skip_type: String = "",
        var skip_value: String = "",
        var blockWhere: String? = "",//position
        var where: String? = "" ,
) : Parcelable {



    /**
     * True when source is null or "1"; for example, a source of "2" gives false.
     */
    fun isTiaoAd(): Boolean {
        return source == null || "1" == source
    }
    @JvmField
    var source:String? = "1" //1 调调


    companion object {
        const val SKip_type_school:String = "1"//学院页面
        const val SKip_type_elegant:String = "2"//"精品课列表"
        const val SKip_type_url:String = "3"//URL
        const val SKip_type_live:String = "4"//直播课列表
        const val SKip_type_topic:String = "5"//专辑详情页
        /**
         * Deprecated codes are still matched by typeName.
         */
        @Deprecated(message = "7.4.0去掉了")
        const val SKip_type_shop:String = "6"//书城列表
        const val SKip_type_tip:String = "13"//提醒
        const val SKip_type_special:String = "15" //专题
        const val SKip_type_master:String = "14" //大师作品集
        const val SKip_type_Tab: String = "7" //首页板块福利页面
        const val SKip_type_change: String = "8"
        @Deprecated(message = "7.4.0去掉了")
        const val SKip_type_game: String = "9"
        const val SKip_type_egg:String = "16" //鸡蛋课

        const val SKip_type_school_package:String = "10"
        const val SKip_type_idol:String = "11"
        const val SKip_type_filter:String = "12"
        const val SKip_type_ranking:String = "17"
        const val SKip_type_superStar:String = "18"

        /**block id */
        const val SKip_type_block = "19"

        /**专题 新id */
        const val SKip_type_special_details = "20" //专题的新id

        /**
         * Matches the code by string equality; any other value, null included, yields the unknown
         * label followed by that value, for example "99" gives 未知99.
         */
        fun typeName(type:String?):String{
            return when(type){
                SKip_type_school -> "课程"
                SKip_type_elegant -> "作品"
                SKip_type_url -> "URL"
                SKip_type_live -> "直播"
                SKip_type_topic -> "话题"
                SKip_type_shop -> "商品"
                SKip_type_Tab -> "首页板块"
                SKip_type_change -> "精品课程"
                SKip_type_game -> "游戏"
                SKip_type_school_package -> "付费套餐"
                SKip_type_idol -> "偶像课程"
                SKip_type_filter -> "课程全站导航"

                SKip_type_tip -> "提醒"
                SKip_type_master -> "大师课"
                SKip_type_special -> "专题"
                SKip_type_egg ->"鸡蛋课"
                SKip_type_ranking -> "排行榜"
                SKip_type_superStar -> "明星列表"
                SKip_type_block -> "首页版块详情页"
                SKip_type_special_details -> "专题详情页"
                else -> {
                    "未知$type"
                }
            }
        }
    }

}

/**
 * skip_type is non-null, so the empty fallback applies only to a null receiver, which then falls
 * through to the unknown label.
 */
fun ADBean?.convertTitle(): String {
    return ADBean.typeName(this?.skip_type ?: "")
}
