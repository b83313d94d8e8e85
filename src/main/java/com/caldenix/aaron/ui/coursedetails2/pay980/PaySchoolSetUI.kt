/*
 * A payment sheet for buying one school package, launched through show() with the package as a
 * "data" extra. Startup reads that package and fetches the wallet balance. The controls are wired
 * only once a balance arrives. currentS holds the chosen method (1 balance, 2 WeChat, 3 Alipay):
 * balance buys directly through buy_school_package/tiaobi, while WeChat and Alipay go through the
 * base class's topay, which asks onApi for an Order. Either success path posts PayFinishData to
 * SchoolSetAty.payFinish and closes the screen.
 */
package com.caldenix.aaron.ui.coursedetails2.pay980

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.api.FixObserver
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.kotlindata.data.SchoolSet
import com.caldenix.aaron.mode.Balance
import com.caldenix.aaron.mode.pay.Order
import com.caldenix.aaron.mode.pay.TiaoBi
import com.caldenix.aaron.mode.pay.WXExtra
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.coursedetails2.SchoolSetAty
import com.caldenix.aaron.ui.pay.BasePayAty
import com.caldenix.aaron.ui.pay.TiaoPayResult
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.dialog_schoolset_pay.*

class PaySchoolSetUI : BasePayAty(){
    private var mData: SchoolSet? = null
    // Starts at 0, meaning no method is chosen yet, so the first select(1) in initUiData is not
    // skipped by select's equality check.
    var currentS = 0
    val where by lazy { intent?.getStringExtra("where") ?: "未知"}
    //购买进行中时不刷新余额显示
    var notRefresh = false
    val confirmStr = "确认付款"
    val noEnoughStr = "余额不足，请充值"
    val aty by lazy { this }
    // Sends pay_type and the package id, or "0" when no package is set. With no network it only
    // hides the loading bar and never calls callBack.
    override fun onApi(pay_type: String, callBack: (Order) -> Unit) {
        loading(true)
        val map = Api.map
        map["pay_type"] = pay_type
        map["id"] = mData?.id ?: "0"
        val netWorkError = !NetworkUtils.isConnected()
        if (netWorkError) loading(false)
        if (!netWorkError) {
            val path = "buy_school_package/get_order"
            val type = object : TypeToken<Order?>() {}.type
            Api.interfaceBase(path, map)
                .map {
                    if (AppBaseConfig.debug) {
                        try {
                            if ((it as Any) !is Order) return@map ApiTools.getGsonUtils().fromJson<Order>(it, type) as Order
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                        }
                    } else {
                        if ((it as Any) !is Order) return@map ApiTools.getGsonUtils().fromJson<Order>(it, type) as Order
                    }
                    it as Order
                }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Order>() {
                    override fun onSubscribe(d: Disposable) {
                        // The subscription is registered in lifeOne under hashValue and removed
                        // again on error or completion.
                        lifeOne.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    // callBack runs only on success; onError just hides the loading bar without
                    // notifying the caller.
                    override fun onNext(t: Order) {
                        loading(false)
                        callBack.invoke(t)
                    }

                    override fun onError(error: String) {
                        lifeOne.removeTask(hashValue)
                        loading(false)
                    }

                    override fun onComplete() {
                        lifeOne.removeTask(hashValue)
                    }
                })
        }
    }

    // The "paycourse" type and package id set here are the two fields onPayFinish checks to
    // recognise this purchase.
    override fun getExt(pay_type: String): WXExtra = WXExtra("paycourse", mData?.id)

