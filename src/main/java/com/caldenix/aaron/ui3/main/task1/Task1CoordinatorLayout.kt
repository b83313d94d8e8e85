/*
 * Declares a class built from a Context and optional attribute set that implements
 * CoordinatorLayout.AttachedBehavior, so it supplies its Behavior through getBehavior.
 */
package com.caldenix.aaron.ui3.main.task1

import android.content.Context
import android.util.AttributeSet

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Task1的布局控件
 */
class Task1CoordinatorLayout constructor(context: Context, attrs: AttributeSet?) : CoordinatorLayout.AttachedBehavior {

    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        TODO("Not yet implemented")
    }


}
