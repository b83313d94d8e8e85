/*
 * Loads user search results page by page and shows each user's icon, nickname and fan count. When
 * the base list adapter asks for a page, the callback sends the key and page number to
 * search/user, converts the response into a List of User with Gson when needed, and passes it to
 * loadPage. A missing connection or any error goes to loadPageError. The Rx subscription is
 * tracked in the lifecycle captured at request time and removed again when the call ends. Tapping
 * a row records the search event and opens that user's home page.
 */
package com.caldenix.aaron.adapter.search

import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.User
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

class SearchMoreUserAdapter(val key: String) :
    BaseListAdapter<User>(R.layout.item_search_user2) {

    init {

        setOnCallRequestPage {
            val map = Api.map
            map["key"] = key
            map["page"] = it.page.toString()

            val taskLife = taskLifeOnce
            if (!NetworkUtils.isConnected()) {
                loadPageError("请检查网络连接状态")
            } else {
                // Gson needs the full generic type to build User elements; with a plain List.class
                // it would produce untyped maps.
                val type =
                    object : TypeToken<List<User>>(){}.getType()
                // Parsing happens in map, before schedulersTransformer, so onNext only receives
                // the list or a response that was already a List.
                Api.interfaceBase("search/user", map).map {
                    if (AppBaseConfig.debug) {
                        // In debug builds a parse failure becomes an IllegalStateException naming
                        // search/user, the type and the request map, which makes a bad payload
                        // easy to trace; release builds throw the raw JsonSyntaxException.
                        try {
                            if ((it as Any) !is List<*>)
                                ApiTools.getGsonUtils().fromJson<Any>(it, type)
                            else it
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=search/user  type=" + type + " map=" + map)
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
                            // This is an unchecked cast; a null result is allowed through to
                            // loadPage.
                            val data = t as List<User>?
                            loadPage(data)
                        }

                    })
            }
        }
        refreshUI(true)
    }

    override fun convert(helper: BaseHolder, item: User) {
        helper.getView<UserIconView>(R.id.userIcon).setData(item)
        helper.getView<TextView>(R.id.item_search_u_tag).text = "粉丝： ${item.fans_count}"
        helper.getView<TextView>(R.id.item_search_u_nicheng).text = item.nicheng
        // The tracking event and the navigation both use item.uid, so a user without a uid is
        // still tracked and routed with that value.
        helper.itemView?.setOnClickListener {
            Track.onEventSearch(RouterApp.context(),true, SearchActivity.keyContent,SearchActivity.where,"用户",item.uid)
            RouterApp.userHome(item.uid,"搜索结果页")
        }
    }

}
