/*
 * Hosts the VIP home screen: it creates the adapter, binds it to a two-column grid and routes both
 * pull-to-refresh and the reload action to loadApi. A scroll listener shows or hides the toolbar
 * depending on how far the first item has scrolled. Resume, pause, stop and tab selection are
 * passed on to the adapter's video controls. Changes to the observed user refresh only the user
 * block.
 */
package com.caldenix.aaron.ui.vip.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import com.caldenix.aaron.R
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseFragment
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.view.TiaoPullRefresh
import com.caldenix.aaron.view.TiaoPullRefresh2

class TaskVipFragment : BaseFragment() {

    lateinit var adapter: TaskVipAdapter


    override fun initUI(rootView: View) {

        showContent(false)

        val refresh2 = requireView().findViewById<TiaoPullRefresh2>(R.id.refreshVip)
        adapter = TaskVipAdapter(refresh2, this, "会员专区")

        val layoutManager = GridLayoutManager(context, 2)
        val refVip = requireView().findViewById<RecyclerView>(R.id.vipRecyclerView)
        adapter.bindRecyclerView(refVip, layoutManager)

        requireView().findViewById<TiaoPullRefresh2>(R.id.refreshVip).setTiaoRefreshListener(object : TiaoPullRefresh.TiaoRefreshListener {
            override fun onRefresh() {
                adapter.loadApi()
            }
        })


        // Toolbar threshold equal to three quarters of a 16:9 height at screen width; for a width
        // of 1080 it is 1080 × 0.5625 × 0.75 = 455.6, truncated to 455.
        val videoHeight = (DisplayUtils.width * 0.5625f * 0.75f).toInt()
        requireView().findViewById<RecyclerView>(R.id.vipRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val scrollY1 = recyclerView.computeVerticalScrollOffset()
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Alpha is updated only while position 0 is the first visible item; once it
                // scrolls away the toolbar keeps its last alpha.
                if (findFirstVisibleItemPosition == 0) {
                    if (scrollY1 > videoHeight) {
                        requireView().findViewById<FrameLayout>(R.id.vipToolbar).alpha = 1f
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.vipToolbar).alpha = 0f
                    }
                }
            }
        })

        adapter.loadApi()
        userStorage.liveUser.observer(this) { user ->
            if (isPrepare) {
                if (adapter.itemCount > 3) {
                    adapter.notifyUser()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        adapter?.onPause()
    }

    override fun onStop() {
        // The video is stopped before the base class handles onStop.
        adapter?.onStopVideo()
        super.onStop()
    }

    fun selectCurrentVip(isCurrent: Boolean) {
        if (isPrepare) {
            // When the tab is selected it records a tracking event and tries to restart the video,
            // which still needs the first item to be attached; when deselected the video is
            // stopped.
            if (isCurrent) {
                Track.vipTaskOpen()
                adapter.reStartVideo()
            } else {
                adapter.onStopVideo()
            }
        }
    }

    override fun onReloadClicked() {
        adapter.loadApi()
    }

    override fun initContentView(): Int {
        return R.layout.task_vip
    }

    override fun initData() {

    }

}
