/*
 * Shows the user's courses under a two-tab bar. Switching tabs flips myAddShow, a data-binding
 * flag the layout reads to choose which list is visible. Both adapters are created lazily and are
 * reachable from the layout through binding.activity.
 */
package com.caldenix.aaron.ui3.my

import android.os.Bundle
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityMyCourseBinding
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.aaron.ui3.base.TabEntity

class MyCourseActivity : BaseActivityBinding<ActivityMyCourseBinding>() {

    override fun bindLayout(): Int {
        return R.layout.activity_my_course
    }

    /**
     * Lazy, so the adapter and the request setup in its init are only created when it is first
     * accessed.
     */
    val adapterBuy: MyBuyAdapter by lazy {
        MyBuyAdapter()
    }

    val adapterAdd: MyAddCourseAdapter by lazy {
        MyAddCourseAdapter()
    }

    var myAddShow:Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts as true, matching the first tab, which is selected by default.
        binding.myAddShow = myAddShow
        binding.activity = this
        var list: ArrayList<CustomTabEntity> = arrayListOf(
                            TabEntity("我的添加"),
                            TabEntity("我的购买"))
        binding.tabLayout.setTabData(list)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab 0 sets the flag to true and tab 1 sets it to false.
                binding.myAddShow = position == 0
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }
}
