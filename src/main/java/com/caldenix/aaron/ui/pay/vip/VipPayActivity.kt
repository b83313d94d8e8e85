/*
 * Shows a VIP payment dialog that lets the user pay with WeChat or Alipay, using the "json" and
 * "callback" extras passed in through show(). onApi copies every field of that JSON, plus
 * pay_type, into a request to vip/get_order. It converts the response into an Order and hands it
 * to the given callback. onPayFinish reacts only to results tagged "payVip" by getExt. It then
 * refreshes the stored user, records a tracking event, posts VipPaySuccessEvent on EventBus and
 * closes the screen.
 */
package com.caldenix.aaron.ui.pay.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSON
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

class VipPayActivity : BasePayAty() {

    /**
     * The JSON object string is parsed separately in onApi, for request parameters, and in
     * initUiAndListener, for the Alipay state.
     */
    val jsonData by lazy { intent.getStringExtra("json") }
    val callBack by lazy { intent.getStringExtra("callback") }
    /**
     * Stays "-1" until onApi finds an "id" key, and is sent to Track after a successful payment.
     */
    var selectID: String? = "-1"
    //选择微信或支付宝支付
    var isWechatOrAliPay = true

    companion object {
        fun show(ctx: Context?, jsonData: String, callback: String) {
            ctx?.startActivity(Intent(ctx, VipPayActivity::class.java).putExtra("json", jsonData).putExtra("callback", callback))
        }
    }

    override fun getMainVew() = findViewById<ConstraintLayout>(R.id.main)

    override fun onApi(pay_type: String, callBack: (order: Order) -> Unit) {
        loading(true)
        val map = Api.map
        // Each JSON field becomes a string parameter, with null turned into an empty string; for
        // example {"id":5} gives id="5" and selectID "5".
        JSON.parseObject(jsonData)?.forEach {
            val key = it.key
            val value = it.value
            map[key] = value?.toString() ?: ""
            if (key == "id") selectID = value?.toString()
        }
        map["pay_type"] = pay_type
        // When offline, the spinner is hidden again and no request is sent, so callBack is never
        // called.
        if (!NetworkUtils.isConnected()) {
            loading(false)
            return
        }
        val type = object : TypeToken<Order>() {}.type
        Api.interfaceBase(path = "vip/get_order", map = map)
                .map {
                    var t: Any = it
                    if (AppBaseConfig.debug) {
                        try {
                            if (t !is Order) {
                                t = ApiTools.gsonUtils.fromJson<Any>(it, type)
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=vip/get_order  type=$type map=$map")
                        }

                    } else {
                        if (t !is Order) {
                            t = ApiTools.gsonUtils.fromJson<Any>(it, type)
                        }
                    }
                    t as Order
                }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Order>() {
                    override fun onNext(t: Order) {
                        loading(false)
                        callBack(t)
                    }

                    // 处理错误
                    override fun onError(error: String) {
                        // On failure only the spinner and task are cleared; callBack is not
                        // called, so no payment starts.
                        lifeOne.removeTask(hashValue)
                        loading(false)
                    }

                    // 处理异步,观察者已经订阅
                    override fun onSubscribe(d: Disposable) {
                        // The disposable is registered with lifeOne under hashValue and removed
                        // again on error or completion.
                        lifeOne.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onComplete() {
                        lifeOne.removeTask(hashValue)
                    }
                })
    }

    /**
     * The "payVip" tag is what onPayFinish checks to recognise results from this screen.
     */
    override fun getExt(pay_type: String) = WXExtra("payVip", jsonData)

    override fun loading(show: Boolean) {
        findViewById<ProgressBar>(R.id.vip_pay_loading)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPayFinish(r: TiaoPayResult) {
        _i("onPayFinish  result=$r")
        if (r.ext.type == "payVip") {
            refreshUserInfo()
            // The last argument is true when Alipay was the selected method.
            Track.vipPaySuccess(selectID, userStorage.user?.vip_item?.isFree ?: false, !isWechatOrAliPay)
        }
    }

    override fun initContentView() = R.layout.dialog_vip_pay

    override fun initUiAndListener(bundle: Bundle) {
        super.initUiAndListener(bundle)
        findViewById<FrameLayout>(R.id.ll_weixin).setOnClickListener {
            selectPay(true)
        }
        findViewById<FrameLayout>(R.id.ll_alipay).setOnClickListener {
            selectPay(false)
        }
        findViewById<TextView>(R.id.iv_ok).setOnClickListener {
            topay(if (isWechatOrAliPay) weixin else alipay)
        }
        // Applies the initial choice, which may still fall back to Alipay if the WeChat check
        // fails.
        selectPay(isWechatOrAliPay)
        findViewById<FrameLayout>(R.id.root).setOnClickListener { finish() }
        userStorage.loginCheck(context)

        JSON.parseObject(jsonData)?.forEach {
            // Matches only a string value "1"; the Alipay row is then disabled and a notice is
            // shown.
            if (it.key == "pay_state" && it.value == "1") {
                findViewById<View>(R.id.vip_alipay_enable).visibility = View.VISIBLE
                findViewById<TextView>(R.id.vip_alipay_enable_tip).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.ll_alipay).isEnabled = false

            }
        }
    }

    private fun selectPay(selectWechat: Boolean) {
        isWechatOrAliPay = selectWechat
        //检查微信是否安装
        val isInstAPPSuccess = checkWX(true)
        if (!isInstAPPSuccess) {
            isWechatOrAliPay = false
        }
        findViewById<ImageView>(R.id.iv_s_weixin).visibility = if (isWechatOrAliPay) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_s_alipay).visibility = if (isWechatOrAliPay) View.GONE else View.VISIBLE
    }

    fun paySuccess() {
        EventBus.getDefault().post(callBack?.let { VipPaySuccessEvent(it) })
        finish()
    }

    /**
     * Both success and error end in paySuccess, so the screen closes whether or not the user
     * refresh works.
     */
    private fun refreshUserInfo() {
        ApiAssist.user(object : ResultData<User>() {
            override fun onNext(data: User) {
                userStorage.refresh(data)
                paySuccess()
            }

            override fun onError() {
                paySuccess()
            }
        })
    }

}
