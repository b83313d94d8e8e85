/*
 * Drives an account-binding screen: it starts a third-party login through the share SDK, or takes
 * a phone number and code, and posts the result to the "user/binding_account" endpoint, and it
 * posts unbind requests to "user/release_binding". Authorization results come back through
 * umAuthListener, which builds the request parameters and calls bind. Each network call registers
 * its Disposable in taskLife under the observer's hashValue and removes it on completion or error.
 * Results and loading state are reported back through callbacks on mView.
 */
package com.caldenix.aaron.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.base.TaskLife
import com.welranix.adapter.utils.toast
import com.caldenix.aaron.mode.login.BindItem
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.disposables.Disposable

class AccoutBindP(val mView: AccoutBindingAty) {
    val tag = "AccoutBindP"

    /**
     * Created lazily on first use, by casting the view to Context, so AccoutBindingAty must be a
     * Context.
     */
    private val mShareAPI: UMShareAPI by lazy { UMShareAPI.get(mView as Context) }


    /**
     * decs: 授权回调
     */
    private val  umAuthListener = object : UMAuthListener {
        // Turns the SDK's result map into bind parameters. Most platforms use "openid" as
        // bd_openid, but SINA uses "uid", and only WEIXIN also sends unionid. A missing key
        // becomes an empty string. A platform not listed here reaches bind with no "type" entry.
        override fun onComplete(p: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
            data.let {
                _i(tag, "umAuthListener  onComplete platform=${p}  action=${action} data=${it.toList().toString()}")
                val params = Api.map
                when (p) {
                    SHARE_MEDIA.WEIXIN -> {
                        params.put("type", "weixin")
                        params["bd_openid"] = it["openid"] ?: ""
                        params["token"] = it["access_token"] ?: ""
                        params["unionid"] = it["unionid"] ?: ""
                    }
                    SHARE_MEDIA.QQ -> {
                        params.put("type", "qq")
                        params["bd_openid"] = it["openid"] ?: ""
                        params["token"] = it["access_token"] ?: ""
                    }
                    SHARE_MEDIA.SINA -> {
                        params.put("type", "weibo")
                        params["bd_openid"] = it["uid"] ?: ""
                        params["token"] = it["access_token"] ?: ""
                    }
                }
                bind(params)
            }
        }

        // Cancel and error only clear the loading indicator; no bind request is sent.
        override fun onCancel(p: SHARE_MEDIA, action: Int) {
            mView?.hideLoading()
        }

        override fun onError(p: SHARE_MEDIA, action: Int, t: Throwable) {
            _i(tag, "umAuthListener platform=${p}  action${action}  error=${t.message}")
            mView?.hideLoading()
        }

        override fun onStart(p: SHARE_MEDIA) {

        }
    }

    fun onAttach() {

    }

    /**
     * Disposes any requests still registered in taskLife, so their callbacks no longer reach the
     * view.
     */
    fun onDettach() {
        taskLife.onDestroy()
    }


    /**
     * WEIXIN requests user info only after the install check passes; SINA and QQ go through OAuth
     * verification. Any other platform does nothing and shows no loading.
     */
    fun reqGrantAuth(platform: SHARE_MEDIA) {
        when (platform) {
            SHARE_MEDIA.WEIXIN -> {
                if (checkWx()) {
                    mView.showLoading()
                    mShareAPI.getPlatformInfo(mView as Activity, platform, umAuthListener)
                }
            }
            SHARE_MEDIA.SINA, SHARE_MEDIA.QQ -> {
                mView.showLoading()
                mShareAPI.doOauthVerify(mView as Activity, platform, umAuthListener)
            }
        }

    }

    /**
     * Forwards the activity result to the SDK so it can deliver the outcome of doOauthVerify or
     * getPlatformInfo to umAuthListener.
     */
    fun onAtyResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mShareAPI.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows a toast and returns false when WEIXIN is not installed on the device.
     */
    fun checkWx(): Boolean {
        return if (!mShareAPI.isInstall(mView as Activity, SHARE_MEDIA.WEIXIN)) {
            toast("微信未安装")
            false
        } else {
            true
        }
    }

    /**
     * Binds by phone: type "phone" plus the number and the verification code, sent through the
     * same path as platform binds.
     */
    fun bindPhone(phone: String, code: String) {
        val params = Api.map
        params["phone"] = phone
        params["code"] = code
        params["type"] = "phone"
        bind(params)
    }


    /**
     * Holds the live subscriptions keyed by each observer's hashValue, so onDettach can cancel
     * them.
     */
    val taskLife = TaskLife()

    private fun bind(params: Map<String, String>) {
        mView?.showLoading()
        var checkNetWork = false
        val type = object : TypeToken<BindItem>() {}.type
        // When offline, reports an error to the view and sends no request.
        if (!NetworkUtils.isConnected()) {
            mView?.hideLoading()
            mView?.onBindError("请检查网络连接状态")
            checkNetWork = true
        }
        // The response is either already a BindItem or is parsed into one with Gson. In debug
        // builds a parse failure is rethrown with the path, type and params.
        if (!checkNetWork) Api.interfaceBase("user/binding_account", params)
                .map {
                    if (AppBaseConfig.debug) {
                        try {
                            return@map if ((it as Any) is BindItem) it as BindItem else ApiTools.getGsonUtils().fromJson<BindItem>(it, type)
                        } catch (ex: JsonSyntaxException) {
                            ex.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=user/binding_account  type=$type${" map=${params}"}")
                        }
                    } else {
                        return@map if ((it as Any) is BindItem) it as BindItem else ApiTools.getGsonUtils().fromJson<BindItem>(it, type)
                    }
                }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Any>() {
                    // Success is signalled just by hiding loading and calling onBindSuccess. The
                    // BindItem is only cast, and none of its fields are read.
                    override fun onNext(t: Any) {

                        t as BindItem
                        mView?.hideLoading()
                        mView?.onBindSuccess()
                    }

                    // Removes the finished request's entry so taskLife keeps only live
                    // subscriptions.
                    override fun onComplete() {
                        taskLife?.removeTask(hashValue)
                    }

                    // On failure, the task is dropped and the server's message goes to the view.
                    override fun onError(message: String) {
                        taskLife?.removeTask(hashValue)
                        mView?.hideLoading()
                        mView?.onBindError(message)
                    }

                    // Registers the subscription as soon as it starts, so onDettach can dispose it
                    // while it is still running.
                    override fun onSubscribe(d: Disposable) {
                        taskLife.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
    }

    /**
     * Sends the platform type to the unbind endpoint. Parameters are built with Api.mapList, and
     * interfaceBase receives an extra false. The offline check mirrors bind, but loading is only
     * hidden here, never shown.
     */
    fun deleteBind(p: String) {
        var checkNetWork = false
        val params = Api.mapList(mapOf("type" to p))
        if (!NetworkUtils.isConnected()) {
            mView?.hideLoading()
            mView?.onDeleteBindError("请检查网络连接状态")
            checkNetWork = true
        }
        if (!checkNetWork) Api.interfaceBase("user/release_binding", params, false)
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Any>() {
                    // The unbind response is expected to be a String; its content is not used.
                    override fun onNext(t: Any) {
                        t as String
                        mView?.hideLoading()
                        mView?.onDeleteBindSuccess()
                    }

                    override fun onComplete() {
                        taskLife.removeTask(hashValue)
                    }

                    override fun onError(message: String) {
                        taskLife.removeTask(hashValue)
                        mView?.hideLoading()
                        mView?.onDeleteBindError(message)
                    }

                    override fun onSubscribe(d: Disposable) {
                        taskLife.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
    }
}
