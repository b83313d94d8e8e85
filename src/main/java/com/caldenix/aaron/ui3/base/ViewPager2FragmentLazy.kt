/*
 * Calls lazyInit on the first onResume while not hidden, once per created view.
 */
package com.caldenix.aaron.ui3.base

import com.caldenix.utils.kt._i

abstract class ViewPager2FragmentLazy(layout: Int) : BaseFragment(layout) {

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyInit()
            _i("ViewPager2FragmentLazy", "lazyInit:!")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so lazyInit runs again after the view is recreated.
        isLoaded = false
    }

    private var isLoaded = false
    abstract fun lazyInit()
}
