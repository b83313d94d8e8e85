/*
 * Loads a user's registration info from the server and builds a page from it. The page-request
 * callback checks connectivity and posts the uid to "idol/reg_info". It parses the JSON into
 * IndolData and, on success, hands its info to convertInfo, which loads a spacer section followed
 * by an IdolInfoAdapter section. Each subscription is registered with the lifecycle manager under
 * hashValue when it starts and removed on completion or error.
 */
package com.caldenix.aaron.ui3.idols.userhome

import com.welranix.adapter.adapter.BaseMultiModeAdapter
import com.welranix.adapter.view.StatusListener
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.ui3.idols.adapter.Space30Adapter
import com.caldenix.aaron.ui3.idols.bean.IdolInfo
import com.caldenix.aaron.ui3.idols.bean.IndolData
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.lang.reflect.Type

class IdolInfoListAdapter(uid: String) : BaseMultiModeAdapter() {
    init {
        setOnCallRequestPage {
            //先获取map
            val map: MutableMap<String, String> = Api.map
            // The uid is put into the parameter map returned by Api.map before the request is
            // built from it.
            map.put("uid", uid)
            Api.protocol
            // TypeToken keeps the type so Gson can deserialize the response into IndolData.
            val type: Type = object : TypeToken<IndolData?>() {}.getType()
            // This manager is captured once so that onSubscribe, onComplete and onError all use
            // the same instance.
            val lifeManager = Api.getLife()
            //请求数据
            var isError = !NetworkUtils.isConnected()
            // With no connection, the request is never sent and the page goes straight to its
            // error state.
            if (isError) {
                loadPageError("请检查网络连接状态")
            } else {
                Api.interfaceBase("idol/reg_info", map)
                    .map(object : Function<String, IndolData?> {
                        @Throws(Exception::class)
                        override fun apply(json: String): IndolData? {
                            // In debug builds a parse failure becomes an IllegalStateException
                            // naming the path, type and parameters. Otherwise any Gson exception
                            // propagates unchanged.
                            if (AppBaseConfig.debug) {
                                try {
                                    return ApiTools.gsonUtils.fromJson<IndolData>(json, type)
                                } catch (e: JsonSyntaxException) {
                                    e.printStackTrace()
                                    throw IllegalStateException("jsonData Gson error  path=idol/reg_info  type=$type map=$map")
                                }
                            }
                            return ApiTools.gsonUtils.fromJson<IndolData>(json, type)
                        }
                    }).compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<IndolData?>() {
                        override fun onComplete() {
                            lifeManager.removeTask(hashValue)
                        }

                        override fun onNext(data: IndolData?) {
                            // data is asserted non-null, so a null parse result throws here
                            // instead of loading a page.
                            convertInfo(data!!.info)
                        }

                        override fun onError(msg: String) {
                            lifeManager.removeTask(hashValue)
                            loadPageError(msg)
                        }

                        override fun onSubscribe(d: Disposable) {
                            // Keyed by hashValue, the same key that onComplete and onError remove.
                            lifeManager.addTask(DisposableLifeHelper(d), hashValue)
                        }
                    })
            }
        }
    }

    override fun onStateViewAttach() {
        super.onStateViewAttach()
        // The callback is only attached once the status view exists, so a tap on the error or
        // empty view just logs a message.
        if (statusView != null) {
            statusView!!.setCallBackStatus(object : StatusListener.OnCallBackStatus {
                override fun onClickError(isEmptyStatus: Boolean) {
                    _i("这里不需要重复点击")
                }
            })
        }
    }

    //可以联网获取Data然后填充
    fun convertInfo(info: IdolInfo) {
        // List order is display order: spacer first, then the info row.
        val adapterSet: MutableList<Any> = ArrayList()
        adapterSet.add(Space30Adapter()) //头部空距离
        adapterSet.add(IdolInfoAdapter(info)) //注册信息列表
        loadPage(adapterSet)
    }
}
