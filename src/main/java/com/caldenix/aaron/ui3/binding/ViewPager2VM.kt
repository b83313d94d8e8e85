/*
 * Holds the tab titles that the tab binding adapters pass to SlidingTabLayout2.
 */
package com.caldenix.aaron.ui3.binding

data class ViewPager2VM(
    val tabTitle:List<String>
)
