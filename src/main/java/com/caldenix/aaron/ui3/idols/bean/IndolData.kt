/*
 * Wraps exactly one IdolInfo in the required, non-null field info.
 */
package com.caldenix.aaron.ui3.idols.bean

data class IndolData(
    val info: IdolInfo
)
