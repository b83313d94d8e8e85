/*
 * Loads pages of idol comments from the idol/comment endpoint into a multi-mode list adapter. For
 * each requested page, the callback puts the page number into Api.map and checks connectivity. It
 * then parses the JSON response into CommentBeanNew and hands the built rows to loadPage, or the
 * message to loadPageError. The subscription's disposable is registered with the Api life under
 * hashValue and removed again on completion or error.
 */
package com.caldenix.aaron.ui3.idols.message

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseMultiModeAdapter
import com.welranix.adapter.adapter.BasePageInfo
import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.mode.comment.CommentBeanNew
import com.caldenix.aaron.ui3.baseadapter.CommentAdapterMode
import com.caldenix.aaron.ui3.baseadapter.CommentTitleAdapterMode
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

class IdolMessageListAdapter : BaseMultiModeAdapter() {

    init {
        onCallRequestPage = { page: BasePageInfo ->
            val map = Api.map
            map["page"] = page.page.toString()
            Api.protocol
            val life: TaskLife = Api.getLife()
            if (!NetworkUtils.isConnected()) {
                // When offline, the page fails at once with a connection-check message and no
                // request is subscribed.
                loadPageError("请检查网络连接状态")
            } else {
                val type = object : TypeToken<CommentBeanNew>() {}.type
                Api.interfaceBase("idol/comment", map)
                    .map { json ->
                        if (AppBaseConfig.debug) {
                            // In debug builds a Gson syntax error is rethrown with the path, type
                            // and request map so the failing response can be identified. Otherwise
                            // the exception propagates as thrown.
                            try {
                                ApiTools.gsonUtils.fromJson<CommentBeanNew>(json, type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error  path=idol/comment  type=$type map=$map")
                            }
                        } else {
                            ApiTools.gsonUtils.fromJson<CommentBeanNew>(json, type)
                        }
                    }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<CommentBeanNew>() {
                        override fun onSubscribe(d: Disposable) {
                            life.addTask(DisposableLifeHelper(d), hashValue)
                        }

                        override fun onNext(result: CommentBeanNew) {
                            val list = mutableListOf<Any>()
                            // Only page 1 gets the title row, so later pages append comments
                            // without repeating it.
                            if (page.page == 1) {
                                list.add(CommentTitleAdapterMode("全部评论"))
                            }

                            // result.general is wrapped in a single CommentAdapterMode item for
                            // each page loaded.
                            list.add(CommentAdapterMode(result.general))

                            loadPage(list)
                        }

                        override fun onError(error: String) {
                            life.removeTask(hashValue)
                            // Qualified so the adapter's loadPageError is called rather than a
                            // member of the ResultData observer.
                            this@IdolMessageListAdapter.loadPageError(error)
                        }

                        override fun onComplete() {
                            life.removeTask(hashValue)
                        }
                    })
            }
        }
    }
}
