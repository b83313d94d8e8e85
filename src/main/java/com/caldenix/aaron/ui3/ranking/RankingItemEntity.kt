/*
 * One ranked entry, with a display hit count and a numeric trend level.
 */
package com.caldenix.aaron.ui3.ranking

import com.caldenix.aaron.ext.countLimit

data class RankingItemEntity(
    val id: String,
    val title: String,
    val cover: String,
    val free: String,
    val label: String,
    val rank: Int,
    val hit: String?
) {
    val hits: String
        get() = hit?.countLimit() ?: "0"

    /**
     * Maps up, down, keep and new to 0 to 3; any other label gives 4.
     */
    fun level() = when (label) {
        "up" -> 0
        "down" -> 1
        "keep" -> 2
        "new" -> 3
        else -> 4
    }
}
