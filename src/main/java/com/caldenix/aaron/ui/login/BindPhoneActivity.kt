/*
 * Binds a phone number to a user who came through a third-party login, then finishes that login.
 * The user is read from the "key_third_user" entry of the bundle passed to initUiAndListener. The
 * send button runs the picture check through LoginP and ImageCode, whose results come back here
 * through the LoginView methods. The next button sends user/change_phone with the user's apptoken
 * and openid; on success the user is saved through LoginHelper, which then opens the main or
 * first-run screen.
 */
package com.caldenix.aaron.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivitySwitchPhoneStep2Binding
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.net.Api

/**
 * A third-party login whose account has no phone yet ("key_third_user"): the phone is checked by
 * SMS code and bound (user/change_phone, with that user's token), then the login completes.
 */
class BindPhoneActivity : BaseActivity(), LoginView {

    private lateinit var binding: ActivitySwitchPhoneStep2Binding
    /**
     * Made on first use; onCreateFinish attaches it to this view and onDestroy detaches it, so its
     * callbacks come here while the screen exists.
     */
    private val lp by lazy { LoginP() }
    /**
     * Built with the presenter, so the dialog's new-picture and confirm taps go straight to lp.
     */
    private val imageCode: ImageCode by lazy { ImageCode(this, lp) }
    private var thirdUser: User? = null
    /**
     * Saved when the send button is tapped and passed to ImageCode with the picture, so the SMS
     * goes to this number even if the field is edited later; bind reads the field again on its
     * own.
     */
    private var phone = ""

    override fun onCreateFinish(): Boolean {
        lp.onAttach(this)
        return super.onCreateFinish()
    }

    override fun onDestroy() {
        lp.onDettach()
        super.onDestroy()
    }

    override fun initContentView(): Int = 0

    override fun isBindingState(): Boolean {
        binding = ActivitySwitchPhoneStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        return true
    }

    override fun initUiAndListener(bundle: Bundle?) {
        thirdUser = bundle?.getParcelable("key_third_user")
        binding.navBar.setConterTitleTxt("绑定手机号")
        binding.navBar.setLeftBtnClick { finish() }
        binding.rlProgress.visibility = View.GONE
        binding.phoneNum.setText(thirdUser?.phone ?: "")
        binding.loginSendVerifi.setOnClickListener {
            phone = binding.phoneNum.text.toString().trim()
            // Only the length is checked; 10 or 12 characters are refused before any request is
            // made.
            if (phone.length != 11) {
                toast(R.string.toast_phone_eeror)
            } else {
                lp.getCodeImage()
            }
        }
        binding.tvNext.setOnClickListener { bind() }
    }

    private fun bind() {
        // Without a third-party user there is no token to bind with, so the tap does nothing.
        val user = thirdUser ?: return
        val phoneNum = binding.phoneNum.text.toString().trim()
        val code = binding.codeNum.text.toString().trim()
        if (phoneNum.length != 11) {
            toast(R.string.toast_phone_eeror)
            return
        }
        if (TextUtils.isEmpty(code)) {
            toast(R.string.toast_code_eeror)
            return
        }
        showLoading()
        val map = Api.map
        // A missing token or openid is sent as an empty value rather than left out of the map.
        map["apptoken"] = user.apptoken ?: ""
        map["openid"] = user.openid ?: ""
        map["phone"] = phoneNum
        map["code"] = code
        map["type"] = "phone"
        Api.getResultOK("user/change_phone", map, {
            hideLoading()
            // The number is put on the user before saving, so the stored user already carries the
            // bound phone.
            user.phone = phoneNum
            val helper = LoginHelper.getInstance(this, userStorage)
            helper.saveUser(user)
            helper.toMainActivity()
            // The login screen below is closed as well, so going back from the next screen does
            // not return to it.
            ActivityUtils.finishActivity(LoginAty::class.java)
            finish()
        }, {
            hideLoading()
            toast(it)
        }, life)
    }

    override fun onCodeSuccess(s: String) {
        imageCode.show(s, phone)
    }

    override fun onCodeError(msg: String) {
        toast(msg)
    }

    override fun onMsgCodeGetLoading(show: Boolean) {
        imageCode.onMsgCodeGetLoading(show)
    }

    override fun onMsgCodeGetSuccess(code: String) {
        imageCode.dismiss()
        toast(R.string.code_send_success)
    }

    /**
     * Left empty: this screen completes the login itself through user/change_phone, not through
     * the presenter's login results.
     */
    override fun onThirdLoginSuccess(user: User) {
    }

    override fun onSuccess(user: User) {
    }

    override fun onError(msg: String) {
        toast(msg)
    }

    override fun showLoading() {
        binding.rlProgress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.rlProgress.visibility = View.GONE
    }
}
