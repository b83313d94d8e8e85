/*
 * Loads and shows pages of star (user) search results for the query in key. It follows the same
 * flow as the special-results list. The page callback fills the map with key and page, fails the
 * page when there is no network, and otherwise requests search/star. It parses the JSON into a
 * list of SuperStarBean with Gson and delivers it through loadPage. The request's disposable is
 * tracked in taskLifeOnce under hashValue from subscribe until completion or error. convert fills
 * the avatar, count tag and name views, and a tap logs a search event and then opens the star's
 * detail page.
 */
package com.caldenix.aaron.adapter.search

import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.SuperStarBean
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.search.SearchActivity
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.details.UserIconView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

class SearchMoreStarAdapter(
        val key: String
) : BaseListAdapter<SuperStarBean>(R.layout.item_search_user2) {
    init {
        setOnCallRequestPage {
            val map = Api.map
            map["key"] = key
            map["page"] = it.page.toString()
            // Kept as a local so onSubscribe, onComplete and onError all act on the same task
            // holder.
            val taskLifeOnce = taskLifeOnce
            // An offline check before the call: the page is reported as failed and no request is
            // subscribed.
            if (!NetworkUtils.isConnected()) {
                loadPageError("请检查网络连接状态");
                return@setOnCallRequestPage
            }
            // Gson needs this runtime type to build SuperStarBean elements inside the list instead
            // of untyped maps.
            val type = object : TypeToken<List<SuperStarBean>>() {}.type

            Api.interfaceBase("search/star", map)
                    .map {
                        // In debug builds a parse failure is reported with the request details
                        if (AppBaseConfig.debug) {
                            try {
                                ApiTools.gsonUtils.fromJson<List<SuperStarBean>>(it, type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                // Replaces the Gson error with a message that carries the path,
                                // type and request map; the stream then terminates with an error.
                                throw IllegalStateException("jsonData Gson error  path=search/star  type=$type map=$map")
                            }
                        } else ApiTools.gsonUtils.fromJson<List<SuperStarBean>>(it, type)
                    }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<Any>() {
                        override fun onComplete() {
                            taskLifeOnce.removeTask(hashValue)
                        }

                        override fun onNext(data: Any) {
                            // The cast restores the list type lost by subscribing as
                            // ResultData<Any>; it does not check the element type.
                            val dataList = data as List<SuperStarBean>
                            loadPage(dataList)
                        }

                        override fun onError(error: String) {
                            // The task is removed before the error is shown, as it is in
                            // onComplete.
                            taskLifeOnce.removeTask(hashValue)
                            loadPageError(error)
                        }

                        override fun onSubscribe(d: Disposable) {
                            taskLifeOnce.addTask(DisposableLifeHelper(d), hashValue)
                        }
                    })
        }
        // Comes after the callback is set up, so a page load it triggers goes through the request
        // above.
        refreshUI(true)
    }

    /**
     * Each view is looked up by id and cast to its concrete type; the tag shows school_count with
     * a leading space and a fixed suffix.
     */
    override fun convert(helper: BaseHolder, item: SuperStarBean) {
        (helper.getView(R.id.userIcon) as UserIconView).setData(item)
        (helper.getView(R.id.item_search_u_tag) as TextView).text = " ${item.school_count}支舞"
        (helper.getView(R.id.item_search_u_nicheng) as TextView).text = item.name
        // The safe call on itemView means no listener is set if it is null.
        helper.itemView?.setOnClickListener {
            // The tracking event reads the search text and source from SearchActivity's keyContent
            // and where, and is sent before navigation.
            Track.onEventSearch(RouterApp.context(), true, SearchActivity.keyContent, SearchActivity.where, "明星", item.id)
            RouterApp.superStarDetails(item)
        }
    }
}
