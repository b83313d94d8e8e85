/*
 * Presenter for the login screen that drives phone-plus-code login, the image captcha, SMS code
 * sending and third-party sign-in through the UMeng share SDK for QQ, Weibo and WeChat. Each
 * server call goes through Api.getDataResult with taskLife, toggling the view's loading state and
 * reporting results or errors back to the view. WeChat tokens can also arrive as WXToken events
 * over EventBus, so the presenter registers on attach and unregisters on detach. For the SDK's
 * authorization callback to fire, the activity must forward its onActivityResult to onAtyResult.
 */
package com.caldenix.aaron.ui.login

import android.content.Intent
import android.text.TextUtils
import com.tencent.tauth.Tencent
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.wxapi.WXToken
import com.caldenix.net.Api
import com.caldenix.utils.kt._i
import com.caldenix.utils.mvp.BaseP
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import de.greenrobot.event.EventBus

class LoginP : BaseP<LoginView>() {
    /**
     * Created lazily on first access, so getContext() is only read once a method actually needs
     * the share SDK.
     */
    private val mShareAPI: UMShareAPI by lazy { UMShareAPI.get(getContext()) }
    override fun onAttach(view: LoginView) {
        super.onAttach(view)
        // Registration is what lets onEventMainThread receive WXToken events; it must be undone in
        // onDettach or events keep reaching a detached presenter.
        EventBus.getDefault().register(this)
    }

    override fun onDettach() {
        super.onDettach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this on the main thread for each posted WXToken. A token with an error only
     * hides loading and toasts it; otherwise it logs in with type "weixin".
     */
    fun onEventMainThread(token: WXToken) {
        if (token.error != null) {
            mView?.hideLoading()
            toast(token.error)
            return
        }
        mView?.showLoading()
        var map = Api.map
        map["openid"] = token.openid
        map["token"] = token.access_token
        map["type"] = "weixin"
        map["unionid"] = token.unionid
        Api.getDataResult<User>("user/open_login",
                map,
                taskLife,
                {
                    mView?.hideLoading()
                    mView?.onError(it)
                }) {
            mView?.hideLoading()
            mView?.onThirdLoginSuccess(it)
        }
    }

    /**
     * 请求授权的回调
     */
    private val umAuthListener = object : UMAuthListener {
        // 登录开始（登录开始时调用）
        override fun onStart(platform: SHARE_MEDIA) {}

        // 登录成功
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            _i("tag:platform:$platform    data:$data")
            // These start empty and are only filled for QQ, WeChat and Weibo, so any other
            // platform falls through to the empty check below and sends nothing.
            var openid = ""
            var token = ""
            var type = ""
            val map = Api.map
            when (platform) {
                SHARE_MEDIA.QQ -> {
                    openid = data["openid"] ?: ""
                    token = data["access_token"] ?: ""
                    type = "qq"
                }
                SHARE_MEDIA.WEIXIN -> {
                    openid = data["openid"] ?: ""
                    token = data["access_token"] ?: ""
                    // Only WeChat adds unionid. It goes into the map before the empty check, but
                    // the map is only sent if that check passes.
                    map.put("unionid", data["unionid"] ?: "")
                    type = "weixin"
                }
                SHARE_MEDIA.SINA -> {
                    // Weibo reports its account id under "uid" rather than "openid", so it is
                    // mapped onto openid here.
                    openid = data["uid"] ?: ""
                    token = data["access_token"] ?: ""
                    type = "weibo"
                }
                else -> {
                }
            }
            // Missing either value stops the login. For example, a Weibo result without "uid"
            // leaves openid as "", so loading is hidden and no request is made.
            if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(token)) {
                mView?.hideLoading()
                return
            }
            mView?.showLoading()
            map.put("openid", openid)
            map.put("token", token)
            map.put("type", type)
            Api.getDataResult<User>("user/open_login",
                    map,
                    taskLife,
                    {
                        mView?.hideLoading()
                        mView?.onError(it)
                    }) {
                _i("tag: $it")
                mView?.onThirdLoginSuccess(it)
            }
        }