    override fun loading(show: Boolean) {
        findViewById<ProgressBar>(R.id.loading)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Results for other types or other package ids are ignored, so only this package's payment
    // closes the sheet.
    override fun onPayFinish(r: TiaoPayResult) {
        if (r.ext.type == "paycourse" && r.ext.data == mData?.id) {
            SchoolSetAty.payFinish.value = PayFinishData(mData?.id ?: "")
            finish()
        }
    }

    override fun initContentView(): Int = R.layout.dialog_schoolset_pay

    override fun getMainVew(): ConstraintLayout =  findViewById(R.id.main)

    override fun initUiAndListener(bundle: Bundle) {
        super.initUiAndListener(bundle)
        mData = bundle.getParcelable("data")
        // Without a parcelable package the screen closes at once and no balance request is made.
        if (mData == null) finish()
        else {
            root.setOnClickListener { finish() }
            loadBalance()
            // Requests a square thumbnail sized for 120dp by appending the image suffix to the
            // cover URL.
            thumb.setImageURI(mData?.cover + QiniuImageSuffix.getThumb(DisplayUtils.dpInt(120), 1 / 1f))
            tv_title.text = mData?.name
        }
    }

    private fun initUiData() {
        ll_balance.setOnClickListener { select(1) }
        ll_weixin.setOnClickListener { select(2) }
        ll_alipay.setOnClickListener { select(3) }
        vip_school_layout.setOnClickListener { RouterApp.startVipActivity(context, "点播内容详情", mData?.id) }
        iv_ok.setOnClickListener { okClick() }
        // Balance payment is the default. The WeChat check in select is skipped because i is 1.
        select(1)
        tv_price.text = mData?.price
        val string = getString(R.string.ttt)
        // Rebuilds the balance label on every balance change, unless a balance purchase is in
        // flight.
        userStorage.balanceLiveData.observer(this) { balance ->
            if (notRefresh) return@observer
            if (balance == null) {
                tv_tiaobi.text = string + "支付（余额：0）"
            } else {
                // Vouchers are listed only when total_ticket is positive; total_ticket must be an
                // integer string or null (counted as 0), otherwise toInt throws.
                if ((balance.total_ticket?.toInt() ?: 0) > 0) {
                    tv_tiaobi.text =
                        string + "支付（余额：" + balance.tiaobi + " + 抵用券：" + balance.total_ticket + "）"
                } else {
                    tv_tiaobi.text = string + "支付（余额：" + balance.tiaobi + "）"
                }
            }
            // The button text tracks the balance only while balance payment is selected; other
            // methods always show the confirm text.
            if (currentS == 1) {
                tv_ok.text = if (tbEnough()) confirmStr else noEnoughStr
            }
        }
        iv_ok.postDelayed({ checkWX(false) }, 500)
    }

    private fun loadBalance() {
        loading(true)
        val map = helper.map
        map["id"] = mData?.id
        // Storing a non-null result in balanceLiveData is what feeds the observer set up in
        // initUiData. A null result wires no controls.
        api.getInterface<Balance>(com.caldenix.aaron.api.ApiTools.get(Balance::class.java), "wallet/get_balance", map)
            .subscribe(object : FixObserver<Balance>(this) {
                override fun onSafeNext(t: Balance?) {
                    loading(false)
                    if (t != null) {
                        userStorage.balanceLiveData.value = t
                        initUiData()
                        // The VIP row appears only when the wallet returns a non-empty coupon
                        // title.
                        if (TextUtils.isEmpty(t.vip_coupon_title)) {
                            vip_school_layout.visibility = View.GONE
                        } else {
                            vip_school_layout.visibility = View.VISIBLE
                            vip_school_tip.text = t.vip_coupon_title
                        }
                    }
                }
            })
    }

    private fun okClick() {
        when (currentS) {
            // With too little balance the button opens the account screen instead of buying.
            1 -> if (tbEnough()) buySchool() else RouterApp.startMyAccountAty(context)
            2 -> {
                topay(weixin)
                Track.onTrackPayCourseDing(context, mData?.id, null, "微信", where)
            }
            3 -> {
                topay(alipay)
                Track.onTrackPayCourseDing(context, mData?.id, null, "支付宝", where)
            }
        }
    }

    private fun select(i: Int) {
        if (currentS != i) {
            // WeChat is chosen only when checkWX(true) returns true; the other methods are always
            // accepted. Choosing the current method again does nothing.
            if (i != 2 || checkWX(true)) {
                currentS = i
                forSelectNeed()
                iv_s_tiaobi.visibility = if (currentS == 1) View.VISIBLE else View.GONE
                iv_s_weixin.visibility = if (currentS == 2) View.VISIBLE else View.GONE
                iv_s_alipay.visibility = if (currentS == 3) View.VISIBLE else View.GONE
            }
        }
    }

    private fun forSelectNeed() {
        // The price must be an integer string for parseInt, otherwise it throws. A null price
        // counts as 0.
        val need = if (mData?.price != null ) Integer.parseInt(mData?.price) else 0
        when (currentS) {
            1 -> {
                tv_ok.text = if (tbEnough()) "$confirmStr " else noEnoughStr
                iv_ttt.visibility = View.VISIBLE
                // Shows the shortfall when funds are short. For example, a price of 30 with 12
                // balance and 5 vouchers gives 17, so 13 is shown; when funds suffice the full
                // price is shown.
                tv_need_money.text = (if (tbEnough()) need else (need - balance())).toString()
            }
            else -> {
                tv_ok.text = confirmStr
                iv_ttt.visibility = View.GONE
                // Third-party methods show the full price with a yuan sign and never consider the
                // wallet.
                tv_need_money.text = " ¥ $need"
            }
        }
    }

    private fun buySchool() {
        Track.onTrackPayCourseDing(context, mData?.id, null, "胡萝卜", where)
        loading(true)
        val map = aty.helper.map
        map["id"] = mData?.id
        // Freezes the balance label during the purchase. Only the error path clears the flag,
        // because success finishes the screen.
        notRefresh = true
        aty.api.getInterface<TiaoBi>(com.caldenix.aaron.api.ApiTools.get(TiaoBi::class.java), "buy_school_package/tiaobi", map)
            .subscribe(object : FixObserver<TiaoBi>(aty) {
                override fun onSafeError(msg: String) {
                    notRefresh = false
                    loading(false)
                    ToastUtils.showToast(context, msg)
                }

                override fun onSafeNext(s: TiaoBi) {
                    loading(false)
                    // Updates the stored balance to the value returned by the server.
                    aty.userStorage.refreshTiaobi(s.tiaobi.toLong())
                    // Sends the same completion signal as onPayFinish, so SchoolSetAty reacts the
                    // same whichever method paid.
                    SchoolSetAty.payFinish.value = PayFinishData(mData?.id ?: "")
                    finish()
                }
            })
    }

    private fun tbEnough(): Boolean {
        val value = userStorage.balanceLiveData.value
        val need = if (mData?.price != null) Integer.parseInt(mData?.price) else 0
        if (value == null) return false
        // Balance and vouchers count together toward the price. For example, 20 + 10 against a
        // price of 30 is enough. With no loaded balance the answer is always false.
        return (value.tiaobi?.toInt() ?: 0) + (value.total_ticket?.toInt() ?: 0) >= need
    }

    private fun balance(): Int {
        // Returns 0 when no balance has been loaded. Like tbEnough, it assumes both fields hold
        // integer strings.
        val value = userStorage.balanceLiveData.value ?: return 0
        return (value.tiaobi?.toInt() ?: 0) + (value.total_ticket?.toInt() ?: 0)
    }

    companion object {
        /**
         * Does nothing when either argument is null. The package travels as the "data" extra that
         * initUiAndListener reads back.
         */
        fun show(ctx: Context?, data: SchoolSet?) {
            if (ctx != null && data != null) {
                val intent = Intent(ctx, PaySchoolSetUI::class.java)
                        .putExtra("data", data)
                ctx.startActivity(intent)
            }
        }
    }
}
