/*
 * Loads the left-hand category list from the v6/app/school_types endpoint. The call stops right
 * away with an error if there is no network. Otherwise the response string is parsed into a
 * LeftTitleEntity off the main thread, and the result goes to loadFinish or loadError. The
 * subscription is kept in lifeOne under hashValue from subscribe until it ends.
 */
package com.caldenix.aaron.ui3.filter

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.ui3.basevm.BaseViewModelApi
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.functions.Function
import io.reactivex.disposables.Disposable

class FilterLeftVM : BaseViewModelApi<LeftTitleEntity>() {

    override fun apiPost() {
        val map: Map<String, String> = Api.map
        // lifeOne is read once into a local, so the callbacks below work with the same holder the
        // task was added to.
        val taskLifeOnce = lifeOne
        val path = "v6/app/school_types"
        if (!NetworkUtils.isConnected()) {
            // No request is sent when offline. The screen gets this error message instead.
            loadError("请检查网络连接状态")
        } else {
            val type = object : TypeToken<LeftTitleEntity>() {
            }.type
            // If the stream already carries a LeftTitleEntity it is passed through; otherwise the
            // JSON string is parsed with the shared Gson instance.
            Api.interfaceBase(path, map).map(Function<String, Any> { jsonData ->
                if (AppBaseConfig.debug) {
                    // In debug builds a malformed response is rethrown with the path, target type
                    // and request map, which makes the failing call easy to find.
                    try {
                        if ((jsonData as Any) is LeftTitleEntity) {
                            return@Function jsonData
                        } else {
                            return@Function ApiTools.gsonUtils.fromJson(jsonData, type)
                        }
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        throw IllegalStateException("jsonData Gson error " + " path=" + path + "  type=" + type + " map=" + map)
                    }
                } else {
                    if ((jsonData as Any) is LeftTitleEntity) {
                        return@Function jsonData
                    } else {
                        return@Function ApiTools.gsonUtils.fromJson(jsonData, type)
                    }
                }
            }).compose(ApiTools.schedulersTransformer<Any>()).subscribe(object : ResultData<Any>() {
                override fun onComplete() {
                    // The task is registered under hashValue in onSubscribe and removed on
                    // both completion and error, so lifeOne stops holding a stream that has
                    // finished.
                    taskLifeOnce.removeTask(hashValue)
                }

                override fun onNext(data: Any) {
                    // The map step only ever produces a LeftTitleEntity, so this cast matches what
                    // it emits.
                    loadFinish(data as LeftTitleEntity)
                }

                override fun onError(message: String) {
                    taskLifeOnce.removeTask(hashValue)
                    loadError(message)
                }

                override fun onSubscribe(mDisposable: Disposable) {
                    // Registering the disposable lets lifeOne cancel the request if the owner goes
                    // away before it finishes.
                    taskLifeOnce.addTask(
                        DisposableLifeHelper(mDisposable),
                        hashValue
                    )
                }
            })
        }
    }
}
