/*
 * One entry in the egg school list, with every field held as text.
 */
package com.caldenix.aaron.ui2.school

data class EggEntityItem(
        val cover: String,
        val id: String,
        val inserttime: String,
        val length: String,
        val title: String
)
