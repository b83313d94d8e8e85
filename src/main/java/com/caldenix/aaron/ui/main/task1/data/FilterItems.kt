/*
 * One selectable filter option; isSelect sits outside the data-class equality.
 */
package com.caldenix.aaron.ui.main.task1.data

data class FilterItems(val id: String ="", val type: String ="", val title: String ="") {
    var isSelect = false
}
