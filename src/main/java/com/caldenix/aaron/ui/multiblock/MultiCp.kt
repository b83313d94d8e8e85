/*
 * Owns one inflated view for its whole life and moves it between parents. The view is inflated
 * with no parent, so addRootView can attach it to any FrameLayout after taking it from the last
 * one, and onDestroyView detaches it so the old container is not kept.
 */
package com.caldenix.aaron.ui.multiblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.aaron.R
import com.caldenix.aaron.ui.main.task1.view.BaseTabView
import com.caldenix.aaron.view.TiaoPullRefresh
import com.caldenix.aaron.view.TiaoPullRefresh2

/**
 * Base of a home tab built from blocks: inflates layout_multi_cp (a pull-to-refresh, fixPtr,
 * around the block list, recyclerView) once, so the same view can be moved between containers
 * with addRootView. Subclasses fill the list and answer the pull in onRefresh.
 */
abstract class MultiCp(val ctx: Context) : BaseTabView(), TiaoPullRefresh.TiaoRefreshListener {

    /**
     * fixPtr and recyclerView are looked up once in this view, so they stay valid wherever it is
     * attached.
     */
    val view: View = LayoutInflater.from(ctx).inflate(R.layout.layout_multi_cp, null)

    val fixPtr: TiaoPullRefresh2 = view.findViewById(R.id.v_refresh)

    val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)

    fun addRootView(viewGroup: FrameLayout) {
        (view.parent as? ViewGroup)?.removeView(view)
        viewGroup.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    /**
     * Loading hook of the tab; nothing to load in the base.
     */
    open fun loadData() {
    }

    override fun onRefresh() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
