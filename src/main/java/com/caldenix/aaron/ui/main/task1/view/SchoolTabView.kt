/*
 * Hosts one school tab as a plain view rather than a fragment: it inflates its layout, hooks a
 * RecyclerView to SchoolListAdapter, and wires pull-to-refresh and the sticky filter header to the
 * same list. Every reload goes through startPost, which cancels earlier subscriptions, resets
 * paging and asks the adapter for the first page. refreshOnce does the first load with the loading
 * state, and refreshFragment handles later taps. onDestroyView clears loadOnceInit, so the next
 * refreshOnce loads again.
 */
package com.caldenix.aaron.ui.main.task1.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.caldenix.aaron.R
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.view.TiaoPullRefresh
import com.caldenix.aaron.view.TiaoPullRefresh2

class SchoolTabView(val context: Context, val title: TitleItem) : BaseTabView() {

    /**
     * Inflated with no parent; addRootView supplies the layout params when the view is attached.
     */
    val view: View = LayoutInflater.from(context).inflate(R.layout.fragment_task1_tab_school, null)

    lateinit var adapter: SchoolListAdapter

    /**
     * Set by refreshOnce so the first load runs once; refreshFragment does nothing until it is
     * true.
     */
    var loadOnceInit: Boolean = false

    val recyclerView: RecyclerView by lazy {
        view.findViewById<RecyclerView>(R.id.school_recyclerView)
    }

    val refreshLayout: TiaoPullRefresh2 by lazy {
        view.findViewById<TiaoPullRefresh2>(R.id.school_refreshLayout)
    }

    var tabFilterPosition = 0

    val stickyFilterView: SchoolStickyFilterHeadView by lazy {
        view.findViewById<SchoolStickyFilterHeadView>(R.id.stickyFilterView)
    }

    /**
     * Set at every startPost; while it is true, refreshFragment ignores requests.
     */
    var isLoading: Boolean = false

    /**
     * Runs after view is inflated, since view is declared above, so the lazy views below resolve
     * from it on first use in initUI.
     */
    init {
        initUI()
    }

    var isLoadData = false

    private fun initUI() {
        adapter = SchoolListAdapter(this, title)
        recyclerView.isFocusable = true
        recyclerView.isFocusableInTouchMode = false
        recyclerView.adapter = adapter
        refreshLayout.setTiaoRefreshListener(object : TiaoPullRefresh.TiaoRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh reloads from the first page without the full loading state.
                startPost(false)
            }
        })
        stickyFilterView.attchView(recyclerView, this)
    }

    fun addRootView(viewGroup: FrameLayout) {
        (view.parent as? ViewGroup)?.removeView(view)
        viewGroup.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun useStateViewPadding(useStateView: Boolean) {
        if (useStateView) {
            recyclerView.setPadding(0, 0, 0, 0)
        } else {
            if (recyclerView.height > 0) {
                // Bottom padding is the list height minus 82dp; with a 1000px list and 82dp =
                // 246px at 3x density, the padding is 754px, leaving room to scroll the last rows
                // up.
                recyclerView.setPadding(0, 0, 0, recyclerView.height - DisplayUtils.dpInt(82f))
            } else {
                // Height is 0 before the first layout, so this waits for a pass with a real
                // height, then unregisters so later layouts don't apply the padding again.
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (recyclerView.height > 0) {
                            recyclerView.setPadding(0, 0, 0, recyclerView.height - DisplayUtils.dpInt(82f))
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
        }
    }

    fun showEmptyState(isEmpty: Boolean) {
        stickyFilterView.showEmptyState(isEmpty)
    }

    var isDestory: Boolean = false

    override fun onDestroyView() {
        isDestory = true
        super.onDestroyView()
        // Cleared here so refreshOnce loads again after the view is rebuilt.
        loadOnceInit = false
        stickyFilterView.onDestroyView()
        (view.parent as? ViewGroup)?.removeAllViews()
    }

    fun refreshFragment() {
        if (loadOnceInit && !isLoading) {
            // A missing or non-linear layout manager counts as position 0, which leads to a
            // reload.
            val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            // First visible row 5 only scrolls back to the top with no reload; at row 0 or 1 the
            // refresh header is shown and data reloads.
            if (position > 1) {
                recyclerView.smoothScrollToPosition(0)
            } else {
                refreshLayout.setRefreshState(true)
                startPost(false)
            }
        }
    }


    fun refreshOnce() {
        if (!loadOnceInit) {
            loadOnceInit = true
            startPost(true)
        }
    }

    private fun startPost(showLoading: Boolean) {
        isLoading = true
        clearSubscriptions()
        adapter.resetPage()
        adapter.loadData(showLoading)
    }

    fun postFilterState() {
        adapter.reloadPageTwo()
    }


}
