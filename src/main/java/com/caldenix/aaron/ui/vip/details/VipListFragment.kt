package com.caldenix.aaron.ui.vip.details

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.ui3.base.BaseFragment
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

/**
 * One tab of VipListActivity: the courses of a VIP block (type, e.g. "school_count_5") in the
 * order sort ("hot" or "new"), page by page, shown by VipListAdapter.
 * The list path "vip/school_list" is inferred from the VIP home's "vip/index"; no other code of
 * the tree names it.
 */
class VipListFragment : BaseFragment(R.layout.base_recycler_view) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        val where = args?.getString(WHERE) ?: "vip"
        val blockWhere = args?.getString(BLOCK_WHERE) ?: ""
        val type = args?.getString(TYPE) ?: ""
        val sort = args?.getString(SORT) ?: "hot"
        val listAdapter = VipListAdapter(where, blockWhere)
        listAdapter.setOnCallRequestPage { pageInfo ->
            val map = Api.map
            map["type"] = type
            map["sort"] = sort
            map["page"] = pageInfo.page.toString()
            val listType = object : TypeToken<List<ItemBean>>() {}.type
            Api.interfaceBase("vip/school_list", map)
                .map { json -> ApiTools.gsonUtils.fromJson<List<ItemBean>>(json, listType) }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<List<ItemBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        taskLifeOnce.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onNext(data: List<ItemBean>) {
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
        private const val WHERE = "where"
        private const val BLOCK_WHERE = "blockWhere"
        private const val TYPE = "type"
        private const val SORT = "sort"

        @JvmStatic
        fun getVipFragment(where: String, blockWhere: String, type: String, sort: String): VipListFragment =
            VipListFragment().apply {
                arguments = Bundle().apply {
                    putString(WHERE, where)
                    putString(BLOCK_WHERE, blockWhere)
                    putString(TYPE, type)
                    putString(SORT, sort)
                }
            }
    }
}
