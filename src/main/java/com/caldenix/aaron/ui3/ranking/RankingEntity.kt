/*
 * Holds one ranking: its title, cover, update time and entries.
 */
package com.caldenix.aaron.ui3.ranking

data class RankingEntity(
    val key: String?,
    val cover: String?,
    val items: List<RankingItemEntity>?,
    val title: String,
    val update_time: String
)
