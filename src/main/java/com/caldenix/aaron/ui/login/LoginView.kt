/*
 * Callbacks for the login screen: login results that carry a User, errors, SMS-code loading and
 * result, and code success or error.
 */
package com.caldenix.aaron.ui.login

import com.caldenix.aaron.mode.User
import com.caldenix.utils.mvp.LoadingV

/**
 * 登录
 */
interface LoginView : LoadingV {

    fun onThirdLoginSuccess(user: User)

    fun onError(msg: String)

    fun onSuccess(user: User)

    fun onMsgCodeGetLoading(show: Boolean)

    fun onMsgCodeGetSuccess(code: String)


    fun onCodeError(msg: String)

    fun onCodeSuccess(s: String)

}
