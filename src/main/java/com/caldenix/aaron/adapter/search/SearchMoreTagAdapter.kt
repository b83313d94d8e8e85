/*
 * Loads search results for topic tags page by page and shows each one as a clickable "#name" row.
 * When the base list adapter asks for a page, the callback sends the key and page number to
 * search/tag, turns the response into a list of tag entities and passes it to loadPage. A missing
 * connection or a failed call goes to loadPageError. The subscription is added to the task
 * lifecycle when it starts and removed on error or completion.
 */
package com.caldenix.aaron.adapter.search

import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.search.SearchActivity
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

class SearchMoreTagAdapter(val key: String) :
    BaseListAdapter<SearchDetailsBean.TagEntity>(R.layout.item_search_tag2) {

    init {
        setOnCallRequestPage {
            val map = Api.map
            map["key"] = key
            map["page"] = it.page.toString()

            // This is read once per request, so the add in onSubscribe and the removes in onError
            // and onComplete all act on the same lifecycle object.
            val taskLife = taskLifeOnce
            if (!NetworkUtils.isConnected()) {
                loadPageError("请检查网络连接状态")
            } else {
                // The anonymous TypeToken subclass keeps the List element type after erasure, so
                // Gson builds TagEntity objects instead of untyped maps.
                val type =
                    object : TypeToken<List<SearchDetailsBean.TagEntity>>(){}.getType()
                // A response that is already a List passes through unchanged; any other response
                // is parsed by Gson into the list type.
                Api.interfaceBase("search/tag", map).map {
                    if (AppBaseConfig.debug) {
                        // In debug builds a JsonSyntaxException is rethrown as
                        // IllegalStateException with the path, type and map; otherwise it
                        // propagates as is. Either way it is thrown inside map, so the stream ends
                        // in error and onNext is never called.
                        try {
                            if ((it as Any) !is List<*>)
                                ApiTools.getGsonUtils().fromJson<Any>(it, type)
                            else it
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=search/tag  type=" + type + " map=" + map)
                        }
                    } else if ((it as Any) !is List<*>)
                        ApiTools.getGsonUtils().fromJson<Any>(it, type)
                    else it
                }.compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<Any>() {
                        override fun onSubscribe(d: Disposable) {
                            taskLife.addTask(DisposableLifeHelper(d), hashValue)
                        }

                        override fun onError(error: String) {
                            taskLife.removeTask(hashValue)
                            loadPageError(error)
                        }

                        override fun onComplete() {
                            taskLife.removeTask(hashValue)
                        }

                        override fun onNext(t: Any) {
                            // This cast is unchecked: the element types of an already-List
                            // response are never checked, so a mismatch only shows up when an
                            // element is read.
                            val data = t as List<SearchDetailsBean.TagEntity>?
                            loadPage(data)
                        }

                    })
            }
        }
        // This runs last in init, after setOnCallRequestPage has registered the page loader.
        refreshUI(true)
    }

    override fun convert(helper: BaseHolder, item: SearchDetailsBean.TagEntity) {
        helper.getView<TextView>(R.id.item_search_t_tag).text = "# ${item.name}"

        helper.itemView?.setOnClickListener {
            Track.onEventSearch(
                RouterApp.context(),
                true,
                SearchActivity.keyContent,
                SearchActivity.where,
                "话题",
                item.name
            )
            RouterApp.topic(item.name)
        }
    }

}
