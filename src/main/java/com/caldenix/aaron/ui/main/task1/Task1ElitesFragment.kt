package com.caldenix.aaron.ui.main.task1

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.caldenix.aaron.R
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui.base.BaseLazyLoadFragment
import com.caldenix.aaron.ui.main.MainActivity
import com.caldenix.aaron.view.TiaoPullRefresh2

/**
 * Hosts the elites block list for one channel title in a pull-to-refresh RecyclerView. On lazy
 * load it creates an ElitesAdapter, binds it and the refresh listener, then starts the first load;
 * the adapter calls refreshState back when page 1 answers.
 */
class Task1ElitesFragment : BaseLazyLoadFragment() {
    companion object {
        fun getFragment(title: TitleItem): Task1ElitesFragment {
            val fragment = Task1ElitesFragment()
            val bundle = Bundle()
            bundle.putParcelable("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val title: TitleItem by lazy {
        // Falls back to a fixed TitleItem with id "134", so the adapter always gets a non-null
        // channel id.
        arguments?.getParcelable<TitleItem>("title") ?: TitleItem("134", "精品")
    }

    override fun initUI(rootView: View?) {
        showContent(true)
    }

    /**
     * Called from the adapter's callbacks, so the view may already be gone when a response arrives.
     */
    fun refreshState(refresh: Boolean) {
        view?.findViewById<TiaoPullRefresh2>(R.id.base_refreshLayout)?.let {
            it.setRefreshState(refresh)
        }
    }

    override fun lazyLoad() {
        val adapter = ElitesAdapter(this, title)
        view!!.findViewById<RecyclerView>(R.id.base_recyclerView).adapter = adapter
        // Pull-to-refresh resets the page and reloads without the loading view, leaving the
        // refresh spinner as the only indicator until page 1 answers.
        view!!.findViewById<TiaoPullRefresh2>(R.id.base_refreshLayout).setTiaoRefreshListener {
            adapter.resetPage()
            adapter.loadData(false)
        }
        // Load-more is turned off, so this list only ever requests the first page.
        adapter.useLoadMore = false
        adapter.loadData(true)

        (activity as? MainActivity)?.videoPlayerMaxView?.attachRecyclerView(view!!.findViewById(R.id.base_recyclerView))
    }

    override fun initData() {}

    override fun initContentView(): Int {
        return R.layout.base_list_layout2
    }
}
