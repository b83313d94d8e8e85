/*
 * Runs a keyword search against the "search/index" endpoint and turns the response into a
 * sectioned multi-type list. search shows progress, returns early with an error page when offline,
 * and otherwise parses the JSON string into SearchDetailsBean off the main thread. The
 * subscription is registered in the taskLifeOnce holder under hashValue and removed on error or
 * completion. On success convertEntity builds up to six sections, each a title row, a block row
 * and an optional "more" row, then loadPage replaces the data, and the fragment shows empty or
 * content depending on the result.
 */
package com.caldenix.aaron.adapter.search

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseMultiMode
import com.welranix.adapter.adapter.BaseMultiModeAdapter
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.mode.SearchSpecialEntity
import com.caldenix.aaron.mode.SuperStarBean
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.ui.base.BaseFragment
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.lang.reflect.Type
import java.util.ArrayList

class SearchDetailsAdapter : BaseMultiModeAdapter() {
    /**
     * Kept so convertEntity can hand the current key to each SearchEndMore row.
     */
    var searchKey = ""

    init {
        // The whole result arrives in a single response, so load-more paging stays closed.
        closeLoadMore()
    }

    fun search(key: String, fragment: BaseFragment) {
        this.searchKey = key
        val map = Api.map
        map["key"] = key
        fragment.showProgress(true)
        val api = Api
        val taskHolder = taskLifeOnce
        // Checked after showProgress, so when offline the fragment goes straight from progress to
        // the error state without any request.
        if (!NetworkUtils.isConnected()) {
            loadPageError("请检查网络连接状态")
            fragment.showError(true)
            return
        }
        val path = "search/index"
        val type: Type = object : TypeToken<SearchDetailsBean?>() {}.type
        api.interfaceBase(path, map).map<Any>(object : Function<String, Any> {
            override fun apply(jsonData: String): Any {
                // In debug builds a parse failure is rethrown with the path, type and parameter
                // map in its message; release builds let the Gson exception propagate unchanged.
                return if (AppBaseConfig.debug) {
                    try {
                        ApiTools.gsonUtils.fromJson<Any>(jsonData, type)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                    }
                } else {
                    ApiTools.gsonUtils.fromJson<Any>(jsonData, type)
                }
            }
        }).compose(ApiTools.schedulersTransformer<Any>())
            .subscribe(object : ResultData<Any>() {
                override fun onSubscribe(d: Disposable) {
                    // hashValue is the key used here and by the later removeTask calls, so the
                    // same disposable is registered and later cleared.
                    taskHolder.addTask(DisposableLifeHelper(d), hashValue)
                }

                override fun onNext(t: Any) {
                    // Safe only because the map step above always parses with the
                    // SearchDetailsBean type.
                    val bean = t as SearchDetailsBean
                    convertEntity(bean)
                    // Read after convertEntity has called loadPage, so it reflects the newly built
                    // list: a response with all six lists empty or null ends with the empty view.
                    if (data.isNullOrEmpty()) {
                        fragment.showEmpty(true)
                    } else {
                        fragment.showContent(true)
                    }
                }

                override fun onError(e: String) {
                    taskHolder.removeTask(hashValue)
                    loadPageError(e)
                    fragment.showError(true)
                }

                override fun onComplete() {
                    taskHolder.removeTask(hashValue)
                }
            })
    }

    /**
     * Sections are appended in a fixed order, course, special, elegant, star, user, tag, and a
     * section is skipped entirely when its list is null or empty. For example, with 5 courses and
     * 1 user the list becomes title, SearchSchool, SearchEndMore(key, 0), title, SearchUser.
     */
    fun convertEntity(bean: SearchDetailsBean) {
        val list: MutableList<BaseMultiMode?> = ArrayList()

        //课程
        val courseS = bean.school
        if (courseS != null && courseS.isNotEmpty()) {
            list.add(SearchTitle("课程"))
            list.add(SearchSchool(bean))
            // The more row appears only for more than two items; its second argument is the
            // section index 0 to 5 in the order above.
            if (courseS.size > 2) {
                list.add(SearchEndMore(searchKey, 0))
            }
        }

        //专题
        val specialS = bean.special
        if (specialS != null && specialS.isNotEmpty()) {
            list.add(SearchTitle("专题"))
            list.add(SearchSpecial(bean))
            if (specialS.size > 2) {
                list.add(SearchEndMore(searchKey, 1))
            }
        }

        //作品
        val elegantS = bean.elegant
        if (elegantS != null && elegantS.isNotEmpty()) {
            list.add(SearchTitle("作品"))
            list.add(SearchElegant(bean))
            if (elegantS.size > 2) {
                list.add(SearchEndMore(searchKey, 2))
            }
        }

        //明星
        val starS = bean.star
        if (starS != null && starS.isNotEmpty()) {
            list.add(SearchTitle("明星"))
            list.add(SearchStar(bean))
            if (starS.size > 2) {
                list.add(SearchEndMore(searchKey, 3))
            }
        }

        //用户
        val userS = bean.user
        if (userS != null && userS.isNotEmpty()) {
            list.add(SearchTitle("用户"))
            list.add(SearchUser(bean))
            if (userS.size > 2) {
                list.add(SearchEndMore(searchKey, 4))
            }
        }

        //话题
        val tagS = bean.tag
        if (tagS != null && tagS.isNotEmpty()) {
            list.add(SearchTitle("话题"))
            list.add(SearchTag(bean))
            if (tagS.size > 2) {
                list.add(SearchEndMore(searchKey, 5))
            }
        }
        // Replaces the adapter data with the built list, even when it is empty.
        loadPage(list)
    }
}
