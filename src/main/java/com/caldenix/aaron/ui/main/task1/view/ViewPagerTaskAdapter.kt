/*
 * Supplies ViewPager pages from a list of TitleItem, choosing a fragment type by each item's id.
 * Fragments made in getItem are kept in a SparseArray by position, so onPageSelected can forward
 * selection to them. getItemPosition returns POSITION_NONE, so setData and clearData rebuild every
 * page after notifyDataSetChanged.
 */
package com.caldenix.aaron.ui.main.task1.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import android.util.SparseArray
import android.view.ViewGroup

import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui.base.BaseFragment
import com.caldenix.aaron.ui.base.SupportOldFragment
import com.caldenix.aaron.ui.main.task1.Task1ElitesFragment
import com.caldenix.aaron.ui.main.task1.Task1TabFragment
import com.caldenix.aaron.ui.mdt.MdtFragment

class ViewPagerTaskAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    private val listTitle: ArrayList<TitleItem> = arrayListOf()

    /**
     * Maps position to the fragment created by getItem; slots may hold null after destroyItem.
     */
    private val fragmentList = SparseArray<BaseFragment>()

    fun setData(title: List<TitleItem>) {
        listTitle.clear()
        // Cached fragments are dropped along with the titles, since every page is rebuilt.
        fragmentList.clear()
        listTitle.addAll(title)
        notifyDataSetChanged()
    }

    fun onTabOnClickEvent(position: Int) {
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        if (fragmentList.size() > position) {
            // The slot is set to null rather than removed, so indexOfKey still finds it and
            // onPageSelected's null-safe call skips it.
            fragmentList.put(position, null)
        }
    }


    override fun getItem(position: Int): Fragment {
        val title = listTitle[position]// 导航标题
        val fragment = getTabFragment(title)
        fragmentList.put(position, fragment)
        return fragment
    }

    fun onPageSelected(position: Int, isRefresh: Boolean) {
        // Positions that getItem never created are skipped.
        if (fragmentList.indexOfKey(position) >= 0) {
            val fragment = fragmentList[position]
            fragment?.task1OnPageSelected(isRefresh)
        }
    }

    fun getElitesPosition(): Int {
        // Stays -1 when no item matches; with duplicates, the last matching index wins because the
        // whole list is scanned.
        var position = -1
        listTitle.forEachIndexed { index, titleItem ->
            if (titleItem.id == "134") {
                position = index
            }
        }
        return position
    }

    override fun getPageTitle(position: Int): CharSequence {
        val titleItem = listTitle[position]
        // For id "134" the tab label is a run of spaces instead of the item's title.
        return if (titleItem.id == "134") {
            "      "
        } else {
            titleItem.title
        }
    }


    override fun getCount(): Int {
        return listTitle.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes ViewPager destroy and recreate every page on notifyDataSetChanged.
        return POSITION_NONE
    }


    fun clearData() {
        // When the list is already empty, the notify is skipped.
        if (listTitle.isNotEmpty()) {
            listTitle.clear()
            fragmentList.clear()
            notifyDataSetChanged()
        }
    }

    // Loaded by name; falls back to SupportOldFragment when the live module is absent
    private val liveFragment: BaseFragment by lazy {
        // Being lazy, one instance is created and returned for every "128" page this adapter
        // builds; newInstance needs a public no-argument constructor.
        try {
            Class.forName("com.live.tiao.live.LiveFragment").newInstance() as BaseFragment
        } catch (e: Exception) {
            e.printStackTrace()
            SupportOldFragment()
        }
    }

    private fun getTabFragment(title: TitleItem): BaseFragment {
        // "110" gets a new MdtFragment on each call; unmatched ids go to
        // Task1TabFragment.getTabFragment.
        return when (title.id) {
            "110" -> MdtFragment()
            "134" -> {
                Task1ElitesFragment.getFragment(title)
            }
            "128" -> liveFragment
            else -> Task1TabFragment.getTabFragment(title)
        }
    }
}
