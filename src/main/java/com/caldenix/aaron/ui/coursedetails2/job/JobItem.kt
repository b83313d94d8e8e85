/*
 * Holds one job entry and derives pick, grade and comment states from its raw string fields. The
 * same class can also stand for a section header row, through the mutable topTitle and isTitle.
 */
package com.caldenix.aaron.ui.coursedetails2.job

import com.caldenix.aaron.kotlindata.data.UserItems
import com.caldenix.aaron.utils.StringUtils

data class JobItem(
        val cover: String = "",
        val pick_status: String = "",
        val uid: String = "",
        val score: String = "",
        val score_text: String = "",
        val task_comment_content: String? = "",
        val description: String = "",
        val user_items: UserItems?,
        val id: String = ""
) {
    /**
     * These are declared in the class body rather than the constructor, so the generated equals,
     * hashCode and copy ignore them.
     */
    var topTitle: String = ""// 标题
    var isTitle: Boolean = false// 是否是标题

    /**
     * “1”是挑出来的作业
     */
    val isPick: Boolean
        get() = "1" == pick_status


    /**
     * 得到等级, 0:A, 1:B, 2:C, 3:D, 4:未批阅
     */
    val level: Int
        get() {
            // Only the exact uppercase letters A to D map to 0 to 3. Lowercase, empty or any other
            // text gives 4, so "b" counts as not reviewed.
            return when (score_text) {
                "A" -> 0
                "B" -> 1
                "C" -> 2
                "D" -> 3
                else -> 4
            }
        }

    /**
     * 是否未批阅
     */
    val isNotScore: Boolean
        get() = level == 4

    /**
     * 是否没有点评
     */
    val isNotComment: Boolean
        get() = StringUtils.isEmpty(task_comment_content)
}
