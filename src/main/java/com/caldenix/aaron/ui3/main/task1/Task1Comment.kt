/*
 * Comment data with display helpers that fill in defaults when values are missing. A missing user
 * name gives an empty string, and missing counts read as "1". A missing school user is labelled
 * "老师". goneTag() is true when tags is null or empty.
 */
package com.caldenix.aaron.ui3.main.task1

import com.caldenix.aaron.ext.countLimit
import com.caldenix.aaron.mode.User

data class Task1Comment(
    val details: String?,
    val like_count: String?,
    val school: Task1CommentSchool?,
    val sid: String,
    val tags: List<String>?,
    val uid: String,
    val user: User?
) {
    val userName: String
        get() = user?.nicheng ?: ""

    /**
     * For example, a null like_count gives "1人".
     */
    val hits: String
        get() = (like_count?.countLimit() ?: "1") + "人"

    val schoolHits: String
        get() = (school?.user?.nicheng ?: "老师") + "  |  " + (school?.hit?.countLimit()
            ?: "1") + "人已学"

    fun schoolTitle(): String? {
        return school?.title
    }

    fun schoolCover(): String? {
        return school?.cover
    }

    fun goneTag() =
        tags == null || tags.isEmpty()
}
