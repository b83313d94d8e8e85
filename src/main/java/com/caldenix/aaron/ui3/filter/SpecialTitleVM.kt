/*
 * Fetches the list of channel titles from the channels endpoint and reports it through the list
 * view-model base: loadFinish on success, and loadError on failure or when offline. It first
 * checks connectivity, then sends Api.freeMap and parses the JSON array with Gson. The
 * subscription is tracked in lifeOne under hashValue until error or completion. This flow matches
 * SpecialListAdapter.loadApi except for the map, the path and the callbacks.
 */
package com.caldenix.aaron.ui3.filter

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui3.basevm.BaseViewModelApiList
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class SpecialTitleVM : BaseViewModelApiList<TitleItem>() {
    override fun apiPost() {
        Api.protocol
        // Unlike the list adapter, no type id is added, so the request takes Api.freeMap as is.
        val map = Api.freeMap
        val life: TaskLife = lifeOne
        // Offline, the error text is reported at once and no request is made.
        if (!NetworkUtils.isConnected()) {
            loadError("请检查网络连接状态")
            return
        }
        val path = "v6/app/channels"
        val type = object : TypeToken<List<TitleItem>>() {}.type
        Api.interfaceBase(path, map)
                .map(Function<String, List<TitleItem>> {
                    // In debug builds a parse failure is reported with the request details
                    if (AppBaseConfig.debug) {
                        // Only debug builds replace a parse failure with an exception that names
                        // the path, type and map.
                        try {
                            ApiTools.gsonUtils.fromJson<List<TitleItem>>(it, type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                        }
                    } else {
                        // In release builds a JsonSyntaxException passes through unchanged to the
                        // error callback.
                        ApiTools.gsonUtils.fromJson<List<TitleItem>>(it, type)
                    }
                })
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<List<TitleItem>>() {
                    override fun onSubscribe(d: Disposable) {
                        // Registering under hashValue lets onError and onComplete remove exactly
                        // this task.
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onNext(t: List<TitleItem>) {
                        // The parsed titles go to the base class as one complete list.
                        loadFinish(t)
                    }

                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        loadError(error)
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }
                })
    }
}
