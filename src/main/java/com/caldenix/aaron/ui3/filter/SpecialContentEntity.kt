/*
 * Describes one item in a special's content list, where type "school" marks a course and anything
 * else a work; the label and the author name are derived from these raw fields. A missing user
 * gives a single space as the name.
 */
package com.caldenix.aaron.ui3.filter

data class SpecialContentEntity(
    val content_id: String,
    val cover: String,
    val id: String,
    val title: String,
    val type: String, //school elegant
    val user: SpecialUser?
) {
    fun isSchool(): Boolean {
        return "school" == type
    }

    fun typeName(): String {
        return if (isSchool()) "课程" else "作品"
    }

    fun userName(): String {
        return user?.nicheng ?: " "
    }
}
