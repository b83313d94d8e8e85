package com.caldenix.aaron.ui.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.R
import com.caldenix.aaron.jpush.Jpush
import com.caldenix.aaron.mode.login.BindData
import com.caldenix.aaron.mode.login.BindItem
import com.caldenix.aaron.privateletter.utils.RongUtils
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.setting.SettingActivity
import com.caldenix.aaron.utils.DialogUtils
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.ItemSetting
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt._toast
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.aty_account_bind.*

/**
 * 账户绑定
 */
class AccoutBindingAty : BaseActivity() {
    // Created lazily on first access, which is the onAttach call in onCreateFinish, so the same
    // instance is later detached in onDestroy.
    private val abp: AccoutBindP by lazy { AccoutBindP(this) }

    override fun onCreateFinish(): Boolean {
        abp.onAttach()
        return super.onCreateFinish()
    }

    override fun onDestroy() {
        abp.onDettach()
        super.onDestroy()
    }

    // Passing null to bindState marks every row as unbound. The rows get no click listeners until
    // the first successful load, so nothing can be tapped before bindData is filled.
    override fun initUiAndListener(savedInstanceState: Bundle?) {
        navBar.setLeftBtnClick{ finish() }
        is_phone.tvLeft.text = "手机号"
        is_weixin.tvLeft.text = "微信号"
        is_qq.tvLeft.text = "QQ号"
        is_weibo.tvLeft.text = "微博号"
        bindState(null, is_phone)
        bindState(null, is_weibo)
        bindState(null, is_weixin)
        bindState(null, is_qq)

        // Only shows an informational dialog; it does not call reguest.
        regiest.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("注销账号")
            builder.setMessage("注销账号，请联系客服微信：service_demo01")
            builder.setNegativeButton("我知道了") { dialogInterface, _ -> dialogInterface.dismiss() }
            builder.setCancelable(true)
            builder.show()
        }
    }

    // Clears the stored login, push login state and Rong session, and sets
    // SettingActivity.isRefresh before closing this screen.
    fun exitUser() {
        userStorage.logout()
        Jpush.updateLoginStatus(context, false)
        RongUtils.outRong()
        SettingActivity.isRefresh = true
        finish()
    }

    // Sends "user/delete_me" and logs the user out through exitUser once a value arrives. The
    // subscription is tracked in lifeOne under hashValue and removed on error or completion.
    fun reguest() {
        val map = Api.map

        if (!NetworkUtils.isConnected()) {
            _toast("请检查网络连接状态")
            return
        }
        val rt = object : ResultData<String>() {
            override fun onSubscribe(d: Disposable) {
                lifeOne.addTask(DisposableLifeHelper(d), hashValue)
            }

            override fun onError(error: String) {
                lifeOne.removeTask(hashValue)
                _toast(error)
            }

            override fun onComplete() {
                lifeOne.removeTask(hashValue)
            }

            override fun onNext(value: String) {
                _i("result=$value")
                exitUser()
            }
        }
        Api.interfaceBase("user/delete_me",map)
                .map { it }
                .compose(ApiTools.schedulersTransformer<String>())
                .subscribe(rt)

    }

    // The order here only matters to bindCount, which checks every entry.
    private val platforms = arrayListOf<String>("phone", "weixin", "qq", "weibo")
    // Holds the key of the last clicked row. showDialog, its text helpers and the unbind button
    // all read it, so it must be set before the dialog opens.
    private var platform = "";
    private fun clickPlatform(p: String) {
        platform = p
        // Phone always goes to the switch flow and closes this screen, even when a phone is bound,
        // so it never reaches the unbind dialog.
        if (p == "phone") {
            startActivity(Intent(this, SwitchPhoneStep1Activity::class.java))
            finish()
            return
        }
        if (checkIsBind(p)) {//删除绑定
            showDialog()
            return
        }
        when (p) {
            "weixin" -> abp.reqGrantAuth(SHARE_MEDIA.WEIXIN)
            "qq" -> abp.reqGrantAuth(SHARE_MEDIA.QQ)
            "weibo" -> abp.reqGrantAuth(SHARE_MEDIA.SINA)
        }
    }

    fun showDialog() {
        // With only WeChat bound, bindCount() is 1, so the text warns that this is the account's
        // only login method instead of naming the nickname and platform.
        val isSingle = bindCount() == 1
        val platformStr = getPlatformStr()
        val des = if (isSingle) "这是该账号唯一的登录方式，解除绑定后该账号无法登录。" else "解除绑定将无法使用「${getPlatformUserName()}」\n$platformStr 登录该账号。"
        val builder = MaterialDialog.Builder(this)
        builder.canceledOnTouchOutside(true).cancelable(true).content(des)
                .titleGravity(GravityEnum.CENTER).buttonsGravity(GravityEnum.CENTER)
                .contentColorRes(com.caldenix.utils.R.color.text_content4).contentGravity(GravityEnum.CENTER)
                .positiveColorRes(com.caldenix.utils.R.color.blue).negativeColorRes(com.caldenix.utils.R.color.blue)
        builder.title("是否解除绑定?")
        builder.negativeText("取消").onNegative { dialog, _ -> dialog.dismiss() }
        builder.positiveText("解除绑定").onPositive { dialog, _ ->
            dialog.dismiss()
            abp.deleteBind(platform)
        }
        val dialog = builder.build()
        // These lookups use the dialog library's own view ids, and each result is used null-safely
        // in case a view is absent.
        val btnOk = dialog.view?.findViewById<MDButton>(com.afollestad.materialdialogs.R.id.md_buttonDefaultPositive)
        val btnCancel = dialog.view?.findViewById<MDButton>(com.afollestad.materialdialogs.R.id.md_buttonDefaultNegative)
        val title = dialog.view?.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_title)

        btnOk?.textSize = 16f
        btnCancel?.textSize = 16f
        title?.textSize = 18f


        val horizontalPadding = DisplayUtils.dp25
        val verticalPadding = DisplayUtils.dp4
        btnOk?.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        btnCancel?.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // A white rounded drawable replaces the window background so the dialog corners follow the
        // corner_dialog dimension.
        val background = GradientDrawable()
        background.setColor(Color.WHITE)
        background.cornerRadius = this.resources.getDimension(com.caldenix.utils.R.dimen.corner_dialog)

        dialog.window?.setBackgroundDrawable(background)
        dialog.show();
    }

    // A social platform counts as bound when its item exists and nicheng is non-empty, and phone
    // when its phone field is non-empty. Unknown keys return false. Row display in bindState is
    // decided by uid instead.
    fun checkIsBind(p: String): Boolean {
        return when (p) {
            "weixin" -> if (bindData.weixin != null && !StringUtils.isEmpty(bindData.weixin?.nicheng)) true else false
            "qq" -> if (bindData.qq != null && !StringUtils.isEmpty(bindData.qq?.nicheng)) true else false
            "weibo" -> if (bindData.weibo != null && !StringUtils.isEmpty(bindData.weibo?.nicheng)) true else false
            "phone" -> if (bindData.phone != null && !StringUtils.isEmpty(bindData.phone?.phone)) true else false
            else -> false
        }
    }


    // For example, with phone and QQ bound this returns 2.
    fun bindCount(): Int {
        return platforms.count { checkIsBind(it) }
    }


    // Every result goes to the presenter first. For request 1019 with RESULT_OK and a phone extra,
    // the "code" extra must also be present, because the !! throws otherwise.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        abp.onAtyResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1019 && data != null) {
            val phone = data.getStringExtra("phone")
            if (phone != null) {
                abp.bindPhone(phone, data.getStringExtra("code")!!)
            }
        }
    }

    // Starts with all four items null, so checkIsBind returns false for every key until a load
    // succeeds.
    var bindData: BindData = BindData(null, null, null, null)
    // The progress view is hidden on every exit: no network, error, or a received value.
    override fun loadData() {
        rlProgress?.visibility = View.VISIBLE
        val map = Api.map

        if (!NetworkUtils.isConnected()) {
            rlProgress?.visibility = View.GONE
            _toast("请检查网络连接状态")
            return
        }
        val rt = object : ResultData<BindData>() {
            override fun onSubscribe(d: Disposable) {
                lifeOne.addTask(DisposableLifeHelper(d), hashValue)
            }

            override fun onError(error: String) {
                lifeOne.removeTask(hashValue)
                rlProgress?.visibility = View.GONE
                _toast(error)
            }

            override fun onComplete() {
                lifeOne.removeTask(hashValue)
            }

            override fun onNext(value: BindData) {
                rlProgress?.visibility = View.GONE
                onReqSuccess(value)
            }
        }
        val type = object : TypeToken<BindData>() {}.type
        Api.interfaceBase("user/get_binding",map)
                .map {
                    // in debug builds a parse failure is reported with the request details
                    if (AppBaseConfig.debug) {
                        try {
                            ApiTools.gsonUtils.fromJson<BindData>(it, type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=user/get_binding  type=$type map=$map")
                        }
                    } else {
                        // In release builds a parse failure propagates as Gson's own exception,
                        // without the extra request details.
                        ApiTools.gsonUtils.fromJson<BindData>(it, type)
                    }
                }
                .compose(ApiTools.schedulersTransformer<BindData>())
                .subscribe(rt)
    }

    // The data is stored before the rows are refreshed. Listeners are set again on each load,
    // replacing the previous ones.
    fun onReqSuccess(data: BindData) {
        this.bindData = data
        bindState(data.phone, is_phone)
        bindState(data.weibo, is_weibo)
        bindState(data.weixin, is_weixin)
        bindState(data.qq, is_qq)
        is_phone.setOnClickListener { clickPlatform("phone") }
        is_weixin.setOnClickListener { clickPlatform("weixin") }
        is_qq.setOnClickListener { clickPlatform("qq") }
        is_weibo.setOnClickListener { clickPlatform("weibo") }

    }

    // An unrecognized platform falls back to the WeChat label, matching getPlatformUserName.
    fun getPlatformStr(): String = when (platform) {
        "weixin" -> "微信"
        "qq" -> "QQ"
        "weibo" -> "微博"
        "phone" -> "手机号"
        else -> "微信"
    }

    // Returns an empty string when the item or its bindTxt is null, so the dialog text never
    // contains "null".
    fun getPlatformUserName(): String = when (platform) {
        "weixin" -> if (bindData.weixin == null) "" else bindData.weixin?.bindTxt ?: ""
        "qq" -> if (bindData.qq == null) "" else bindData.qq?.bindTxt ?: ""
        "weibo" -> if (bindData.weibo == null) "" else bindData.weibo?.bindTxt ?: ""
        "phone" -> if (bindData.phone == null) "" else bindData.phone?.bindTxt ?: ""
        else -> if (bindData.weixin == null) "" else bindData.weixin?.bindTxt ?: ""
    }


    // Reloads so both the rows and bindData reflect the new binding before the next click.
    fun onBindSuccess() {
        toast("绑定成功")
        loadData()
    }

    fun onBindError(msg: String) {
        DialogUtils.showDialogTip(context, "提示！", msg) {  }
    }

    // Reloading here also updates bindCount, which decides the next dialog's wording.
    fun onDeleteBindSuccess() {
        toast("解绑成功")
        loadData()
    }

    fun onDeleteBindError(msg: String) {
        DialogUtils.showDialogTip(context, "提示！", msg) {  }
    }

    // A row counts as unbound when the item is null or its uid is empty. It then shows the unbound
    // label with the right arrow; otherwise it shows bindTxt and hides the arrow.
    private fun bindState(bindItem: BindItem?, is_view: ItemSetting?) {
        val isEmpty = bindItem == null || StringUtils.isEmpty(bindItem.uid)
        is_view?.tvContent?.text = if (isEmpty) "未绑定" else bindItem?.bindTxt
        is_view?.ivRight?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    // rlProgress is used null-safely here, as in loadData, so calls are harmless if the view is
    // absent.
    fun showLoading() {
        rlProgress?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        rlProgress?.visibility = View.GONE
    }

    override fun initContentView(): Int = R.layout.aty_account_bind


    companion object {
        /**
         * Does nothing when ctx is null.
         */
        fun start(ctx: Context?) {
            ctx?.startActivity(Intent(ctx, AccoutBindingAty::class.java))
        }
    }
}
