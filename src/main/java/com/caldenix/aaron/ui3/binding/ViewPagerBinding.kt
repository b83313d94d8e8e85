/*
 * Data-binding adapters that set a ViewPager2's adapter and offscreen page limit from layout
 * attributes, and link a SlidingTabLayout2 to a pager using the titles in a ViewPager2VM. The two
 * tab-linking adapters run the same logic under different attribute names. Both attributes must be
 * non-null, and linking needs the pager's adapter already set. When the adapter is missing, they
 * wait 500 ms in a launchUI coroutine and check once more.
 */
package com.caldenix.aaron.ui3.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SlidingTabLayout2
import com.caldenix.utils.kt.launchUI
import kotlinx.coroutines.delay

@BindingAdapter("adapterPager2")
fun bindViewPager2(viewPager: ViewPager2, adapter:RecyclerView.Adapter<*>?){
    viewPager.adapter = adapter
}


@BindingAdapter("adapterPager2Limit")
fun bindViewPager2Limit(viewPager: ViewPager2, limit: Int){
    viewPager.offscreenPageLimit = limit
}

@BindingAdapter(value = ["viewPager2","viewPager2Title"])
fun bindTabLayoutPager2(tabLayout: SlidingTabLayout2, viewPager2: ViewPager2?, viewPager2Title: ViewPager2VM?){
    if(viewPager2 == null||viewPager2Title == null) return
    if (viewPager2?.adapter == null) {
        // The pager's adapter may not be bound yet; try once more after a short delay
        launchUI {
            delay(500)
            // If the adapter is still null after the wait, the tab layout stays unlinked, so each
            // call invokes setViewPager at most once.
            if (viewPager2?.adapter == null) {
            } else {
                tabLayout.setViewPager(viewPager2,viewPager2Title.tabTitle.toTypedArray())
            }
        }
    } else {
        tabLayout.setViewPager(viewPager2,viewPager2Title.tabTitle.toTypedArray())
    }
}

@BindingAdapter(value = ["viewPager2task1","viewPager2TitleTask1"])
fun bindTabLayoutTask(tabLayout: SlidingTabLayout2, viewPager2Task1: ViewPager2?, viewPager2TitleTask1: ViewPager2VM?){
    if(viewPager2Task1 == null||viewPager2TitleTask1 == null) return
    if (viewPager2Task1?.adapter == null) {
        // The pager's adapter may not be bound yet; try once more after a short delay
        launchUI {
            delay(500)
            if (viewPager2Task1?.adapter == null) {
            } else {
                tabLayout.setViewPager(viewPager2Task1,viewPager2TitleTask1.tabTitle.toTypedArray())
            }
        }
    } else {
        tabLayout.setViewPager(viewPager2Task1,viewPager2TitleTask1.tabTitle.toTypedArray())
    }
}
