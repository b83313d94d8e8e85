/*
 * Login screen that signs the user in by phone number or through WeChat, QQ or Weibo, and only
 * lets them go further once both agreement flags are accepted. Every button goes through
 * clickListener; choosing a platform records its code in platform, and the LoginView callbacks
 * later read that code together with phone when they save the last login and report tracking.
 * agreePrivate and agreeUser together decide protocol_check's selected state and whether closing,
 * going back or picking a platform is allowed. lp is attached in onCreateFinish and detached in
 * onDestroy, so presenter calls belong between those two points.
 */
package com.caldenix.aaron.ui.login

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.dialog.LoginAgreementDialog
import com.caldenix.aaron.jpush.Jpush
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.mode.UserEntity
import com.caldenix.aaron.privateletter.utils.RongUtils
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.InputMethodUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.aaron.view.SecondTextView
import com.caldenix.base.AppConfigBase
import com.caldenix.utils.kt._i
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.aty_login2.*
import kotlinx.android.synthetic.main.aty_login_p1.*
import kotlinx.android.synthetic.main.aty_login_p2.*

class LoginAty : BaseActivity(), LoginView {

    // Opens this screen from any Context with a plain explicit Intent and no extras.
    companion object {

        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, LoginAty::class.java))
        }
    }

    // Created on first use, and onCreateFinish touches it first by calling onAttach with this
    // view.
    val lp by lazy { LoginP() }

    // page is only read in onBackPressed; phoneNextPage is the phone step (0 before a code is
    // sent, 1 after) and decides what iv_next does.
    var page = 0
    var pageBottom = 0
    var phoneNextPage = 0
    // Indexed by phoneNextPage in toPhonePage, so it needs one entry for each phone step.
    val nextStr = listOf(
            "前往下一步                                  获取验证码",
            "前往下一步                                  进入跳跳app")
    // Platform codes used across the file: "1" phone, "2" WeChat, "3" QQ, "4" Weibo, matching the
    // icons and SHARE_MEDIA values chosen for them.
    var platform = "1"


    // Built lazily with this activity and lp, so the dialog exists only once a code is shown or
    // its loading state changes.
    private val imageCode: ImageCode by lazy { ImageCode(this, lp) }

    // Read from PrefCache once per activity instance; the entry that onSuccess saves is not seen
    // here until the screen is opened again.
    private val lastLogin: UserEntity? by lazy {
        PrefCache.getLastLogin(this)
    }

    // Clears the window background and attaches the presenter before the base class finishes
    // creation.
    override fun onCreateFinish(): Boolean {
        window?.decorView?.background = null
        lp.onAttach(this)
        return super.onCreateFinish()
    }

    override fun onDestroy() {
        lp.onDettach()
        super.onDestroy()
    }

    override fun getThemeMode(): Boolean {
        return false
    }

    override fun initContentView(): Int {
        return R.layout.aty_login2
    }

    // Both flags start as true, so protocol_check starts selected.
    var agreePrivate = true
    var agreeUser = true

    override fun initUiAndListener(savedInstanceState: Bundle?) {

        iv_close.setOnClickListener(clickListener)

        iv_close2.setOnClickListener(clickListener)

        iv_weixin.setOnClickListener(clickListener)

        iv_qq.setOnClickListener(clickListener)

        iv_weibo.setOnClickListener(clickListener)

        iv_phone.setOnClickListener(clickListener)

        tv_login_other.setOnClickListener(clickListener)

        // Kept in step with the two flags' starting value of true.
        protocol_check.isSelected = true

        // With a stored last login, only the quick last-account card is shown; tv_login_other
        // switches back to the full list.
        if (lastLogin == null) {
            showLoginLast(false)
        } else {
            showLoginLast(true)
            face.setImageURI(QiniuImageSuffix.getFace(false, lastLogin!!.face))
            tv_name.text = lastLogin!!.nicheng
            l_user_last.setOnClickListener(clickListener)
            // The cast requires l_user_last's background to be a GradientDrawable; a platform code
            // outside "1" to "4" leaves the colour and icon unchanged.
            when (lastLogin!!.platform) {
                "1" -> {
                    val color = ContextCompat.getColor(context, R.color.color_phone)
                    (l_user_last.background as GradientDrawable).setColor(color)
                    iv_out.setImageResource(R.drawable.img_icon_phone)
                }
                "2" -> {
                    val color = ContextCompat.getColor(context, R.color.color_weixin)
                    (l_user_last.background as GradientDrawable).setColor(color)
                    iv_out.setImageResource(R.drawable.img_icon_weixin)
                }
                "3" -> {
                    val color = ContextCompat.getColor(context, R.color.color_qq)
                    (l_user_last.background as GradientDrawable).setColor(color)
                    iv_out.setImageResource(R.drawable.img_icon_qq)
                }
                "4" -> {
                    val color = ContextCompat.getColor(context, R.color.color_weibo)
                    (l_user_last.background as GradientDrawable).setColor(color)
                    iv_out.setImageResource(R.drawable.img_icon_weibo)
                }
            }
        }

        iv_next.setOnClickListener(clickListener)
        // Stays disabled until one of the two text watchers sees enough characters.
        iv_next.isEnabled = false

        resend_code.setOnClickListener(clickListener)

        et_num.addTextChangedListener(etNumChangedListener)
        et_code.addTextChangedListener(etCodeChangedListener)

        // When the countdown ends it is reset and hidden, and resend_code becomes clickable again
        // after onMsgCodeGetSuccess disabled it.
        second_tv.setOnOverListener(object : SecondTextView.OnOverListener {
            override fun onOver() {
                second_tv.reinit()
                second_tv.visibility = View.GONE
                tv_hint1.visibility = View.GONE
                resend_code.isClickable = true
            }
        })

        // Both spans draw in the same colour and differ only in which agreement dialog they open.
        val deu = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showAgreementUser()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#9da2c7")
            }
        }

        val dp = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showAgreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#9da2c7")
            }
        }

        // Tapping while both are accepted withdraws both at once; otherwise it opens a dialog for
        // each agreement not yet accepted.
        protocol_check.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (checkAgreeState()) {
                    agreePrivate = false
                    agreeUser = false
                    protocol_check.isSelected = checkAgreeState()
                    userStorage.agreeCheckChange(protocol_check.isSelected)
                } else {
                    checkAgreement()
                }
            }
        })


        // Builds one text with two clickable parts; the spans attached to them supply the click
        // handling and the link colour.
        val textView = findViewById<TextView>(R.id.user_private)
        SpanUtils.with(textView)
                .append("我已阅读并接受").append("用户服务协议").setClickSpan(deu)
                .append("和").append("隐私政策").setClickSpan(dp)
                .create()
    }

    // If both flags are false, both dialogs are opened one after the other.
    fun checkAgreement() {
        if (!agreePrivate) showAgreement()
        if (!agreeUser) showAgreementUser()
    }

    // The dialog callback stores its result, works out the checkbox again from both flags and
    // passes the combined state to userStorage; showAgreement below does the same for
    // agreePrivate.
    fun showAgreementUser() {
        LoginAgreementDialog.show(context, "http://m.host.example/v6/user/agreement") { check ->
            agreeUser = check
            protocol_check.isSelected = checkAgreeState()
            userStorage.agreeCheckChange(protocol_check.isSelected)
            _i("agress $agreePrivate  $agreeUser")
        }
    }

    fun showAgreement() {
        LoginAgreementDialog.show(context, "http://m.host.example/v6/user/privacy") { check ->
            agreePrivate = check
            protocol_check.isSelected = checkAgreeState()
            userStorage.agreeCheckChange(protocol_check.isSelected)
            _i("agress $agreePrivate  $agreeUser")
        }
    }

    fun checkAgreeState(): Boolean {
        return agreePrivate && agreeUser
    }

    // Every login path starts here, so no platform request or phone page opens until both
    // agreements are accepted.
    private fun onClickPlatform(p: String) {

        if (!checkAgreeState()) {
            checkAgreement()
            return
        }

        // Set before the request so later callbacks such as onSuccess, onError and
        // onThirdLoginSuccess report the chosen platform.
        platform = p
        when (platform) {
            "2" -> lp.reqGrantAuth(context, SHARE_MEDIA.WEIXIN)
            "3" -> lp.reqGrantAuth(context, SHARE_MEDIA.QQ)
            "4" -> lp.reqGrantAuth(context, SHARE_MEDIA.SINA)
            "1" -> toPage(1)
        }
    }

    // Replays the stored platform; for a phone login it also puts the stored number back into
    // et_num.
    private fun lastLogin() {
        if (lastLogin == null) return
        onClickPlatform(lastLogin!!.platform)
        if (lastLogin!!.platform == "1") {
            lastLogin?.let { el ->
                et_num?.setText(el.phone)
            }
        }
    }

    // Switches between the last-account card and the full list of login options, changing the
    // divider image to match.
    private fun showLoginLast(showLast: Boolean) {

        iv_line_login.setImageResource(
                if (showLast) R.drawable.img_line_login_last else R.drawable.img_line_login
        )

        layout_login_all.visibility = if (showLast) View.GONE else View.VISIBLE
        layout_login_last.visibility = if (showLast) View.VISIBLE else View.GONE

    }


    private var phone = ""
    private var code = ""
    // Opens PhoneLoginActivity with the current phone value, which is empty unless checkPhone has
    // run, and closes this screen.
    fun toPage(p: Int) {
        val intent = Intent(this, PhoneLoginActivity::class.java)
        intent.putExtra("phone", phone)
        startActivity(intent)
        finish()
    }

    // p must be 0 or 1, since nextStr has two entries; it sets the shown child of
    // layout_login_phone, the button label and the displayed number.
    fun toPhonePage(p: Int) {
        phoneNextPage = p
        layout_login_phone.displayedChild = p
        tv_next.text = nextStr[p]
        tv_num.text = phone
        iv_close.visibility = View.VISIBLE
    }

    // Each result goes to the base class first and is then handed to lp.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lp.onAtyResult(requestCode, resultCode, data)
    }

    /////////////////////////////////// View /////////////////////////////////////////////


    override fun onMsgCodeGetSuccess(code: String) {
        // Runs after a text code is sent: it closes the image-code dialog, starts the countdown,
        // blocks resending until the countdown ends and moves to phone step 1.
        imageCode.dismiss()
        ToastUtils.showToast(context, R.string.code_send_success)
        second_tv.visibility = View.VISIBLE
        tv_hint1.visibility = View.VISIBLE
        resend_code.isClickable = false
        second_tv.star()
        toPhonePage(1)
    }

    override fun onMsgCodeGetLoading(show: Boolean) {
        imageCode.onMsgCodeGetLoading(show)
    }

    // This local lastLogin hides the lazy property of the same name; it records platform, uid,
    // nickname and face, and stores the phone only for phone logins.
    override fun onSuccess(user: User) {
        val lastLogin = UserEntity()
        lastLogin.platform = platform
        lastLogin.uid = user.uid
        lastLogin.nicheng = user.nicheng
        lastLogin.face = user.face
        if (lastLogin.platform == "1") {
            lastLogin.phone = phone
        }

        PrefCache.saveLastLogin(context, lastLogin)
        Jpush.updateLoginStatus(context, true)
        userStorage.login(user)
        RongUtils.setCurrentUserInfo(user)
        RongUtils.conectIfNeed()
        Track.userLogin(platform, true)
        // A new user is marked as no longer first-use both in memory and in PrefCache, and the
        // base-info screen is started before this one finishes.
        if (user.isNewUser) {
            Track.userLoginFrist(platform, true)
            AppConfigBase.firstUseApp = false
            PrefCache.setIsFirstUse(context, false)
            RouterApp.startUserBaseInfoAty2(context)
        }

        finish()
    }

    // A third-party account with an empty phone gets this screen's platform and phone copied onto
    // it and is passed to BindPhoneActivity as a Parcelable; this activity is not finished on that
    // path.
    override fun onThirdLoginSuccess(user: User) {
        if (TextUtils.isEmpty(user.phone)) {
            user.apply {
                platform = this@LoginAty.platform
                phone = this@LoginAty.phone
            }
            val intent = Intent(this, BindPhoneActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable("key_third_user", user)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            onSuccess(user)
        }
    }

    // Shows the message and records a failed login for the platform last chosen.
    override fun onError(msg: String) {
        toast(msg)
        Track.userLogin(platform, false)
    }

    // 获取到code
    override fun onCodeSuccess(code: String) {
        // phone is the number that checkPhone stored just before lp.getCodeImage was called from
        // iv_next.
        imageCode.show(code, phone)
    }

    override fun onCodeError(msg: String) {
        toast(msg)
    }

    override fun showLoading() {
        rlProgress?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        rlProgress?.let {
            it.visibility = View.GONE
        }
    }

    // Stores the trimmed number in phone even when it fails; only the length is checked, so "
    // 1380013800 " trims to 10 characters and is rejected.
    private fun checkPhone(): Boolean {
        phone = et_num!!.text.toString().trim()
        if (phone.length != 11) {
            toast(resources.getString(R.string.toast_phone_eeror))
            return false
        }

        return true
    }

    // On phone step 1 back returns to step 0; otherwise back closes normally once both agreements
    // are accepted, and exits the whole app if they are not.
    override fun onBackPressed() {
        if (page == 1) {
            if (phoneNextPage == 1) {
                toPhonePage(0)
            } else {
                toPage(0)
            }
        } else {
            if (checkAgreeState()) {
                super.onBackPressed()
            } else {
                AppUtils.exitApp()
            }
        }
    }

    // The soft keyboard is hidden both when the screen pauses and when it resumes.
    override fun onPause() {
        super.onPause()
        InputMethodUtils.hideSoftInput(this)
    }

    override fun onResume() {
        super.onResume()
        InputMethodUtils.hideSoftInput(this)
    }

    // super.finish runs 100 ms later on the iv_close view's message queue, not at once.
    override fun finish() {
        iv_close.postDelayed({
            super.finish()
        }, 100)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // 在 API 21-24 上清除夜间模式位
        if (Build.VERSION.SDK_INT in 21..24) {
            // ANDing with the inverted mask keeps every other uiMode bit and sets the night field
            // to UI_MODE_NIGHT_UNDEFINED.
            overrideConfiguration.uiMode = overrideConfiguration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * 在 API 21-24 上使用 resources 的 AssetManager
     */
    override fun getAssets(): AssetManager {
        if (Build.VERSION.SDK_INT in 21..24) {
            return resources.assets
        }
        return super.getAssets()
    }

    private val etNumChangedListener =
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int,
                        after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Counts the untrimmed text, so 11 characters including spaces enable the
                    // button here, while checkPhone trims first and may still reject the number.
                    iv_next.isEnabled = s.length == 11
                    tv_next.isEnabled = iv_next.isEnabled
                }
            }


    private val etCodeChangedListener =
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int,
                        after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Both watchers set the same iv_next state, so whichever field changed last
                    // decides whether it is enabled.
                    iv_next.isEnabled = s.length >= 4
                    tv_next.isEnabled = iv_next.isEnabled
                }
            }

    // A plain Kotlin function that setOnClickListener accepts through SAM conversion, shared by
    // every button wired in initUiAndListener.
    private val clickListener: (View) -> Unit = { v: View ->
        when (v.id) {
            R.id.resend_code -> lp.getCodeImage()
            R.id.iv_close -> {
                // iv_close requires both agreements before closing, while iv_close2 closes without
                // checking.
                if (checkAgreeState()) {
                    if (AppConfigBase.firstUseApp) Track.userLoginSkip()
                    onBackPressed()
                } else {
                    checkAgreement()
                }
            }
            R.id.iv_close2 -> {
                if (AppConfigBase.firstUseApp) Track.userLoginSkip()
                finish()
            }
            R.id.iv_weixin -> onClickPlatform("2")
            R.id.iv_qq -> onClickPlatform("3")
            R.id.iv_weibo -> onClickPlatform("4")
            R.id.iv_phone -> onClickPlatform("1")
            R.id.tv_login_other -> showLoginLast(false)
            R.id.l_user_last -> lastLogin()
            // On step 0 it checks the number and then asks for the image code; on step 1 it logs
            // in with the current et_num text, not the stored phone, and with the code passed
            // through StringUtils.ToDBC.
            R.id.iv_next -> if (phoneNextPage == 0) {
                if (checkPhone()) lp.getCodeImage()
            } else {
                lp.login(et_num.text.toString().trim(),
                        StringUtils.ToDBC(et_code.text.toString().trim()))
            }
        }
    }

}
