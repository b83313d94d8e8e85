/*
 * Loads every ranking list in one request and shows each RankingEntity as one page holding a
 * nested list. The request callback checks connectivity, calls the "v6/app/top_list" endpoint,
 * parses the JSON into a List<RankingEntity> and subscribes with a ResultData observer. The
 * subscription is tracked in taskLifeOnce under hashValue while it runs. On success the list fills
 * this adapter and is passed to the activity for its ViewPager2. For each page, convert builds a
 * fresh RankingItemAdapter.
 */
package com.caldenix.aaron.ui3.ranking

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseTAdapter
import com.caldenix.aaron.R
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import io.reactivex.disposables.Disposable

class RankingPagerAdapter(val activity: RankingActivity) : BaseTAdapter<RankingEntity>(R.layout.base_recycler_view) {
    init {
        // one request gives all the pages of the pager: no paging (a load-more row would be a page)
        closeLoadMore()
        setOnCallRequestPage {
            val api = Api
            val protocol = api.protocol
            val map = api.map
            val taskLife = taskLifeOnce
            // When offline, the error page is shown and the callback returns before any request is
            // made, so no task is registered.
            if (!NetworkUtils.isConnected()) {
                loadPageError("请检查网络连接状态")
                return@setOnCallRequestPage
            }
            // The anonymous TypeToken subclass keeps the generic element type so Gson can build
            // RankingEntity objects rather than untyped maps.
            val type = object : TypeToken<List<RankingEntity>>() {}.type
            val path = "v6/app/top_list"
            api.interfaceBase(path, map)
                    .map { json: String ->
                        val tools = ApiTools
                        // Debug builds turn a JSON syntax error into an IllegalStateException that
                        // names the path, type and map. Release builds let fromJson throw its own
                        // exception.
                        if (AppBaseConfig.debug) {
                            try {
                                tools.gsonUtils.fromJson<List<RankingEntity>>(json, type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                            }
                        } else {
                            tools.gsonUtils.fromJson<List<RankingEntity>>(json, type)
                        }
                    }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<Any>() {
                        override fun onSubscribe(d: Disposable) {
                            // Registering the Disposable under hashValue lets taskLife dispose an
                            // in-flight request. The entry is removed again in onComplete or
                            // onError.
                            taskLife.addTask(DisposableLifeHelper(d), hashValue)
                        }

                        override fun onComplete() {
                            taskLife.removeTask(hashValue)
                        }

                        override fun onNext(o: Any) {
                            // The map step above emits the parsed List<RankingEntity>, so the cast
                            // matches what it produced.
                            val result = o as List<RankingEntity>
                            loadPage(result)
                            // The adapter is loaded before the activity gets the same list, so the
                            // pager pages and the activity work from identical data.
                            activity.attachViewPager2(result)
                        }

                        override fun onError(error: String) {
                            taskLife.removeTask(hashValue)
                            loadPageError(error)
                        }

                    }) }
    }

    override fun convert(holder: BaseHolder, item: RankingEntity) {
        _i("RankingPagerAdapter  convert position=${holder.adapterPosition}")
        // If the inflated item view is not a RecyclerView, the cast yields null and the child
        // adapter is built but never attached.
        val childRv = holder.itemView as? RecyclerView
        // Each bind creates and fills a new adapter from item.items instead of reusing the one
        // from a recycled view.
        val rvAdapter = RankingItemAdapter()
        rvAdapter.loadPage(item.items)
        childRv?.adapter = rvAdapter
    }
}
