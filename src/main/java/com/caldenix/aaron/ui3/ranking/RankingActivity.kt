/*
 * Shows rankings as tabbed ViewPager2 pages. onCreate registers the page listener and then calls
 * refreshUI on the pager adapter, which is built with this activity. attachViewPager2 takes the
 * ranking list and fills entityList, the tabs and the cover image, then jumps to the page named by
 * the title extra. After that, each selected page sets rankingImage to its ranking's cover and
 * records the ranking title.
 */
package com.caldenix.aaron.ui3.ranking

import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.viewpager2.widget.ViewPager2

import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityRankingBinding
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.aaron.ui3.binding.ViewPager2VM
import com.caldenix.utils.kt._i

class RankingActivity : BaseActivityBinding<ActivityRankingBinding>() {
    /**
     * Names the ranking to open first; it is empty when the extra is absent.
     */
    val titleStr: String by lazy {
        intent?.getStringExtra("title") ?: ""
    }

    val pageAdapter = RankingPagerAdapter(this)

    val rankingImage = ObservableField<String?>("")

    val entityList = ArrayList<RankingEntity>()

    override fun bindLayout(): Int = R.layout.activity_ranking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.activity = this
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Skips positions that entityList does not cover yet, such as a selection fired
                // while the list is still empty.
                if (entityList.size>position){
                    rankingImage.set(entityList[position].cover)
                    Track3.action5(entityList[position].title)
                }
                _i("onPageSelected=$position  entityList=${entityList.size}")

            }
        })
        pageAdapter.refreshUI()
    }


    fun attachViewPager2(entity: List<RankingEntity>) {
        _i("attachViewPager2=${entity.size}")
        // Clears first so that a repeated call replaces the list instead of appending to it.
        entityList.clear()
        entityList.addAll(entity)
        binding.tabList = entity.map { it.title }.run { ViewPager2VM(this) }

        // Sets the first cover here so the image is filled even if no page-change callback
        // follows.
        if (entityList.isNotEmpty()){
            rankingImage.set(entityList[0].cover)

        }

        entity.lastOrNull {
            it.title == titleStr
        }?.let {
            entity.indexOf(it).apply {
                // Index 0 is already the default page, so only a later match needs a jump. With no
                // animation the pager goes straight there; a title matching the third ranking
                // jumps to index 2.
                if (this > 0) {
                    binding.viewPager2.setCurrentItem(this, false)
                }
            }
        }
    }

}
