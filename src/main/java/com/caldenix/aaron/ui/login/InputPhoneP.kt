/*
 * Requests an image verification URL and then an SMS code for a phone number, passing loading
 * state, results and errors to an InputPhoneView. Both requests check the phone length, fill
 * parameters from Api.map, stop with a message when there is no network, then call
 * Api.interfaceBase on the schedulers from ApiTools. Each subscription is added to taskLife under
 * hashValue when it starts and removed on completion or error. getCode also sends a token and the
 * code the user typed.
 */
package com.caldenix.aaron.ui.login

import com.blankj.utilcode.util.NetworkUtils
import com.caldenix.aaron.R
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.mvp.BaseP
import io.reactivex.disposables.Disposable

/**
 * 输入手机号
 * [getCode]
 */
class InputPhoneP : BaseP<InputPhoneView>() {

    /**
     * 获取图片验证码
     */
    fun getCodeImage(phone: String) {
        // Returns before any loading is shown, so an early exit needs no hideLoading.
        if (checkToastNet() || !checkPhone(phone)) return
        mView?.showLoading()

        val map = Api.map
        map.put("event", "binding")
        map.put("phone", phone)

        val life = taskLife
        // Loading is already visible here, so it must be hidden before the error goes to the view.
        if (!NetworkUtils.isConnected()) {
            mView?.hideLoading()
            mView?.onImgCodeError("请检查网络连接状态")
            return
        }

        Api.interfaceBase("app/get_image_verification_url", map)
                .map { data: String ->
                    AppBaseConfig.debug
                    data
                }
                .compose(ApiTools.schedulersTransformer<String>())
                .subscribe(object : ResultData<String>() {
                    // onNext does not remove the task; removal happens here or in onError.
                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }

                    override fun onNext(s: String) {
                        mView?.hideLoading()
                        mView?.onImgCodeSuccess(s)
                    }

                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        mView?.hideLoading()
                        mView?.onImgCodeError(error)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registering under hashValue lets the owner dispose of a request that is
                        // still running.
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
    }

    /**
     * 检查手机号是否可用
     */
    private fun checkPhone(phone: String): Boolean {
        // Only the length is checked: "1380013800" (10 characters) shows a toast and fails, while
        // any 11 characters pass.
        return if (phone.length != 11) {
            toast(R.string.toast_phone_eeror)
            false
        } else true
    }

    /**
     * 获取短信验证码下发状态
     */
    fun getCode(phone: String, token: String, inputCode: String) {
        // Unlike getCodeImage, there is no checkToastNet call, and loading is toggled through
        // onMsgCodeGetLoading.
        if (!checkPhone(phone)) return
        mView?.onMsgCodeGetLoading(true)

        val map = Api.map
        map.put("phone", phone)
        map.put("token", token)
        map.put("code", inputCode)

        val life = taskLife
        if (!NetworkUtils.isConnected()) {
            mView?.onMsgCodeGetLoading(false)
            toast("请检查网络连接状态")
            return
        }

        Api.interfaceBase("user/send_login_sms_code", map)
                .map { data: String ->
                    AppBaseConfig.debug
                    data
                }
                .compose(ApiTools.schedulersTransformer<String>())
                .subscribe(object : ResultData<String>() {
                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }

                    override fun onNext(s: String) {
                        mView?.onMsgCodeGetLoading(false)
                        mView?.onMsgCodeGetSuccess(s)
                    }

                    // Errors go to a toast rather than to a view callback.
                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        mView?.onMsgCodeGetLoading(false)
                        toast(error)
                    }

                    override fun onSubscribe(d: Disposable) {
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })

    }

}
