/*
 * Runs a recharge checkout screen for one price id, where the user picks Alipay or WeChat and
 * onApi requests an order for that price and pay type from recharge/get_order, passing the parsed
 * Order to the given callback. getExt tags each payment with the type PayTiaobi, and onPayFinish
 * acts only on results carrying that tag: it refreshes the balance into shared LiveData and closes
 * the screen. The progress view shows while an order request is pending.
 */
package com.caldenix.aaron.ui.pay

import android.content.Context
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.R
import com.caldenix.aaron.api.Observer
import com.caldenix.aaron.mode.Balance
import com.caldenix.aaron.mode.pay.Order
import com.caldenix.aaron.mode.pay.WXExtra
import com.caldenix.aaron.tools.LiveDataProvider
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.startActivity

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_pay.*

class PayTiaobiAty : BasePayAty() {
    companion object {
        /**
         * Opens the screen only when both the context and the price id are non-null, passing the
         * id under the key id, which initUiAndListener reads back.
         */
        fun start(ctx: Context?, price_id :String?) {
            if (price_id != null && ctx != null) {
                ctx.startActivity<PayTiaobiAty>("id" to price_id)
            }
        }
    }

    lateinit var  price_id :String
    // Fetches the balance and publishes it to the LiveData shared under the Balance class, so
    // other observers of that class see it; a null result is dropped.
    fun refreshTiaoBi() {
        api.getBalance()
                .subscribe(object : Observer<Balance>() {
                    override fun onNext(t: Balance?) {
                        t?:return
                        LiveDataProvider.get().getLiveData(Balance::class.java).value = t
                    }
                })
    }


    override fun loading(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initContentView(): Int {
        return R.layout.activity_pay
    }


    override fun getMainVew(): View = main

    override fun initUiAndListener(bundle: Bundle) {
        super.initUiAndListener(bundle)
        // A missing id becomes an empty string, so the lateinit field is set before onApi reads
        // it.
        price_id = bundle.getString("id")?:""
        // Tapping the root or the cancel button closes the screen without paying.
        root.setOnClickListener { finish() }
        btn_alipay.setOnClickListener { topay(alipay) }
        btn_weixinpay.setOnClickListener {
            // WeChat pay needs the app installed and a high enough supported API level; otherwise
            // a toast is shown and no order is requested.
            if (wxApi.let { it.isWXAppInstalled }) {
                // Minimum WeChat API level that supports payment
                if (wxApi.let { it.wxAppSupportAPI >= 570425345 }) {
                    topay(weixin)
                } else {
                    toast("您的微信不支持支付功能")

                }
            } else {
                toast("没有安装微信")

            }
        }
        btn_cancel.setOnClickListener { finish() }
    }

    override fun onPayFinish(it: TiaoPayResult) {
        LogUtils.i("PayTiaobiAty", it.toString())
        // Only results tagged by getExt below are handled; others are just logged.
        if (it.ext.type=="PayTiaobi") {
            refreshTiaoBi()
            ToastUtils.showToast(this@PayTiaobiAty, R.string.toast_pay_tiaobi_finish)
            finish()
        }
    }

    // The tag is the same for every pay_type, and data stays empty.
    override fun getExt(pay_type: String): WXExtra {
        return WXExtra().apply {
            type = "PayTiaobi"
            data = ""
        }
    }

    override fun onApi(pay_type: String, callBack: (Order) -> Unit) {
        loading(true)
        val map = Api.map
        map["price_id"] = price_id
        map["pay_type"] = pay_type
        // With no connection the spinner is hidden again and flag stops the request, so callBack
        // is not called for this attempt.
        val flag = if (!NetworkUtils.isConnected()) {
            loading(false)
            true
        } else {
            false
        }
        if (!flag) {
            val type = object : TypeToken<Order>() {}.getType()
            Api
                    .interfaceBase("recharge/get_order", map)
                    .map { jsonData ->
                        // Parse the raw JSON into an Order unless it already is one
                        if (AppBaseConfig.debug) {
                            // In debug builds a JsonSyntaxException is rethrown as
                            // IllegalStateException carrying the path, target type and request
                            // map; in release builds it leaves the map step unchanged.
                            try {
                                if ((jsonData as Any) !is Order) {
                                    ApiTools.getGsonUtils().fromJson<Order>(jsonData, type)
                                } else {
                                    jsonData
                                }
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error " + " path=" + "recharge/get_order" + "  type=" + type + " map=" + map)
                            }

                        } else if ((jsonData as Any) !is Order) {
                            ApiTools.getGsonUtils().fromJson<Order>(jsonData, type)
                        } else {
                            jsonData
                        }
                    }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<Any>() {
                        override fun onNext(result: Any) {
                            loading(false)
                            callBack((result as Order))
                        }

                        // On failure the task is removed and the spinner hidden, and callBack is
                        // not called.
                        override fun onError(error: String) {
                            lifeOne.removeTask(hashValue)
                            loading(false)
                        }

                        // Registers the subscription with lifeOne under hashValue; onError and
                        // onComplete remove that entry again.
                        override fun onSubscribe(d: Disposable) {
                            lifeOne.addTask(DisposableLifeHelper(d), hashValue)

                        }

                        override fun onComplete() {
                            lifeOne.removeTask(hashValue)
                        }
                    })
        }
    }


}
