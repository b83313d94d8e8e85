/*
 * A titled group of filter options whose multiple flag picks single or multi selection.
 */
package com.caldenix.aaron.ui.main.task1.data

data class SchoolFilter(
    val filter_items: List<FilterItems>?,
    val multiple: String = "",
    val type: String = "",
    val title: String = ""
) {
    val isMutiSelect: Boolean// multiple 为 "1" 时多选，否则单选
        get() = "1" == multiple
}
