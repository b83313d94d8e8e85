/*
 * Callbacks InputPhoneP drives: SMS-code loading and result, image-code success or error.
 */
package com.caldenix.aaron.ui.login

import com.caldenix.utils.mvp.LoadingV

interface InputPhoneView : LoadingV {

    fun onMsgCodeGetLoading(b: Boolean)

    fun onMsgCodeGetSuccess(code: String)

    fun onImgCodeError(msg: String)

    fun onImgCodeSuccess(s: String)

}
