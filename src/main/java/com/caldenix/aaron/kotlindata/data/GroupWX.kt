/*
 * Tree node holding a day and optional children; two nodes built from the same day stay unequal
 * because equality is by identity.
 */
package com.caldenix.aaron.kotlindata.data

import com.chad.library.adapter.base.entity.node.BaseNode
import com.caldenix.aaron.mode.GroupDay

data class GroupWX(
    val day: GroupDay,
    override val childNode: MutableList<BaseNode>? = null
) : BaseNode() {
    // Identity comparison
    override fun equals(other: Any?): Boolean {
        return other != null && other === this
    }
}
