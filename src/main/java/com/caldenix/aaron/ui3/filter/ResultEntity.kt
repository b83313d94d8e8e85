/*
 * Holds an optional list of master groups together with a pages string.
 */
package com.caldenix.aaron.ui3.filter

data class ResultEntity(
    val items: List<MasterGroupEntity>?,
    val pages: String
)
