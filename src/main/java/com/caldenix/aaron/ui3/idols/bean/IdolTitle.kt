/*
 * Holds display fields for a paid idol item and builds UI strings from its price, comment count
 * and score; the companion keeps one shared, reassignable instance that starts with all defaults.
 */
package com.caldenix.aaron.ui3.idols.bean

import com.welranix.adapter.utils.format1

data class IdolTitle(
    val cover: String? = "",
    val day: String? = "",
    val image: String? = "",
    val level_title: String? = "",
    val paid: Boolean = false,
    val price: String? = "",
    val title: String? = "",
    val pay_title: String? = "跳跳偶像学院 · 入学报名",
    val video: String? = "",
    val score: Float = 4.5F,
    val share_url: String? = "",
    val comment_count: Int = 0
) {
    /**
     * For example, price "99" yields "¥ 99".
     */
    fun getPriceTitle() = "¥ $price"

    fun commentCount(): String = "已有${comment_count}人参与评分"

    fun scoreStr(): String = score.format1()

    companion object {
        var title: IdolTitle = IdolTitle()
    }
}
