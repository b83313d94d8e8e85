/*
 * One item of an ArtificialEntity, with helpers that format its fields for display.
 */
package com.caldenix.aaron.ui3.filter

import com.caldenix.aaron.ext.countLimit
import com.caldenix.aaron.mode.UserEntity

data class ArtificialSchool(
    val content_id: String,
    val cover: String,
    val id: String,
    val title: String,
    val hit: String?,
    val type: String,
    val user: UserEntity?
){
    fun isSchool(): Boolean {
        return type == "school"
    }

    fun hitCount(): String {
        // A null hit gives "1人"; otherwise the result of countLimit is followed by "人".
        return (hit?.countLimit() ?: "1") + "人"
    }

    fun userName(): String {
        // A null user or nicheng yields a single space.
        return user?.nicheng ?: " "
    }

}
