/*
 * Category with nullable sub-entries; isArtificial defaults false, contents null.
 */
package com.caldenix.aaron.ui3.filter

data class FilterTitle(
        val id: String,
        val sub: List<FilterTitleSub>?,
        val title: String,
        val isArtificial:Boolean = false,
        val contents :List<ArtificialSchool>? = null
)
