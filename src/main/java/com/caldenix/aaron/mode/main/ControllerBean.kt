package com.caldenix.aaron.mode.main

/**
 * desc  : 筛选项 - 舞种 / 难度 (热门/最新课程列表的下拉筛选)
 *          <pre>
 *          id      筛选值, 请求时原样传回
 *          title   显示名称
 *          </pre>
 * select marks the entry chosen in the drop-down; it is set on the client only.
 */
data class ControllerBean(
    val id: String = "",
    val title: String = "",
    var select: Boolean = false
)
