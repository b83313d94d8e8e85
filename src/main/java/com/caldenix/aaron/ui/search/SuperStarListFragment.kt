package com.caldenix.aaron.ui.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.search.SuperStarListAdapter
import com.caldenix.aaron.mode.main.CourseMTVBean
import com.caldenix.aaron.ui3.base.BaseFragment
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

/**
 * A tab of SuperStarDetailActivity: the star's courses, page by page, from search/star_school
 * (ApiAssist.searchSuperStarList). The type is "1" for the MV list (the older screen had a second
 * tab, type "2", for originals).
 */
class SuperStarListFragment : BaseFragment(R.layout.base_recycler_view) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val starId = arguments?.getString(STAR_ID) ?: ""
        val type = arguments?.getString(TYPE) ?: TYPE_MV
        val listAdapter = SuperStarListAdapter(view.context, "明星搜索")
        listAdapter.setOnCallRequestPage { pageInfo ->
            ApiAssist.searchSuperStarList(starId, type, pageInfo.page.toString(),
                object : ResultData<MutableList<CourseMTVBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        taskLifeOnce.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onNext(data: MutableList<CourseMTVBean>) {
                        listAdapter.loadPage(data)
                    }

                    override fun onError(error: String) {
                        listAdapter.loadPageError(error)
                    }
                })
        }
        (view as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        listAdapter.refreshUI(true)
    }

    companion object {
        private const val STAR_ID = "starId"
        private const val TYPE = "type"
        private const val TYPE_MV = "1"

        /** The star's whole MV list. */
        @JvmStatic
        fun getInstanceFull(starId: String?): SuperStarListFragment = SuperStarListFragment().apply {
            arguments = Bundle().apply {
                putString(STAR_ID, starId)
                putString(TYPE, TYPE_MV)
            }
        }
    }
}
