/*
 * Generic response wrapper: a nullable item list, plus message and status defaulting to empty text
 * and zero.
 */
package com.caldenix.aaron.kotlindata

data class BaseEntity<T>(
    val data: List<T>?,
    val message: String = "",
    val status: Int = 0,
)
