/*
 * Loads the single idol page from "idol/page" and turns it into list rows. Each loaded IdolList is
 * first stored as the shared idol title and forwarded to payView. Each of its course entries then
 * becomes a title row followed by a course row.
 */
package com.caldenix.aaron.ui3.idols

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseMultiModeAdapter
import com.caldenix.aaron.ui3.idols.adapter.IdolCourseAdapter
import com.caldenix.aaron.ui3.idols.adapter.IdolHistoryTitleAdapter
import com.caldenix.aaron.ui3.idols.bean.IdolCourseInfo
import com.caldenix.aaron.ui3.idols.bean.IdolInfo
import com.caldenix.aaron.ui3.idols.bean.IdolList
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData

import io.reactivex.disposables.Disposable

class IdolPayAdapter(val payView: TaskIdolFreeViewPay) : BaseMultiModeAdapter() {

    init {
        // Everything arrives in one page, so loading more is switched off.
        closeLoadMore()
        setOnCallRequestPage {
            val path = "idol/page"
            val map = Api.map
            val life = taskLifeOnce
            // Offline, no request is sent and the page shows the error message instead.
            if (!NetworkUtils.isConnected()) {
                loadPageError("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u72b6\u6001")
            } else {
                val type = object : TypeToken<IdolList>() {}.type
                Api.interfaceBase(path, map)
                    .map { json ->
                        if (AppBaseConfig.debug) {
                            try {
                                ApiTools.gsonUtils.fromJson<IdolList>(json, type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                            }
                        } else {
                            ApiTools.gsonUtils.fromJson<IdolList>(json, type)
                        }
                    }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<IdolList>() {
                        override fun onSubscribe(d: Disposable) {
                            // The subscription is kept in taskLifeOnce under hashValue until an
                            // error or completion removes it.
                            life.addTask(DisposableLifeHelper(d), hashValue)
                        }

                        override fun onNext(data: IdolList) {
                            convertAdapter(data)
                        }

                        override fun onError(error: String) {
                            life.removeTask(hashValue)
                            loadPageError(error)
                        }

                        override fun onComplete() {
                            life.removeTask(hashValue)
                        }
                    })
            }
        }
    }

    fun convertAdapter(list: IdolList) {
        // The shared title and payView are updated before the rows are built.
        IdolInfo.idolInfo.idolTitle = list.content
        payView.convertAdapter(list)

        val adapterList = ArrayList<Any>()
        // A null list gives an empty page, and entries of other types are skipped; for example,
        // three entries with two courses among them give four rows.
        list.list?.forEach {
            if (it.type == IdolCourseInfo.course) {
                adapterList.add(IdolHistoryTitleAdapter(it))
                adapterList.add(IdolCourseAdapter(it, false, false))
            }
        }
        // This is called even when no rows were built.
        loadPage(adapterList)
    }

}
