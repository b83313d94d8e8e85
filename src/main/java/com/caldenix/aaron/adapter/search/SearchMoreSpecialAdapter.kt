/*
 * Loads and shows pages of special search results for the query in key. The init block registers a
 * page callback that puts key and the requested page number into the parameter map. When offline
 * it fails the page at once; otherwise it calls the search/special endpoint, parses the body with
 * Gson into a list of SearchSpecialEntity and passes it to loadPage. While the request runs, its
 * disposable is held in taskLifeOnce under hashValue, and it is removed on completion or error.
 * convert binds each row and opens the tapped special.
 */
package com.caldenix.aaron.adapter.search

import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ItemSearchSpecialListBinding
import com.caldenix.aaron.mode.SearchSpecialEntity
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.onClickOnce
import io.reactivex.disposables.Disposable

class SearchMoreSpecialAdapter(
        val key: String
) : BaseListAdapter<SearchSpecialEntity>(R.layout.item_search_special_list) {
    init {
        setOnCallRequestPage {
            val map = Api.map
            map["key"] = key
            map["page"] = it.page.toString()
            // Read once into a local so every subscriber callback below uses the same holder the
            // request was registered with.
            val taskLifeOnce = taskLifeOnce
            // Without a connection no request is made: the page is marked failed and the callback
            // returns early.
            if (!NetworkUtils.isConnected()) {
                loadPageError("请检查网络连接状态");
                return@setOnCallRequestPage
            }

            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds SearchSpecialEntity objects rather than untyped maps.
            val type = object : TypeToken<List<SearchSpecialEntity>>() {}.type

            Api.interfaceBase("search/special", map)
                    .map {
                        // In debug builds a parse failure is reported with the request details
                        if (AppBaseConfig.debug) {
                            try {
                                ApiTools.gsonUtils.fromJson<List<SearchSpecialEntity>>(it, type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                // The rethrown exception names the path, type and parameters and
                                // ends the stream as an error.
                                throw IllegalStateException("jsonData Gson error  path=search/special  type=$type map=$map")
                            }
                        } else ApiTools.gsonUtils.fromJson<List<SearchSpecialEntity>>(it, type)
                    }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<Any>(){
                        override fun onComplete() {
                            taskLifeOnce.removeTask(hashValue)
                        }

                        override fun onNext(data: Any) {
                            // The subscriber is typed as Any, so the list produced by map is cast
                            // back here; the element type is not checked.
                            val dataList = data as List<SearchSpecialEntity>
                            loadPage(dataList)
                        }

                        override fun onError(error: String) {
                            // Both terminal callbacks remove the task, so a finished or failed
                            // request is no longer tracked.
                            taskLifeOnce.removeTask(hashValue)
                            loadPageError(error)
                        }

                        override fun onSubscribe(d: Disposable) {
                            taskLifeOnce.addTask(DisposableLifeHelper(d), hashValue)
                        }
                    })
        }
        // Runs only after the page callback is registered, so any page request it starts reaches
        // that callback.
        refreshUI(true)
    }

    override fun convert(helper: BaseHolder, item: SearchSpecialEntity) {
        // The safe call skips setting the entity if bind yields no binding for this row view.
        val binding: ItemSearchSpecialListBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.entity = item
        helper.itemView.onClickOnce {
            // The item id both opens the special and is passed to the tracking call that follows.
            RouterApp.special(item.id)
            Track3.action6("搜索", "搜索", item.id)

        }
    }
}
