/*
 * Returns the CourseDetailsActivity a Context is, or directly wraps through one ContextWrapper
 * layer. Deeper wrapping gives null.
 */
package com.caldenix.aaron.ui.coursedetails2

import android.content.Context
import android.content.ContextWrapper

/**
 * 从 Context 中取出 CourseDetailsActivity，取不到时返回 null
 */
fun Context.schoolActivity(): CourseDetailsActivity? {
    return when {
        this is CourseDetailsActivity -> this
        this is ContextWrapper && this.baseContext is CourseDetailsActivity -> this.baseContext as CourseDetailsActivity
        else -> null
    }
}
