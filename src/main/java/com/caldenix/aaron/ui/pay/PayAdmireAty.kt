/*
 * Shows a tip payment sheet for one piece of content, taking the amount, content id and type from
 * the launch extras written by start. The Alipay and WeChat buttons pass a channel to the
 * inherited topay, and onApi creates the matching order on the server and hands it to a callback.
 * getExt tags the payment with the content type and id, and onPayFinish acts only on results
 * carrying that same pair.
 */
package com.caldenix.aaron.ui.pay

import android.content.Context
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.pay.Order
import com.caldenix.aaron.mode.pay.WXExtra
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.startActivity

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_pay.*

import org.xutils.x

/**
 * 打赏支付
 */
class PayAdmireAty : BasePayAty() {
    //金额
    var money: Float = 0.toFloat()
    //主体id
    var id: String = ""
    //主体类型
    var content_type: String = ""
    var typeId: String = ""

    //被赞人id
    var upuid: String = ""

    override fun loading(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun getMainVew(): View {
        return main
    }

    override fun initUiAndListener(bundle: Bundle) {
        super.initUiAndListener(bundle)
        // Missing string extras become empty strings, and a missing money extra reads as 0.
        bundle.let {
            money = it.getFloat("money")
            id = it.getString("id") ?: ""
            content_type = it.getString("content_type") ?: ""
            typeId = it.getString("typeId") ?: ""
            upuid = it.getString("upuid") ?: ""
        }
        root.setOnClickListener { finish() }
        btn_alipay.setOnClickListener { topay(alipay) }
        btn_weixinpay.setOnClickListener {
            if (wxApi.isWXAppInstalled) {
                // WeChat clients reporting a support level below this constant get a toast instead
                // of a payment.
                if (wxApi.wxAppSupportAPI >= 0x22000001) {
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

    override fun onPayFinish(t: TiaoPayResult) {
        // Results whose ext type or data differ from this screen's content_type and id are
        // ignored, so payment results for other content do not close this sheet.
        if (t.ext.type != content_type || t.ext.data != id) return
        ToastUtils.showPayToast(x.app(), R.string.toast_pay_finish)
        // Type "school" is tracked under the teaching label and every other type under the works
        // label.
        Track.onEventAdmire(context, when (t.ext.type) {
            "school" -> "教学"
            else -> "作品"
        }, id, typeId, "$money", upuid)

        finish()
    }

    override fun onApi(pay_type: String, callBack: (Order) -> Unit) {
        loading(true)
        val map = Api.map
        map["id"] = id
        // The amount is truncated, not rounded, before sending: 9.99 becomes "9".
        map["price"] = money.toInt().toString()
        map["pay_type"] = pay_type
        map["content_type"] = content_type
        // 无网络时不发请求
        if (!NetworkUtils.isConnected()) {
            // Only the progress indicator is hidden here; callBack is never invoked and no error
            // is shown.
            loading(false)
            return
        }
        val path = "donate/create_order"
        val type = object : TypeToken<Order>() {}.type
        // Responses that are already an Order pass through unchanged, and anything else is parsed
        // with Gson into Order.
        Api.interfaceBase(path, map).map{
            return@map if (AppBaseConfig.debug) {
                try {
                    if ((it as Any) is Order) it else ApiTools.gsonUtils.fromJson<Any>(it, type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    // Debug builds rethrow a parse failure with the path, type and parameters so
                    // the bad response can be traced.
                    throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                }

            } else {
                if ((it as Any) is Order) it else ApiTools.gsonUtils.fromJson<Any>(it, type)
            }
        }.compose(ApiTools.schedulersTransformer()).subscribe(object : ResultData<Any>() {
            override fun onComplete() {
                lifeOne.removeTask(hashValue)
            }

            override fun onNext(t: Any) {
                t as Order
                loading(false)
                callBack(t)
            }

            // Errors hide the progress indicator and drop the tracked task, but the callback is
            // not invoked.
            override fun onError(error: String) {
                lifeOne.removeTask(hashValue)
                loading(false)
            }

            override fun onSubscribe(d: Disposable) {
                // The subscription is registered in lifeOne under hashValue, which lets it be
                // disposed with the screen, and it is removed again on completion or error.
                lifeOne.addTask(DisposableLifeHelper(d), hashValue)
            }

        })
    }

    override fun getExt(pay_type: String): WXExtra {
        return WXExtra(content_type, id)
    }

    override fun initContentView(): Int {
        return R.layout.activity_pay
    }

    companion object {
        /**
         * typeId and upUid default to empty and are used only in the tracking event.
         */
        fun start(ctx: Context, money: Float, id: String, contentType: String, typeId :String = "" , upUid: String = "") {
            ctx.startActivity<PayAdmireAty>("money" to money, "id" to id, "content_type" to contentType, "typeId" to typeId, "upuid" to upUid)
        }
    }

}
