/*
 * Runs the app's startup checks and starts long-lived services for one lifecycle owner. attachLife
 * calls checkInit first, which needs a top activity, and then onCreate. checkInit can show a
 * low-storage dialog and, for a logged-in user, sends three requests: a new-user coupon window, a
 * user-info refresh and the login history. Each request converts the raw response with Gson and
 * registers its disposable in the tracker from Api.getLife() under hashValue until it completes or
 * fails. onDestroy stops the services that onCreate started.
 */
package com.caldenix.aaron.ui3.main

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.base.LifeObserver
import com.caldenix.aaron.App
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.download.ADLogic
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.mode.UserEntity
import com.caldenix.aaron.mode.pay.Coupon
import com.caldenix.aaron.server.FileDownServer
import com.caldenix.aaron.server.UpdateApp
import com.caldenix.aaron.ui.coupon.NewCouponUI
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.utils.DialogUtils
import com.caldenix.aaron.utils.MemoryUtils
import com.caldenix.aaron.video.IJKUtils
import com.caldenix.aaron.video.tv.TvManage
import com.caldenix.base.AppBaseConfig
import com.caldenix.base.AppConfigBase
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

/**
 * Holds no fields of its own, so all state it reads or changes lives in the singletons it calls.
 */
object FirstCheck {


    /**
     * Starts the TV manager and download server for this owner's lifetime and stops them when it
     * is destroyed, and fetches the splash ad that the next start shows and asks for a newer app version; calling it for two owners starts the singletons twice and stops them at the
     * first destroy.
     */
    fun attachLife(life: LifecycleOwner) {
        // checkInit runs before onCreate, so the checks and requests are started before the TV
        // manager and download server come up.
        checkInit()
        onCreate()
        life.lifecycle.addObserver(object : LifeObserver() {
            override fun onDestroy() {

                this@FirstCheck.onDestroy()
            }
        })
    }

    private fun onCreate() {
        TvManage.instance.onCreate()
        FileDownServer.getInstance().startServer()
        ADLogic.checkUp()
        UpdateApp.check()
    }

    /**
     * Public, so it can be called outside the lifecycle observer too; it stops the download server
     * first, then the TV manager.
     */
    fun onDestroy() {
        FileDownServer.getInstance().onDestroy()
        TvManage.instance.onDestroy()
    }

    /**
     * Does nothing when there is no top activity, because every check needs it as a context. On
     * first use, loginCheck runs before isLogin is read. A user who is not logged in gets only the
     * CPU and storage checks, never the three requests.
     */
    fun checkInit() {
        ActivityUtils.getTopActivity()?.let { context ->

            IJKUtils.checkCPU(context)

            checkData(context)

            val storage = UserStorage.getInstance()

            val firstUse = AppConfigBase.firstUseApp
            if (firstUse) {
                storage.loginCheck(context)
            }
            if (!storage.isLogin) {
                return
            }
            showCouponDialog(context)

            refreshUserInfo()

            userEntity()
        }


    }

    private fun checkData(context: Context) {
        // Shows a warning dialog whose only button dismisses it; startup continues either way.
        val toolCacheExceed50MB = MemoryUtils.isExternalMemoryFull50M(context)
        if (toolCacheExceed50MB) {
            DialogUtils.showDialog(context, "内部空间小于50M了", "手机内部可用空间不足，请清理内部空间，继续使用可能会闪退",
                    MaterialDialog.SingleButtonCallback { dialog, which -> dialog.dismiss() })
        }
    }

    private fun showCouponDialog(context: Context) {
        // The shown flag is read with RouterApp.context() but written with the passed context.
        if (PrefCache.isShowedNewUser(RouterApp.context())) {
            return
        }

        // The flag is set before the network check, so a first run that is offline never asks for
        // the coupon window again.
        PrefCache.setShowedNewUser(context)
        val map = Api.map
        val life = Api.getLife()
        var error = false
        // When offline, the message is passed to _i and no request is made.
        if (!NetworkUtils.isConnected()) {
            _i("请检查网络连接状态")
            error = true
        }
        if (!error) {
            val type = object : TypeToken<Coupon>() {

            }.type
            val path = "coupon/give_window"
            // The upstream may emit an already parsed Coupon or a raw String. Anything that is not
            // a Coupon is cast to String and parsed against the TypeToken type. In debug builds a
            // JsonSyntaxException is rethrown as an IllegalStateException that names the path,
            // type and map. In release builds it propagates unchanged.
            Api.interfaceBase(path, map).map(Function<Any, Any> { json ->
                var result: Any = json
                if (AppBaseConfig.debug) {
                    try {
                        if (json !is Coupon) {
                            result = ApiTools.gsonUtils.fromJson<Coupon>(json as String, type)
                        }
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()

                        throw IllegalStateException("jsonData Gson error  path=" + path + "  type=" + type + " map=" + map)
                    }

                } else {
                    if (json !is Coupon) {
                        result = ApiTools.gsonUtils.fromJson<Coupon>(json as String, type)
                    }
                }
                result
            }).compose(ApiTools.schedulersTransformer()).subscribe(object : ResultData<Any?>() {
                override fun onComplete() {
                    // Each request registers its disposable under hashValue in onSubscribe
                    // and removes it on completion or error, so the shared life tracker holds only
                    // requests still in flight.
                    life.removeTask(hashValue)
                }

                override fun onNext(t: Any?) {
                    // The coupon count from the response is copied into the cached user, if one
                    // exists, before the dialog check.
                    val coupon = t as Coupon?
                    val storage = UserStorage.getInstance()
                    val user = storage.user
                    user?.let {
                        it.coupon_count = coupon!!.coupon_count
                    }
                    // The dialog appears only when the response lists at least one coupon; a null
                    // or empty list shows nothing, nor does an activity that is finishing or gone.
                    if (coupon!!.items != null && !coupon.items.isEmpty() && ActivityUtils.isActivityAlive(context)) {
                        NewCouponUI(context)
                                .setData(coupon)
                                .show()
                    }
                }

                override fun onError(error: String) {
                    life.removeTask(hashValue)
                    // Removes the tracker entry like onComplete does, then passes the error text
                    // to _i.
                    _i(error!!)
                }

                override fun onSubscribe(d: Disposable) {
                    life.addTask(DisposableLifeHelper(d), hashValue)
                }
            })
        }
    }

