/*
 * Fetches an ad record from the ads/screen_storage endpoint and keeps the copy cached in PrefCache
 * in step with it. checkUp does nothing when there is no network. Otherwise it parses the response
 * into AdsBean inside the stream and applies the shared scheduler transformer. It registers the
 * subscription with the Api lifecycle helper so it can be cancelled, and removes it again on error
 * or completion. Each result then decides whether the cached JSON is replaced, cleared or kept.
 */
package com.caldenix.aaron.download

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.App
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.mode.AdsBean
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic

object ADLogic {
    @JvmStatic
    fun checkUp() {
        val map = Api.freeMap
        val life = Api.getLife()
        if (NetworkUtils.isConnected()) {
            // TypeToken keeps the generic type for Gson, and the same type value appears in the
            // debug error message.
            val type: Type = object : TypeToken<AdsBean>() {}.type
            Api.interfaceBase("ads/screen_storage", map)
                    .map(Function<String, AdsBean> {
                        // debug builds report which request could not be parsed
                        if (AppBaseConfig.debug) {
                            try {
                                ApiTools.gsonUtils.fromJson<AdsBean>(it, type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                // The parse failure is rethrown as IllegalStateException so the
                                // stream fails with the path, type and request map in its message.
                                throw IllegalStateException("jsonData Gson error  path=ads/screen_storage  type=$type map=$map")
                            }
                        } else {
                            ApiTools.gsonUtils.fromJson<AdsBean>(it, type)
                        }
                    })
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<AdsBean>() {
                        override fun onSubscribe(d: Disposable) {
                            // The task is keyed by hashValue so that onError and onComplete remove
                            // exactly this subscription.
                            life.addTask(DisposableLifeHelper(d), hashValue)
                        }

                        override fun onNext(bean: AdsBean) {
                            val adsBean = PrefCache.getAdsBean(App.mApp)
                            // The cache is replaced when it is missing, when it is empty, or when
                            // the server sends another id; for example, a cached id of 5 and a new
                            // id of 6 saves the new JSON.
                            if (adsBean == null || adsBean.isEmpty || bean.id != adsBean.id) {
                                PrefCache.saveAds(App.mApp, bean.toJson())
                            } else if (bean.isEmpty || bean.isDelete) {
                                PrefCache.saveAds(App.mApp, "")
                            }
                        }

                        override fun onError(error: String) {
                            life.removeTask(hashValue)
                        }

                        override fun onComplete() {
                            life.removeTask(hashValue)
                        }
                    })
        }
    }
}
