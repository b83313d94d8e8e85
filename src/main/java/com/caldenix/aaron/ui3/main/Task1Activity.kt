/*
 * Opens one home channel as its own screen. It reads the title and id extras and sets up the nav
 * bar. It builds a two-column grid whose Task1PageAdapter gets a TitleItem and the activity-scoped
 * Task1Sticky. The sticky head view is wired to that adapter, to the Task1Sticky updates and to
 * the list. A loading status is shown until the adapter has data.
 */
package com.caldenix.aaron.ui3.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityTask1Binding
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.aaron.ui3.main.task1.FixGridLayoutManager
import com.caldenix.aaron.ui3.main.task1.Task1PageAdapter
import com.caldenix.aaron.ui3.main.task1.Task1Sticky

/**
 * One home channel on its own page (extras "title" and "titleID"), with the same blocks and
 * sticky head as a tab page of the home screen.
 */
class Task1Activity : BaseActivityBinding<ActivityTask1Binding>() {

    override fun bindLayout(): Int = R.layout.activity_task1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent?.getStringExtra("title") ?: ""
        // A missing title becomes an empty string, and a missing titleID becomes "0".
        val titleID = intent?.getStringExtra("titleID") ?: "0"
        binding.activity = this
        binding.navBar.setConterTitleTxt(title)
        binding.navBar.setLeftBtnClick { finish() }

        // One ViewModel instance, kept across configuration changes, goes both to the adapter and
        // to the sticky head's update callback below.
        val mSticky = ViewModelProvider(this).get(Task1Sticky::class.java)
        val recyclerView = binding.recyclerView
        // Item animations are off, so updating the sticky row does not flash.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = FixGridLayoutManager(this, 2)
        val mAdapter = Task1PageAdapter(TitleItem(titleID, title), mSticky)
        binding.task1StickyHeadView.apply {
            attachAdapter(mAdapter)
            mSticky.attachTitle(this@Task1Activity) { ad ->
                notifyVM(ad)
                // Each update from Task1Sticky refreshes the floating head and redraws the sticky
                // row inside the list; a stickyPosition of 0 or less is not redrawn.
                if (mAdapter.stickyPosition > 0) {
                    mAdapter.notifyItemChanged(mAdapter.stickyPosition)
                }
            }
            attachRecyclerView(recyclerView)
        }
        binding.adapter = mAdapter
        // If the adapter has no statusView, nothing is shown.
        mAdapter.statusView?.showLoading("   ")
    }
}
