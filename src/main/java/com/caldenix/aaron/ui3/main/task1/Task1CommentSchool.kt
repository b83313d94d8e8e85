/*
 * Course data attached to a comment: cover, hit count, title and author.
 */
package com.caldenix.aaron.ui3.main.task1

import com.caldenix.aaron.mode.User

data class Task1CommentSchool(
    val cover: String,
    val hit: String,
    val id: String,
    val title: String?,
    val uid: String,
    val user: User?
)