    /**
     * Refreshes the stored user from the server. When offline it returns without any message.
     * Parsing follows the same debug and release split as the coupon request.
     */
    fun refreshUserInfo() {
        val map = Api.map
        val life = Api.getLife()
        var error = false
        if (!NetworkUtils.isConnected()) {


            error = true
        }
        if (!error) {
            val type = object : TypeToken<User>() {

            }.type
            val path = "user/login_info_pull"
            Api.interfaceBase(path, map).map(Function<Any, Any> { json ->
                var result: Any = json
                if (AppBaseConfig.debug) {
                    try {
                        if (json !is User) {
                            result = ApiTools.gsonUtils.fromJson<User>(json as String, type)
                        }
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()

                        throw IllegalStateException("jsonData Gson error  path=" + path + "  type=" + type + " map=" + map)
                    }

                } else {
                    if (json !is User) {
                        result = ApiTools.gsonUtils.fromJson<User>(json as String, type)
                    }
                }
                result
            }).compose(ApiTools.schedulersTransformer()).subscribe(object : ResultData<Any?>() {
                override fun onComplete() {
                    life.removeTask(hashValue)
                }

                // The parsed User, which may be null, is handed straight to UserStorage.refresh.
                override fun onNext(t: Any?) {
                    val user = t as User?
                    UserStorage.getInstance().refresh(user)

                }

                // Failures only release the tracker entry; the stored user is left as it was.
                override fun onError(error: String) {
                    life.removeTask(hashValue)

                }

                override fun onSubscribe(d: Disposable) {
                    life.addTask(DisposableLifeHelper(d), hashValue)
                }
            })
        }

    }


    /**
     * Fetches the login history as a list of UserEntity. The check at the map step tests against
     * List<*> because generic types are erased at runtime, so a list that is already parsed passes
     * through unchecked.
     */
    fun userEntity() {
        val map = Api.map
        val life = Api.getLife()
        var error = false
        if (!NetworkUtils.isConnected()) {
            error = true
        }
        if (!error) {
            val type = object : TypeToken<List<UserEntity>>() {

            }.type
            val path = "user/get_login_history"
            Api.interfaceBase(path, map).map(Function<Any, Any> { json ->
                var result: Any = json
                if (AppBaseConfig.debug) {
                    try {
                        if (json !is List<*>) {
                            result = ApiTools.gsonUtils.fromJson<List<UserEntity>>(json as String, type)
                        }
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()

                        throw IllegalStateException("jsonData Gson error  path=" + path + "  type=" + type + " map=" + map)
                    }

                } else {
                    if (json !is List<*>) {
                        result = ApiTools.gsonUtils.fromJson<List<UserEntity>>(json as String, type)
                    }
                }
                result
            }).compose(ApiTools.schedulersTransformer()).subscribe(object : ResultData<Any?>() {
                override fun onComplete() {
                    life.removeTask(hashValue)
                }

                override fun onNext(t: Any?) {
                    // Only element 0 is saved as the last login. For a history of three entries,
                    // the other two are dropped, and an empty list saves nothing.
                    val user = t as List<UserEntity>?
                    if (user!!.isNotEmpty()) {
                        PrefCache.saveLastLogin(App.mApp, user[0])
                    }
                }

                // Failures only release the tracker entry; the saved last login stays unchanged.
                override fun onError(error: String) {
                    life.removeTask(hashValue)

                }

                override fun onSubscribe(d: Disposable) {
                    life.addTask(DisposableLifeHelper(d), hashValue)
                }
            })
        }
    }
}
