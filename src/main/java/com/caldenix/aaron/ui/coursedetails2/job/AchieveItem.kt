/*
 * Parsed from the task list response; the computed properties turn its string flags and score
 * letter into booleans and a level.
 */
package com.caldenix.aaron.ui.coursedetails2.job

import com.caldenix.aaron.utils.StringUtils

/**
 * One day's job in the score list: the day, its job and the user's own upload and score.
 * Defaults let missing fields parse as empty strings.
 */
data class AchieveItem(
        val id: String = "",
        val day: String = "",
        val name: String = "",
        val is_start: String = "",
        val cover: String? = "",
        val pick_status: String = "",
        val score_text: String = "",
        val task_comment_content: String? = "",
        val elegant_id: String = ""
) {
    /**
     * “1”是挑出来的作业
     */
    val isPick: Boolean
        get() = "1" == pick_status

    /**
     * “1”是已开课
     */
    val isStartJob: Boolean
        get() = "1" == is_start

    /**
     * 没有上传的作业
     */
    val isNotUpload: Boolean
        get() = StringUtils.isEmpty(elegant_id)

    /**
     * 得到等级, 0:A, 1:B, 2:C, 3:D, 4:未批阅
     */
    val level: Int
        get() {
            // The match is exact and case-sensitive: "B" gives 1, while "b", "A+" or an empty
            // string give 4, which isNotScore reads as not yet scored.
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
