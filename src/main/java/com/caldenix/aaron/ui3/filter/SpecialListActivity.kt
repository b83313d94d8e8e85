/*
 * Shows specials in a tabbed pager with one SpecialPageFragment per title. onCreate reads an
 * optional title ID, attaches SpecialTitleVM's state view and data callback, then calls attachApi.
 * Each delivered title list fills the adapter and tab labels, then the pager jumps to the
 * requested title.
 */
package com.caldenix.aaron.ui3.filter

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivitySpecialListBinding
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.aaron.ui3.base.ViewPager2Adapter
import com.caldenix.aaron.ui3.binding.ViewPager2VM
import com.caldenix.utils.kt.launchUI

import kotlinx.coroutines.Job

class SpecialListActivity : BaseActivityBinding<ActivitySpecialListBinding>() {

  /**
   * Empty unless the intent supplies titleID. If no title's id equals it, the page is left
   * unchanged.
   */
  var selectTitleID: String = ""

  val adapter by lazy {
    ViewPager2Adapter<TitleItem>(supportFragmentManager, lifecycle) { titleItem ->
      SpecialPageFragment.instance(titleItem)
    }
  }

  override fun bindLayout(): Int = R.layout.activity_special_list

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    selectTitleID = intent?.getStringExtra("titleID") ?: ""
    binding.activity = this
    val vm = ViewModelProvider(this)[SpecialTitleVM::class.java]
    vm.attachStateView(this, binding.statusView)
    vm.attachData(this) { titleList ->
      adapter.setData(titleList)
      binding.tabList = ViewPager2VM(titleList.map { it.title })
      selectDefaultTitle(titleList)
    }
    vm.attachApi()
  }

  /**
   * Runs inside launchUI and jumps, without animation, to the first index whose id equals
   * selectTitleID.
   */
  fun selectDefaultTitle(titleList: List<TitleItem>): Job = launchUI {
    titleList.forEachIndexed { index, item ->
      if (item.id == selectTitleID) {
        binding.viewPager.setCurrentItem(index, false)
        // Stopping at the first match keeps duplicate ids from moving the pager again.
        return@launchUI
      }
    }
  }

  fun search() {
    RouterApp.search()
  }

  override fun onDestroy() {
    selectTitleID = ""
    super.onDestroy()
  }
}
