/*
 * Provides the shared payment flow for screens that pay with Alipay or WeChat. Subclasses supply
 * the order through onApi, the extra data through getExt, the loading indicator and the main view.
 * topay checks the network and asks onApi for an Order, and pay then dispatches on the pay type.
 * Alipay runs PayTask on a new thread and posts its result back through mHandler. WeChat sends
 * either a PayReq or a web sign request. The shared MLiveData<TiaoPayResult> held by
 * LiveDataProvider links the two ends, since the handler publishes Alipay success there and this
 * activity observes it and forwards results to onPayFinish. The main view slides in on loadData
 * and slides out before the activity finishes.
 */
package com.caldenix.aaron.ui.pay

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.alipay.sdk.app.EnvUtils
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbiz.OpenWebview
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.pay.Order
import com.caldenix.aaron.mode.pay.WXExtra
import com.caldenix.aaron.tools.LiveDataProvider
import com.caldenix.aaron.tools.MLiveData
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.AnimatorUtils
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.base.AppConfigBase
import org.json.JSONException
import org.json.JSONObject

abstract class BasePayAty : BaseActivity() {

  abstract fun getExt(pay_type: String): WXExtra
  abstract fun loading(show: Boolean)

  abstract fun getMainVew(): View

  override fun initUiAndListener(bundle: Bundle) {
    if (AppConfigBase.debug) {
      // Debug builds point the Alipay SDK at its sandbox environment.
      EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX)
    }
    wxApi.registerApp("YOUR_WX_APP_ID")
    val provider = LiveDataProvider.get()
    // The shared live data is fetched or created under the TiaoPayResult class key, the same way
    // the handler does it, so both always use one instance.
    var data = provider.liveDatas[TiaoPayResult::class.java] as MLiveData<TiaoPayResult>?
    if (data == null) {
      data = MLiveData()
      provider.liveDatas[TiaoPayResult::class.java] = data
    }
    // Null values are ignored, and only a real result reaches onPayFinish.
    data.observerFuture(this) { r ->
      r?.let { onPayFinish(r) }
    }
    // An empty listener makes the main view clickable, so taps on it are consumed.
    getMainVew().setOnClickListener { }
  }

  open fun onPayFinish(r: TiaoPayResult) {}

  /**
   * Reports whether WeChat is installed, showing a toast when it is missing unless showToast is
   * false.
   */
  protected fun checkWX(showToast: Boolean = true): Boolean {
    if (!wxApi.isWXAppInstalled) {
      if (showToast) {
        toast("未安装微信")
      }
      return false
    }
    return true
  }

  protected val alipay = "alipay"
  protected val weixin = "weixin"
  val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID") }

  override fun loadData() {
    AnimatorUtils.translationY(getMainVew(), DisplayUtils.dp300, 0f, 400)
  }

  abstract fun onApi(pay_type: String, callBack: (Order) -> Unit)

  protected fun topay(pay_type: String) {
    if (!NetworkUtils.isNetworkConnected(context)) {
      toastNoNeWork()
      return
    }
    onApi(pay_type) { data ->
      pay(pay_type, data)
    }

  }

  /**
   * ext is built before branching, so the Alipay message bundle and the WeChat extData carry the
   * same value.
   */
  private fun pay(pay_type: String, data: Order) {
    val ext = getExt(pay_type)
    if (pay_type == alipay) {
      // An order with no Alipay payload returns silently.
      if (TextUtils.isEmpty(data.alipay)) return
      // payV2 blocks until the user finishes, so it runs on its own thread and the result map goes
      // back to the main thread through mHandler.
      val runnable = Runnable {
        val alipay = PayTask(this@BasePayAty)
        val alipay_pay = alipay.payV2(data.alipay, true)
        Log.i("msp", alipay_pay.toString())
        val msg = Message()
        msg.what = SDK_PAY_FLAG
        msg.obj = alipay_pay
        val bundle = Bundle()
        bundle.putParcelable("ext", ext)
        msg.data = bundle
        mHandler.sendMessage(msg)
      }
      val payThread = Thread(runnable)
      payThread.start()
    } else if (pay_type == weixin) {
      if (TextUtils.isEmpty(data.weixin)) return
      loading(false)
      if (data.isAuto) {
        payAutoSign(data.weixin)
      } else {
        try {
          val json = JSONObject(data.weixin)
          // A reply containing retcode is treated as an error response, and its retmsg is shown
          // instead of starting payment.
          if (json.has("retcode")) {
            toast(json.getString("retmsg"))
            return
          }
          val request = PayReq()
          request.appId = "YOUR_WX_APP_ID"
          request.partnerId = json.getString("partnerid")
          request.prepayId = json.getString("prepayid")
          request.nonceStr = json.getString("noncestr")
          request.timeStamp = json.getString("timestamp")
          request.packageValue = json.getString("package")
          request.sign = json.getString("sign")
          // The extra data is serialised to JSON with fastjson and attached to the request.
          request.extData = JSON.toJSONString(ext)
          wxApi.sendReq(request)
        } catch (e: JSONException) {
          e.printStackTrace()
        }
      }
    }
  }

  //自动签约
  fun payAutoSign(signUrl: String) {
    val req = OpenWebview.Req()
    req.url = signUrl
    wxApi.sendReq(req)
  }

  override fun finish() {
    // Slides the main view down by its own height over 300 ms, and finishes the activity only when
    // the animation ends.
    AnimatorUtils.translationY(getMainVew(), 0f, getMainVew().height * 1f, 300, object : AnimatorUtils.SimpleAnimListener() {
      override fun onAnimationEnd(animation: Animator) {
        superFinish()
      }
    })
  }

  private fun superFinish() {
    super.finish()
    overridePendingTransition(R.anim.in_from_fade, R.anim.out_from_fade)
  }


  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // The loading indicator is hidden whenever the screen resumes, for example after returning
    // from the payment app.
    loading(false)
  }

  private val SDK_PAY_FLAG = 4233

  @SuppressLint("HandlerLeak")
  private val mHandler = object : Handler() {
    override fun handleMessage(msg: Message) {
      //noinspection unchecked
      when (msg.what) {
        SDK_PAY_FLAG -> {
          val payResult = PayResult(msg.obj as Map<String, String>)
          val resultInfo = payResult.getResult()// 同步返回需要验证的信息
          val resultStatus = payResult.getResultStatus()
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            val provider = LiveDataProvider.get()
            var data = provider.liveDatas[TiaoPayResult::class.java] as MLiveData<TiaoPayResult>?
            if (data == null) {
              data = MLiveData()
              provider.liveDatas[TiaoPayResult::class.java] = data
            }
            // The result is marked as an Alipay payment and carries the ext that was put into the
            // message bundle.
            data.setValue(TiaoPayResult(alipay,
                true, msg.data.getParcelable<WXExtra>("ext")!!))
          }
        }
      }
    }
  }
}
