/*
 * Loads the channel title list from v6/app/channels, parses it with Gson into TitleItem objects
 * and reports the result through loadFinish or loadError. The request's disposable is registered
 * in lifeOne under hashValue on subscribe and is removed on completion or error.
 */
package com.caldenix.aaron.ui3.main.task1

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui3.basevm.BaseViewModelApiList
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable
import java.lang.reflect.Type

class Task1TitleVM : BaseViewModelApiList<TitleItem>() {
    override fun apiPost() {
        val api = Api
        api.protocol
        val path = "v6/app/channels"
        val map = api.freeMap
        val life = lifeOne

        // Without a connection, no request is made and the error is reported at once.
        if (!NetworkUtils.isConnected()) {
            loadError("请检查网络连接状态")
            return
        }
        val type: Type = object : TypeToken<List<TitleItem>>() {}.type
        api.interfaceBase(path, map)
            .map<List<TitleItem>> { json ->
                if (AppBaseConfig.debug) {
                    try {
                        ApiTools.gsonUtils.fromJson<List<TitleItem>>(json, type)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                    }
                } else {
                    ApiTools.gsonUtils.fromJson<List<TitleItem>>(json, type)
                }
            }
            .compose(ApiTools.schedulersTransformer())
            .subscribe(object : ResultData<List<TitleItem>>() {
                override fun onNext(data: List<TitleItem>) {
                    loadFinish(data)
                }

                override fun onError(error: String) {
                    // The task is removed before the error is reported, so a failed request does
                    // not stay registered in lifeOne.
                    life.removeTask(hashValue)
                    loadError(error)
                }

                override fun onSubscribe(d: Disposable) {
                    life.addTask(DisposableLifeHelper(d), hashValue)
                }

                override fun onComplete() {
                    life.removeTask(hashValue)
                }
            })
    }
}
