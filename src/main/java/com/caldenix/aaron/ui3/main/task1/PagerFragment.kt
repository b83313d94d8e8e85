/*
 * One lazily built pager page that shows ads for a single TitleItem filter in a two-column grid
 * with a sticky header. lazyInit reads the filter, then creates the adapter with the page's
 * Task1Sticky view model. It hooks the header to that adapter, to the view model's updates and to
 * the recycler view, and then shows a loading state. Create pages with instance() so the filter
 * argument is present.
 */
package com.caldenix.aaron.ui3.main.task1

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui3.base.ViewPager2FragmentLazy

class PagerFragment : ViewPager2FragmentLazy(R.layout.task1_fragment_page2) {

    override fun lazyInit() {
        // A page created without instance() falls back to TitleItem("0", "").
        val titleItem = arguments?.getParcelable<TitleItem>("filterTitle") ?: TitleItem("0", "")
        val mSticky = ViewModelProvider(this).get(Task1Sticky::class.java)
        val recyclerView = view?.findViewById<RecyclerView>(R.id.task1RecycleView)
        // With no item animator, the notifyItemChanged call below redraws the sticky row without a
        // change animation.
        recyclerView?.itemAnimator = null
        recyclerView?.layoutManager = FixGridLayoutManager(context, 2)
        val headView = view?.findViewById<Task1StickyHeadView>(R.id.task1StickyHeadView)

        val mAdapter = Task1PageAdapter(titleItem, mSticky)
        headView?.apply {
            attachAdapter(mAdapter)
            mSticky.attachTitle(this@PagerFragment) { ad ->
                notifyVM(ad)
                // The sticky row is refreshed only when its position is greater than zero, so
                // position 0 is never re-bound here.
                if (mAdapter.stickyPosition > 0) {
                    mAdapter.notifyItemChanged(mAdapter.stickyPosition)
                }
            }
            attachRecyclerView(recyclerView)
        }
        recyclerView?.adapter = mAdapter
        mAdapter.statusView?.showLoading("   ")
    }

    companion object {
        fun instance(filterTitle: TitleItem): PagerFragment {
            return PagerFragment().let {
                Bundle().run {
                    putParcelable("filterTitle", filterTitle)
                    it.arguments = this
                }
                it
            }
        }
    }
}
