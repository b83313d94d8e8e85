/*
 * A titled group whose list of ArtificialSchool items may be null.
 */
package com.caldenix.aaron.ui3.filter

data class ArtificialEntity(
    val contents: List<ArtificialSchool>?,
    val id: String,
    val title: String
)
