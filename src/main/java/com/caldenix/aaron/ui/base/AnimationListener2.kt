/*
 * Wraps Animation.AnimationListener so callers pass just an end action, run from onAnimationEnd;
 * start and repeat do nothing.
 */
package com.caldenix.aaron.ui.base

import android.view.animation.Animation

open class AnimationListener2(val event: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        event()
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
