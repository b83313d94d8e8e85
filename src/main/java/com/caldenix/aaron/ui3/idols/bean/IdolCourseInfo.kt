/*
 * Holds the data for one course page, with images, items, comments, an optional last-played entry
 * and titles, and turns the count and the last-played video into display text.
 */
package com.caldenix.aaron.ui3.idols.bean

import com.caldenix.aaron.mode.CommentBean

data class IdolCourseInfo(val images: List<String>?, val items: List<IdolCourseDetails>?
, val comments: List<CommentBean>?, val latest: IdolLatest?, val longTitle: String?, val title: String,
val total: Int, val school_count: Int = 0, val type: String) {
    companion object {
        val course = "school"
        val image = "image"
        val comment = "comment"
    }
    /**
     * Uses school_count, which defaults to 0 when omitted, and not total.
     */
    fun getTotalTitle(): String {
        return "共" + school_count + "套课程"
    }
    fun showHistory(): Boolean {
        return latest != null
    }
    fun getHistoryTitle(): String {
        return "继续播放：${latest?.video_title}"
    }
}