        // 登录的错误的回调
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            mView?.hideLoading()
            toast(t.message ?: t.toString())
        }

        //登录取消
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            mView?.hideLoading()
        }
    }

    /**
     * 请求授权
     */
    fun reqGrantAuth(activity: BaseActivity, platform: SHARE_MEDIA) {
        when (platform) {
            // QQ and Weibo show loading before authorizing, and
            // Tencent.setIsPermissionGranted(true) is set for the QQ SDK first. WeChat shows no
            // loading here.
            SHARE_MEDIA.QQ, SHARE_MEDIA.SINA -> {
                mView?.showLoading()
                Tencent.setIsPermissionGranted(true)
                mShareAPI.getPlatformInfo(activity, platform, umAuthListener)
            }
            SHARE_MEDIA.WEIXIN -> {
                // If WeChat is not installed, checkWx shows a toast and no authorization is
                // started.
                if (checkWx(activity)) {
                    mShareAPI.getPlatformInfo(activity, platform, umAuthListener)
                }
            }
        }
    }

    fun checkWx(activity: BaseActivity): Boolean {
        if (!mShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            toast("微信未安装");
            return false;
        }
        return true
    }

    /**
     * 请求登录接口返回
     * [这里调用登录接口]
     */
    fun login(phone: String, code: String) {
        // Nothing is validated or sent when checkToastNet() returns true.
        if (checkToastNet())
            return
        // The phone is checked first, so an invalid phone shows only the phone toast, and the code
        // is not checked.
        if (!checkPhone(phone) || !checkCode(code))
            return
        mView?.showLoading()
        var map = Api.map
        map["username"] = phone
        map["code"] = code
        Api.getDataResult<User>("user/account_login",
                map,
                taskLife,
                {
                    mView?.hideLoading()
                    mView?.onError(it)
                }) {
            mView?.hideLoading()
            mView?.onSuccess(it)
        }
    }

    private fun checkPhone(phone: String): Boolean {
        // Only the length is checked, so any 11-character string passes, including one with
        // non-digits.
        if (phone.length != 11) {
            toast(R.string.toast_phone_eeror)
            return false
        }
        return true
    }

    private fun checkCode(code: String): Boolean {
        if (TextUtils.isEmpty(code)) {
            toast(R.string.toast_code_eeror)
            return false
        }
        return true
    }

    /**
     * 请求获取图形验证码接口返回
     * [这里调用获取图形验证码接口]
     */
    fun getCodeImage() {
        if (checkToastNet())
            return
        mView?.showLoading()
        Api.getDataResult<String>(
                "app/get_image_verification_url",
                Api.map,
                taskLife,
                {
                    mView?.hideLoading()
                    mView?.onCodeError(it)
                }) {
            mView?.hideLoading()
            // The string returned by the server is passed straight to the view as the captcha
            // result.
            mView?.onCodeSuccess(it)
        }
    }

    fun onAtyResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The share SDK needs this result to deliver its authorization callback to umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data)
    }

    fun getCode(phone: String, token: String, inputCode: String) {
        // Unlike login, this does no network check, and token and inputCode are sent even when
        // empty.
        if (!checkPhone(phone))
            return
        mView?.onMsgCodeGetLoading(true)
        var map = Api.map
        map["phone"] = phone
        map["token"] = token
        map["code"] = inputCode
        Api.getDataResult<String>(
                "user/send_login_sms_code",
                map,
                taskLife,
                {
                    // The error path clears the SMS loading flag, but the success path leaves it
                    // to onMsgCodeGetSuccess.
                    mView?.onMsgCodeGetLoading(false)
                    toast(it)
                }) {
            mView?.onMsgCodeGetSuccess(it)
        }

    }
}
