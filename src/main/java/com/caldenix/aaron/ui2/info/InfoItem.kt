/*
 * One selectable option; selectState is declared in the body, so equals ignores it.
 */
package com.caldenix.aaron.ui2.info

data class InfoItem(
    val description: String = "",
    val icon: String? = "",
    val id: String,
    val title: String = ""
) {
    var selectState = false
}
