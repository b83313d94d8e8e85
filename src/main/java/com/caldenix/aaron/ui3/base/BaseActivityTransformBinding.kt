/*
 * Adds enter and exit animations to a binding activity: a fade is requested before the layout is
 * bound, contentView slides in once loadData has run, and finish waits for a slide-out before the
 * activity really closes.
 */
package com.caldenix.aaron.ui3.base

import android.view.View
import android.view.animation.AnimationUtils
import com.caldenix.aaron.R
import com.caldenix.utils.kt.launchUI
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.delay

abstract class BaseActivityTransformBinding<T : ViewDataBinding> : BaseActivityBinding<T>() {

    override fun isBindingState(): Boolean {
        overridePendingTransition(R.anim.in_from_fade, 0)
        return super.isBindingState()
    }

    override fun loadData() {
        super.loadData()
        showUI()

    }

    private fun showUI() {
        contentView().startAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_down))
    }


    abstract fun contentView(): View


    /**
     * Returns at once; super.finish runs about 200 ms later inside launchUI, and fillAfter keeps
     * the view at its end position so it does not jump back during the wait.
     */
    override fun finish() {
        launchUI {
            val animation = AnimationUtils.loadAnimation(context, R.anim.out_from_down)
            animation.fillAfter = true
            contentView().startAnimation(animation)
            delay(200)
            super.finish()
            overridePendingTransition(0, R.anim.out_from_fade)
        }

    }

}
