/*
 * Fetches an upload token from the server, then hands it with a list of photo paths to
 * PushPhotoLogic and reports the outcome through local broadcasts. pullToken checks the network,
 * requests "file/get_upload_token", turns the response into a TokenQ and on success calls
 * startQueue, which runs addPhotoEvent on the IO launcher. PushPhotoLogic calls back into
 * pushPhotoProgress and pushPhotoFinish, while failures before any upload go out through onError.
 */
package com.valletor.media.server

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.mode.TokenQ
import com.caldenix.aaron.ui.AppBase
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.launchIO
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.lang.reflect.Type

class PushPhotoListLogic :PushPhotoLogic.PhotoPushFinish {

    /**
     * Passing this as the callback routes progress and finish events from the upload logic back
     * here.
     */
    private val pushPhotoLogic: PushPhotoLogic = PushPhotoLogic(this)

    fun pullToken(list: ArrayList<String>) {
        launchIO {
            // If this check or the later isConnected check fails, an error is broadcast and no
            // request is made.
            if (!NetworkUtils.isAvailable()) {
                onError()
                return@launchIO
            }
            val map = Api.map
            val path = "file/get_upload_token"
            val life = Api.getLife()
            if (!NetworkUtils.isConnected()) {
                onError()
                return@launchIO
            }
            val type: Type = object : TypeToken<TokenQ>() {

            }.type
            // A response that is already a TokenQ is kept; anything else is parsed with Gson into
            // TokenQ.
            val observable = Api.interfaceBase(path, map).map(Function { jsonData ->
                var t: Any = jsonData
                // In debug, a parse failure is rethrown as IllegalStateException naming path, type
                // and map; in release, a JsonSyntaxException goes out unwrapped.
                if (AppBaseConfig.debug) { // 测试环境 Gson解析异常
                    try {
                        if (t !is TokenQ) {
                            t = ApiTools.getGsonUtils().fromJson(jsonData, type)
                        }
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        val info = "jsonData Gson error  path=$path  type=$type map=$map"
                        throw IllegalStateException(info)
                    }
                } else if (t !is TokenQ) {
                    t = ApiTools.getGsonUtils().fromJson(jsonData, type)
                }
                t
            }).compose(ApiTools.schedulersTransformer())
            observable.subscribe(object : ResultData<Any?>() {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is registered with life under hashValue and removed again
                    // on error or completion.
                    life.addTask(DisposableLifeHelper(d), hashValue)
                }
                override fun onNext(t: Any?) {
                    // The cast allows null, so startQueue may receive a null token.
                    val tokenQ = t as TokenQ?
                    startQueue(tokenQ, list)
                }
                override fun onError(error: String) {
                    life.removeTask(hashValue)
                    onError()
                }
                override fun onComplete() {
                    life.removeTask(hashValue)
                }

            })
        }
    }

    fun startQueue(tokenQ: TokenQ?, list: ArrayList<String>) {
        launchIO {
            pushPhotoLogic.addPhotoEvent(list, tokenQ)
        }
    }

    fun onError() {
        // Error broadcasts carry only the error flag, with no ACTION_DATA extra.
        val intent = Intent(ACTION_PICTURE)
        intent.putExtra(ACTION_ERROR, true)
        LocalBroadcastManager.getInstance(AppBase.application
        ).sendBroadcast(
            intent)
    }

    override fun pushPhotoProgress(count: Int, percent: Double) {
        val intent = Intent(ACTION_PICTURE_PROGRESS)
        intent.putExtra("count", count)
        intent.putExtra("percent", percent)
        LocalBroadcastManager.getInstance(AppBase.application
        ).sendBroadcast(
            intent)
    }

    /**
     * A single broadcast carries both the error flag and the key map.
     */
    override fun pushPhotoFinish(keyList: HashMap<String, String>, haveError: Boolean) {
        val intent = Intent(ACTION_PICTURE)
        intent.putExtra(ACTION_ERROR, haveError)
        intent.putExtra(ACTION_DATA, keyList)
        LocalBroadcastManager.getInstance(AppBase.application
        ).sendBroadcast(
            intent)
    }


    /**
     * These action names and extra keys must match those used by the broadcast receivers.
     */
    companion object {
        const val ACTION_PICTURE = "com.valletor.media.server.Picture"
        const val ACTION_PICTURE_PROGRESS = "com.valletor.media.server.picture.progress"
        const val ACTION_DATA = "data"
        const val ACTION_ERROR = "error"
    }



}
