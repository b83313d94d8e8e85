/*
 * Pairs a title item with the list of ads that belong to it, as one event value.
 */
package com.caldenix.aaron.ui3.main.task1

import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.mode.main.TitleItem

data class MaxBannerEvent(
    val titleItem: TitleItem,
    val list: List<ADBean>
)
