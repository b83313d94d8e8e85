/*
 * Top-level payload of the egg school response: a header cover plus the list entries.
 */
package com.caldenix.aaron.ui2.school

data class EggEntity(
        val cover: String,
        val items: List<EggEntityItem>
)
