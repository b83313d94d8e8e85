/*
 * Left-column payload of special entries and category types, each nullable.
 */
package com.caldenix.aaron.ui3.filter

data class LeftTitleEntity(
        val specials: List<ArtificialEntity>?,
        val types: List<FilterTitle>?
)
