/*
 * Builds a two-page pager of CollectFragment instances that differ only in their "type" argument,
 * and ties the tab strip to it. The layout comes from the view binding made in isBindingState, not
 * from a layout id, so initContentView returns 0. initUiAndListener reads binding, so it must run
 * after isBindingState has set it.
 */
package com.caldenix.aaron.ui.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.caldenix.aaron.adapter.ViewPagerAdapter
import com.caldenix.aaron.databinding.ActivityCollectBinding
import com.caldenix.aaron.ui.base.BaseActivity

/**
 * My collection: two CollectFragment tabs, courses ("school") and works ("elegant"), both
 * loading user/collection_list.
 */
class CollectActivity : BaseActivity() {

    companion object {
        /**
         * A null context is ignored, so a caller holding a context that may be gone needs no check
         * of its own.
         */
        fun start(ctx: Context?) {
            ctx?.apply {
                startActivity(Intent(this, CollectActivity::class.java))
            }
        }
    }

    private lateinit var binding: ActivityCollectBinding

    override fun initContentView(): Int = 0

    override fun isBindingState(): Boolean {
        binding = ActivityCollectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return true
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        binding.navBar.setConterTitleTxt("我的收藏")
        binding.navBar.setLeftBtnClick { finish() }
        // Fragments and titles are added in matching order, so index 0 is the course page under
        // the first title and index 1 the works page under the second.
        val fragments = ArrayList<Fragment>()
        fragments.add(collectFragment("school"))
        fragments.add(collectFragment("elegant"))
        val titles = arrayListOf("课程", "作品")
        val pagerAdapter = ViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        pagerAdapter.addItems(fragments, titles)
        // Attached after the adapter has been filled, so the strip sees both pages when it is tied
        // to the pager.
        binding.smartTab.setViewPager(binding.viewPager)
    }

    /**
     * The fragment reads its list kind from the "type" argument, which is set here before the
     * fragment reaches the pager.
     */
    private fun collectFragment(type: String): CollectFragment {
        val fragment = CollectFragment()
        fragment.arguments = Bundle().apply { putString("type", type) }
        return fragment
    }
}
