package com.caldenix.aaron.ui.courselist

import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.mode.main.ControllerBean

/**
 * Answer of v6/school/hot_new_details: one page of courses plus the dance and degree filters the
 * list offers (the filters are read from the first page only).
 */
data class HotNewData(
    val items: List<ItemBean> = emptyList(),
    val dance: List<ControllerBean> = emptyList(),
    val degree: List<ControllerBean> = emptyList()
)
