/*
 * Sub-entry listed under a FilterTitle; every field is a mutable var.
 */
package com.caldenix.aaron.ui3.filter

data class FilterTitleSub(
        var id: String,
        var sort: String,
        var title: String,
        var vice_title: String
)
