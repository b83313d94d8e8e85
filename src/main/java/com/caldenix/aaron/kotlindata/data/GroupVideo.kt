/*
 * Tree node pairing a day with a video record; data-class equality compares videoDao, day and
 * childNode.
 */
package com.caldenix.aaron.kotlindata.data

import com.chad.library.adapter.base.entity.node.BaseNode
import com.caldenix.aaron.mode.GroupDay
import com.caldenix.aaron.mode.dao.VideoDao

data class GroupVideo(
    val videoDao: VideoDao = VideoDao(),
    val day: GroupDay,
    override val childNode: MutableList<BaseNode>? = null
) : BaseNode() {
}
