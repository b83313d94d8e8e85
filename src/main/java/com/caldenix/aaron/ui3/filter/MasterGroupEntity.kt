/*
 * Holds one master group; a null schools list means no course section is built for it.
 */
package com.caldenix.aaron.ui3.filter

data class MasterGroupEntity(
        val cover: String,
        val dance: String,
        val description: String,
        val face: String,
        val nicheng: String,
        val schools: List<MasterSchool>?,
        val summary: String,
        val title: String,
        val uid: String
)
