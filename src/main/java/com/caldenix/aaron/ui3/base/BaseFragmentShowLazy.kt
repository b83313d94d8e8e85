/*
 * Lazily loads a fragment that is shown and hidden rather than replaced, calling lazyLoad at most
 * once per created view and onReShowUI on each later reshow.
 */
package com.caldenix.aaron.ui3.base

import android.os.Bundle
import android.view.View

/**
 * 仅限于使用切换fragment来代替activity触发的onResume
 */
@Suppress("LeakingThis")
@Deprecated("androidX过期了")
abstract class BaseFragmentShowLazy(layout: Int) : BaseFragment(layout) {

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isInit stops the callbacks before the view exists; after a hidden-to-shown change,
        // onLazyLoad does nothing if already loaded, but onReShowUI still runs.
        if (isInit && !hidden) {
            onLazyLoad()
            onReShowUI()
        }
    }

    private var isInit = false

    var isLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isInit = true
        if (!isHidden) {
            onLazyLoad()
        }
    }

    override fun onDestroyView() {
        // Both flags are reset so a recreated view loads again.
        isInit = false
        isLoaded = false
        super.onDestroyView()
    }



    open fun onLazyLoad() {
        if (!isLoaded) {
            isLoaded = true
            lazyLoad()
        }
    }

    abstract fun lazyLoad()


    /**
     * 退出后重新再显示
     */
    open fun onReShowUI() {

    }
}
