/*
 * Holds a user's face, nicheng and uid, all required non-null strings.
 */
package com.caldenix.aaron.ui3.idols.bean

data class IdolUser(
    val face: String,
    val nicheng: String,
    val uid: String
)
