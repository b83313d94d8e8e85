/*
 * One question page: optional texts, a required id and style, and its options.
 */
package com.caldenix.aaron.ui2.info

data class InfoData(
    val description: String? = "",
    val id: String,
    val items: List<InfoItem>,
    val show_style: String,
    val title: String? = ""
)
