package com.caldenix.aaron.kotlindata.data

import com.chad.library.adapter.base.entity.node.BaseNode
import com.caldenix.aaron.mode.GroupDay

data class GroupZY(
    val day: GroupDay,
    override val childNode: MutableList<BaseNode>? = null
) : BaseNode() {
    /**
     * Default text, kept unless the day supplies a non-empty task_title.
     */
    var title = "课后作业\n拍一段视频让老师指点一下"

    // The day's own task title replaces the default one when present
    init {
        day.task_title?.let {
            if (it.isNotEmpty()) title = it
        }
    }

    // Identity comparison
    override fun equals(other: Any?): Boolean {
        // Keeps each homework node distinct even when day and title match.
        return other != null && other === this
    }
}
