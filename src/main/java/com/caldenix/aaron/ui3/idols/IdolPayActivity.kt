/*
 * Shows a payment dialog for the VIP type passed in the "vip_type" extra, paid with WeChat or
 * Alipay. The choice is held in isWechatOrAliPay and set through selectPay, and the OK button
 * passes the matching pay type to topay. onApi fetches an order from "vip/get_order" and hands it
 * to the callback while the spinner shows. A successful result tagged "payIdol" refreshes the
 * user, posts PayIdolEvent and closes the dialog, and every result is tracked.
 */
package com.caldenix.aaron.ui3.idols

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.mode.pay.Order
import com.caldenix.aaron.mode.pay.WXExtra
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.pay.BasePayAty
import com.caldenix.aaron.ui.pay.TiaoPayResult
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i

import de.greenrobot.event.EventBus

import io.reactivex.disposables.Disposable

/**
    大神的支付dialog
 */
class IdolPayActivity : BasePayAty() {
    companion object {
        var payState = false
        fun show(ctx: Context?, pay_type: String) {
            // A null ctx starts nothing; pay_type becomes the extra that vip_type_id reads.
            ctx?.startActivity(Intent(ctx, IdolPayActivity::class.java)
                .putExtra("vip_type", pay_type))
        }
    }

    /**
     * Read once on first use; it is null when started without the extra, and then no id goes with
     * the order request.
     */
    val vip_type_id: String? by lazy { intent.getStringExtra("vip_type") }

    override fun getMainVew(): ConstraintLayout = findViewById(R.id.main)

    override fun initContentView(): Int = R.layout.idol_dialog_pay

    override fun initUiAndListener(bundle: Bundle) {
        super.initUiAndListener(bundle)
        findViewById<FrameLayout>(R.id.ll_weixin).setOnClickListener { selectPay(true) }
        findViewById<FrameLayout>(R.id.ll_alipay).setOnClickListener { selectPay(false) }
        findViewById<TextView>(R.id.iv_ok).setOnClickListener { topay(if (isWechatOrAliPay) weixin else alipay) }
        // Runs once at start so the WeChat fallback and the check marks apply before any tap.
        selectPay(isWechatOrAliPay)
        findViewById<FrameLayout>(R.id.root).setOnClickListener { finish() }
        userStorage.loginCheck(context)
    }

    /**
     * true means WeChat is selected; it stays true only when checkWX(true) passes in selectPay.
     */
    var isWechatOrAliPay = true

    override fun onApi(pay_type: String, callBack: (order: Order) -> Unit) {
        loading(true)
        val map = Api.map.apply {
            vip_type_id?.let { put("id", vip_type_id!!) }
            put("pay_type", pay_type)
        }
        val path = "vip/get_order"
        val life = lifeOne
        // Offline, no request is made and callBack is never called; only the spinner is hidden.
        if (!NetworkUtils.isConnected()) {
            loading(false)
        } else {
            val type = object : TypeToken<Order>() {}.type
            Api.interfaceBase(path, map)
                .map { json ->
                    if (AppBaseConfig.debug) {
                        try {
                            ApiTools.gsonUtils.fromJson<Order>(json, type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                        }
                    } else {
                        ApiTools.gsonUtils.fromJson<Order>(json, type)
                    }
                }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Order>() {
                    override fun onSubscribe(d: Disposable) {
                        // The subscription is kept in lifeOne under hashValue until an error or
                        // completion removes it.
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onNext(order: Order) {
                        loading(false)
                        callBack(order)
                    }

                    // A failed request only hides the spinner, so no order reaches callBack.
                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        loading(false)
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }
                })
        }
    }

    override fun getExt(pay_type: String): WXExtra {
        // onPayFinish checks for the "payIdol" tag to recognise results from this dialog.
        return WXExtra("payIdol", vip_type_id)
    }

    override fun loading(show: Boolean) {
        findViewById<ProgressBar>(R.id.vip_pay_loading)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPayFinish(r: TiaoPayResult) {
        _i(tag, "onPayFinish  result=$r")
        // Only a successful result tagged by getExt leads to the refresh and close; all other
        // results are only tracked.
        if (r.ext.type == "payIdol" && r.success) {
            refreshUserInfo()
        }
        Track.idol6(r.payType == weixin, r.success)
    }

    fun paySuccess() {
        EventBus.getDefault().post(PayIdolEvent())
        finish()
    }

    private fun refreshUserInfo() {
        // Both outcomes call paySuccess, so the event is posted and the dialog closes even if the
        // user fetch fails; stored user data changes only on success.
        ApiAssist.user(object: ResultData<User>() {
            override fun onNext(data: User) {
                userStorage.refresh(data)
                paySuccess()
            }
            override fun onError() {
                paySuccess()
            }
        })
    }

    /**
     * 微信不可用时回退到支付宝
     */
    private fun selectPay(selectWechat: Boolean) {
        isWechatOrAliPay = selectWechat
        if (!checkWX(true)) {
            isWechatOrAliPay = false
        }
        val viewWeiXin = findViewById<ImageView>(R.id.iv_s_weixin)
        viewWeiXin.visibility = if (isWechatOrAliPay) View.VISIBLE else View.GONE

        val viewAliPay = findViewById<ImageView>(R.id.iv_s_alipay)
        viewAliPay.visibility = if (isWechatOrAliPay) View.GONE else View.VISIBLE
    }

}
