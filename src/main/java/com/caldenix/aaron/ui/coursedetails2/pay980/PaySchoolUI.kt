/*
 * Shows a payment sheet for one course and charges it from the in-app balance, WeChat or Alipay.
 * show() starts the activity with the course and a source label. initUiAndListener reads the
 * course back, fills the header and the class choice, and calls loadBalance. Only loadBalance's
 * success publishes the balance to userStorage.balanceLiveData and wires the click handlers
 * through initUiData. currentS holds the chosen method and selCoupon the chosen coupon, from which
 * forSelectNeed, tbEnough and isFree derive what is owed; okClick sends balance and fully covered
 * payments to buySchool and the rest to topay, with onApi supplying the order and onPayFinish
 * closing the sheet on a matching result.
 */
package com.caldenix.aaron.ui.coursedetails2.pay980

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.NetworkUtils
import com.welranix.adapter.utils.format2
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.Balance
import com.caldenix.aaron.mode.TeamItem
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.mode.pay.CouponData
import com.caldenix.aaron.mode.pay.Order
import com.caldenix.aaron.mode.pay.TiaoBi
import com.caldenix.aaron.mode.pay.WXExtra
import com.caldenix.aaron.tools.MLiveData
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.coursedetails2.ClassAdapter
import com.caldenix.aaron.ui.pay.BasePayAty
import com.caldenix.aaron.ui.pay.TiaoPayResult
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.aaron.view.DraweeView
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.fillIntentArguments

import io.reactivex.disposables.Disposable

import kotlin.math.ceil

class PaySchoolUI : BasePayAty() {
    companion object {

        /**
         * Carries a chosen coupon into this screen; initUiData subscribes to it, and each value it
         * delivers replaces selCoupon.
         */
        val liveCoupon = MLiveData<CouponData>()
        /**
         * Does nothing for a null context or course, and returns without starting the screen when
         * loginCheck reports true; otherwise passes the course under "data" and the source label
         * under "where", the keys initUiAndListener and where read back.
         */
        fun show(ctx: Context?, data: CourseDetail?, where: String) {
            if (data == null || ctx == null) return
            if (UserStorage.getInstance().loginCheck(ctx)) return
            val intent = Intent(ctx, PaySchoolUI::class.java)
            fillIntentArguments(
                intent,
                arrayOf(
                    "data" to data,
                    "where" to where
                )
            )
            ctx.startActivity(intent)
        }
    }

    /**
     * Selected payment method: 0 before the first select call, 1 balance, 2 WeChat, 3 Alipay;
     * okClick, forSelectNeed and the balance observer branch on it.
     */
    var currentS: Int = 0

    /**
     * Raised by buySchool while its request runs so the balance observer skips redrawing; lowered
     * only when that request cannot start or fails.
     */
    var notRefresh = false

    /**
     * Coupon subtracted from the price; null means none, and whether one is set is reported in
     * PayFinishData.
     */
    var selCoupon: CouponData? = null

    /**
     * Replaced by the parcelable course in initUiAndListener; the screen finishes if none was
     * passed.
     */
    var mData: CourseDetail = CourseDetail()
    val where by lazy {
        intent?.getStringExtra("where") ?: "未知"
    }

    val confirmStr = "确认付款"
    val noEnoughStr = "余额不足，请充值"

    override fun initContentView(): Int {
        return R.layout.dialog_course_pay_new
    }

    /**
     * Lets the anonymous response handler in buySchool reach userStorage on the activity.
     */
    val aty: PaySchoolUI by lazy {
        this
    }

    /**
     * Requests an order from buy_school/get_order for the given pay type, sending the course id,
     * the chosen class for zuoye courses and the coupon when one is set. Without a connection it
     * only hides the spinner. The request is tracked in lifeOne under hashValue and removed on
     * completion or error; an error hides the spinner without a message, and success hands the
     * Order to callBack.
     */
    override fun onApi(pay_type: String, callBack: (order: Order) -> Unit) {
        loading(true)
        val map: MutableMap<String, String> = Api.map.apply {
            put("pay_type", pay_type)
            put("id", mData.id)
            if (isZuoye) {
                put("team_id", getSelectClass()?.id ?: "")
            }
            selCoupon?.also {
                put("coupon_id", it.id)
            }
        }
        if (!NetworkUtils.isConnected()) {
            loading(false)
            return
        }
        Api.interfaceBase("buy_school/get_order", map)
            .map(Api.base(Order::class.java, "buy_school/get_order", map))
            .compose(ApiTools.schedulersTransformer<Order>())
            .subscribe(object : ResultData<Order>() {
                override fun onError(error: String) {
                    lifeOne.removeTask(hashValue)
                    loading(false)
                }

                override fun onComplete() {
                    lifeOne.removeTask(hashValue)
                }

                override fun onNext(data: Order) {
                    loading(false)
                    callBack(data)
                }

                override fun onSubscribe(d: Disposable) {
                    lifeOne.addTask(DisposableLifeHelper(d), hashValue)
                }
            })
    }

    /**
     * Returns the first team item marked isSelect, falling back to the first item when none is
     * marked; null when the list is null or empty.
     */
    fun getSelectClass(): TeamItem? {
        var find: TeamItem? = null
        mData.team_items?.also {
            if (it.isNotEmpty()) {
                find = it.firstOrNull { item -> item.isSelect }
                if (find == null) {
                    find = mData.team_items[0]
                }
            }
        }

        return find
    }

    /**
     * Tags third-party payments with "paycourse" and the course id, the same pair onPayFinish
     * checks before acting.
     */
    override fun getExt(pay_type: String): WXExtra {
        return WXExtra("paycourse", mData.id)
    }

    override fun loading(show: Boolean) {
        findViewById<ProgressBar>(R.id.loading).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun getMainVew(): ConstraintLayout {
        return findViewById(
            R.id.main
        )

    }

    /**
     * Without a course in the bundle the activity finishes before any view is filled. Tapping the
     * outer root closes the sheet.
     */
    override fun initUiAndListener(bundle: Bundle) {
        super.initUiAndListener(bundle)
        bundle.getParcelable<CourseDetail>("data")?.also {
            mData = it
        } ?: run {
            finish()
            return
        }
        findViewById<FrameLayout>(R.id.root).setOnClickListener {
            finish()
        }
        loadBalance()
        // Zuoye courses get a 120dp wide thumbnail and pass 1f to getThumb, others 90dp with
        // 0.75f; the suffix is appended to realCover.
        findViewById<DraweeView>(R.id.thumb).apply {
            layoutParams.width = DisplayUtils.dip2px(context, if (isZuoye) 120f else 90f).toInt()
            val suffix = if (isZuoye) {
                QiniuImageSuffix.getThumb(DisplayUtils.dip2px(context, 120f).toInt(), 1f)
            } else QiniuImageSuffix.getThumb(
                DisplayUtils.dip2px(context, 90f).toInt(), 0.75f
            )
            findViewById<DraweeView>(R.id.thumb).setImageURI(mData.realCover + suffix)
        }

        findViewById<TextView>(R.id.tv_title).text = mData.title

        // course classes

        findViewById<ConstraintLayout>(R.id.l_class).visibility =
            if (isZuoye && mData.team_items != null) View.VISIBLE else View.GONE
        // Marks the first class whose stock parses above zero as selected, leaving other flags as
        // they are. If none has stock, getSelectClass falls back to the first class, so the labels
        // still show it.
        if (isZuoye && mData.team_items != null) {
            for (it in mData.team_items) {
                if (it.stock.toIntOrNull() ?: 0 > 0) {
                    it.isSelect = true
                    break
                }
            }
            getSelectClass()?.apply {
                findViewById<TextView>(R.id.tv_stock).text = createStock(this)
                findViewById<TextView>(R.id.tv_class).text = "开课时间：${this.startdate} 开班"
            }
        }
    }

    /**
     * Colours only the number: the prefix "剩余名额 " is five characters and the suffix " 位" two, so
     * for stock "12" the nine-character text gets the span over indices 5 and 6.
     */
    private fun createStock(it: TeamItem): SpannableStringBuilder {
        val ssb = SpannableStringBuilder("剩余名额 ${it.stock} 位")
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_orange4)),
            5,
            ssb.length - 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return ssb
    }


    /**
     * Reached only from loadBalance's success handler, so the click handlers and observers exist
     * only after the balance has loaded. Selects the balance method first, then keeps the balance
     * label, button text and coupon label in step with balanceLiveData and liveCoupon.
     */
    internal fun initUiData() {
        findViewById<FrameLayout>(R.id.ll_balance).setOnClickListener {
            select(1)
        }
        findViewById<FrameLayout>(R.id.ll_weixin).setOnClickListener {
            select(2)
        }
        findViewById<FrameLayout>(R.id.ll_alipay).setOnClickListener {
            select(3)
        }
        findViewById<FrameLayout>(R.id.fl_youhui).setOnClickListener {
            RouterApp.startCouponListAty(context, mData.id)
        }
        findViewById<ImageView>(R.id.iv_ok).setOnClickListener {
            okClick()
        }
        findViewById<RelativeLayout>(R.id.vip_school_layout).setOnClickListener { RouterApp.startVipActivity(context, "点播内容详情", mData.id) }

        select(1)
        findViewById<TextView>(R.id.tv_price).text = mData.price

        val ttt = getString(R.string.ttt)
        userStorage.balanceLiveData.observer(this) {
            // Skipped while buySchool's request is in flight.
            if (notRefresh) return@observer
            if (it == null) {
                findViewById<TextView>(R.id.tv_tiaobi).text = "${ttt}支付（余额：0）"
            } else {
                // The ticket part is shown only when total_ticket parses to more than zero.
                if (it.total_ticket?.toIntOrNull() ?: 0 > 0) {
                    findViewById<TextView>(R.id.tv_tiaobi).text =
                        "${ttt}支付（余额：${it.tiaobi} + 抵用券：${it.total_ticket}）"
                } else {
                    findViewById<TextView>(R.id.tv_tiaobi).text =
                        "${ttt}支付（余额：${it.tiaobi}）"
                }
            }
            if (currentS == 1) {
                findViewById<TextView>(R.id.tv_ok).text =
                    if (tbEnough()) confirmStr else noEnoughStr
            }
            initCoupon2()

        }

        liveCoupon.observerFuture(this) {
            selCoupon = it
            initCoupon2()
        }
        // Delayed check after setup; select(2) calls checkWX(true) and keeps the current method
        // when it returns false.
        findViewById<ImageView>(R.id.iv_ok).postDelayed({
            checkWX(false)
        }, 500)
    }

    /**
     * A selected coupon updates the label only when its s_id matches this course; otherwise the
     * label is left as it was. With no coupon the label shows coupon_count from the balance, or
     * "暂无可用" when the count is zero, unparsable or no balance is loaded. The amount due is
     * recomputed in every case.
     */
    private fun initCoupon2() {
        selCoupon?.also {
            if (it.s_id == mData.id) {
                findViewById<TextView>(R.id.tv_youhui).text = getCouponText(it)
            }
        } ?: let {
            userStorage.balanceLiveData.value?.also {
                if (it.coupon_count.toIntOrNull() ?: 0 != 0)
                    findViewById<TextView>(R.id.tv_youhui).text =
                        "${it.coupon_count.toIntOrNull() ?: 0} 张可用"
                else
                    findViewById<TextView>(R.id.tv_youhui).text = "暂无可用"
            } ?: let {
                findViewById<TextView>(R.id.tv_youhui).text = "暂无可用"
            }
        }
        forSelectNeed()
    }

    private fun getCouponText(it: CouponData): String {
        return when (it.type) {
            2 -> {
                "${it.price}折"
            }
            else -> {
                "- ${it.price}"
            }
        }
    }

    /**
     * Returns the money a coupon takes off. Type 2 is a discount in tenths, where the customer
     * pays ceil(priceV/10 * price): for price 99 and priceV 8.5 that is ceil(84.15) = 85, so the
     * coupon is worth 14. Any other type is a flat priceV.
     */
    private fun getCouponPrice(it: CouponData): Double {
        return when (it.type) {
            2 -> {
                val p = mData.priceV
                p - ceil(it.priceV / 10 * p).toInt()
            }
            else -> {
                it.priceV
            }
        }
    }


    /**
     * Fetches wallet/get_balance for this course. Without a connection it hides the spinner and
     * returns, and initUiData is never reached. On success the balance is published before
     * initUiData runs, so tbEnough and the labels read it.
     */
    private fun loadBalance() {
        loading(true)
        val sUrl = "wallet/get_balance"
        val map: MutableMap<String, String> = Api.map.apply {
            put("school_id", mData.id)
        }
        if (!NetworkUtils.isConnected()) {
            loading(false)
            return
        }
        Api.interfaceBase(sUrl, map)
            .map(
                Api.base(Balance::class.java, sUrl, map)
            )
            .compose(ApiTools.schedulersTransformer<Balance>())
            .subscribe(object : ResultData<Balance>() {
                override fun onError(error: String) {
                    life.removeTask(hashValue)
                    loading(false)
                }

                override fun onComplete() {
                    life.removeTask(hashValue)
                }

                override fun onNext(data: Balance) {

                    loading(false)
                    userStorage.balanceLiveData.value = data
                    initUiData()
                    // The VIP entry is shown only when the response carries a vip_coupon_title.
                    if (TextUtils.isEmpty(data.vip_coupon_title)) {
                        findViewById<RelativeLayout>(R.id.vip_school_layout).visibility = View.GONE
                        return
                    } else {
                        findViewById<RelativeLayout>(R.id.vip_school_layout).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.vip_school_tip).text = data.vip_coupon_title
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    life.addTask(DisposableLifeHelper(d), hashValue)
                }
            })
    }


    /**
     * Ignores results for other payment kinds or courses; a match publishes PayFinishData with
     * whether a coupon was used and closes the sheet.
     */
    override fun onPayFinish(r: TiaoPayResult) {
        if (r.ext.type == "paycourse" && r.ext.data == mData.id) {
            PayFragment.payFinish.value = PayFinishData(mData.id, selCoupon != null)
            finish()
        }

    }

    /**
     * Zuoye courses need a selected class with stock above zero. Balance payments buy directly
     * when tbEnough holds, else open the account screen; WeChat and Alipay also buy directly when
     * isFree holds and otherwise go through topay with a tracking event.
     */
    private fun okClick() {
        if (isZuoye) {
            getSelectClass()?.apply {
                if (StringUtils.convertInt(stock) <= 0) {
                    toast("已没有名额")
                    return
                }
            } ?: let {
                toast("请选择班级")
                return
            }
        }
        when (currentS) {
            1 -> {
                if (tbEnough()) {
                    buySchool()
                } else {
                    RouterApp.startMyAccountAty(context)
                }
            }
            2 -> if (isFree()) {
                buySchool()
            } else {
                topay(weixin)
                Track.onTrackPayCourseDing(context, mData.id, mData.type_id, "微信", where)

                // 微信
            }
            3 -> if (isFree()) {
                buySchool()
            } else {
                topay(alipay)
                Track.onTrackPayCourseDing(context, mData.id, mData.type_id, "支付宝", where)

                // 支付宝
            }
        }
    }


    /**
     * Reselecting the current method does nothing. Choosing WeChat leaves currentS unchanged when
     * checkWX(true) is false. The amount is recomputed before the check marks are toggled.
     */
    private fun select(i: Int) {
        if (currentS == i) return
        if (i == 2) {
            if (!checkWX(true)) {
                return  // 微信不好用
            }
        }
        currentS = i
        forSelectNeed()
        findViewById<ImageView>(R.id.iv_s_tiaobi).visibility =
            if (currentS == 1) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_s_weixin).visibility =
            if (currentS == 2) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_s_alipay).visibility =
            if (currentS == 3) View.VISIBLE else View.GONE
    }

    /**
     * The amount due is the price less the coupon, floored at 0. WeChat and Alipay show it as
     * yuan. Balance shows the whole amount when tbEnough holds, else the shortfall p - balance():
     * with p = 50 and a balance of 30 it shows 20.
     */
    private fun forSelectNeed() {
        var p = mData.priceV
        selCoupon?.also {
            p -= getCouponPrice(it)
            if (p < 0) p = 0.0
        }
        if (currentS != 1) {
            findViewById<TextView>(R.id.tv_ok).text = confirmStr
            findViewById<ImageView>(R.id.iv_ttt).visibility = View.GONE
            findViewById<TextView>(R.id.tv_need_money).text =
                " ¥ " + p.format2()
        } else {
            findViewById<TextView>(R.id.tv_ok).text = if (tbEnough()) "$confirmStr " else noEnoughStr
            findViewById<ImageView>(R.id.iv_ttt).visibility = View.VISIBLE

            var a = p - balance()
            if (tbEnough()) {
                a = p
            }
            findViewById<TextView>(R.id.tv_need_money).text = a.format2().toString()
        }

    }

    /**
     * Buys the course through school/pay_school, sending the course id, the coupon and the chosen
     * class. notRefresh is raised first and lowered again with a toast if there is no connection
     * or the request fails. On success the returned tiaobi, or 0 when it does not parse, goes to
     * refreshTiaobi, the finish event is published and the sheet closes.
     */
    private fun buySchool() {
        Track.onTrackPayCourseDing(context, mData.id, mData.type_id, "胡萝卜", where)

        loading(true)
        val map: MutableMap<String, String> = Api.map.apply {
            put("id", mData.id)
            selCoupon?.also {
                put("coupon_id", it.id)
            }
            if (isZuoye) {
                put("team_id", getSelectClass()?.id ?: "")
            }
        }
        notRefresh = true
        if (!NetworkUtils.isConnected()) {
            notRefresh = false
            loading(false)
            ToastUtils.showToast(context, "请检查网络连接状态")
            return
        }
        Api.interfaceBase("school/pay_school", map)
            .map(Api.base(TiaoBi::class.java, "school/pay_school", map))
            .compose(ApiTools.schedulersTransformer<TiaoBi>())
            .subscribe(object : ResultData<TiaoBi>() {
                override fun onError(error: String) {
                    life.removeTask(hashValue)
                    notRefresh = false
                    loading(false)
                    ToastUtils.showToast(this@PaySchoolUI.context, error)
                }

                override fun onComplete() {
                    life.removeTask(hashValue)
                }

                override fun onNext(data: TiaoBi) {
                    loading(false)
                    aty.userStorage.refreshTiaobi(data.tiaobi.toLongOrNull() ?: 0L)
                    PayFragment.payFinish.value =
                        PayFinishData(mData.id, selCoupon != null)
                    finish()
                }

                override fun onSubscribe(d: Disposable) {
                    life.addTask(DisposableLifeHelper(d), hashValue)
                }
            })
    }

    /**
     * Balance tiaobi plus parsed total_ticket plus the coupon value must reach the course's
     * tiaobiV: 30 tiaobi, 10 tickets and a coupon worth 20 cover a price of 60. With no balance
     * loaded only the coupon counts.
     */
    private fun tbEnough(): Boolean {
        val curp = userStorage.balanceLiveData.value
        val p = if (selCoupon == null) 0.0 else getCouponPrice(selCoupon!!)
        val schoolTb = mData.tiaobiV
        return if (curp == null) {
            p >= schoolTb
        } else {
            val curTb = curp.tiaobiV
            curTb + (curp.total_ticket?.toIntOrNull() ?: 0) + p >= schoolTb
        }
    }

    /**
     * Sum of tiaobi and total_ticket, each counted as 0 when it does not parse; 0 when no balance
     * is loaded.
     */
    private fun balance(): Int {
        val curp = userStorage.balanceLiveData.value
        return if (curp == null) {
            0
        } else {
            (curp.tiaobi?.toIntOrNull() ?: 0) + (curp.total_ticket?.toIntOrNull() ?: 0)
        }
    }

    /**
     * True only when a coupon is set and its value reaches the course's tiaobi parsed as an
     * integer, or 0 when it does not parse.
     */
    private fun isFree(): Boolean {
        selCoupon?.also { c ->
            val schoolTb = mData.tiaobi?.toIntOrNull() ?: 0
            if (getCouponPrice(c) >= schoolTb)
                return true
        }
        return false
    }

    /**
     * Lazy, so it caches mData.isZuoye on first read; it must not be read before initUiAndListener
     * assigns mData.
     */
    val isZuoye: Boolean by lazy {
        mData.isZuoye
    }

    // 班级信息
    val classAdapter: ClassAdapter by lazy {
        ClassAdapter()
    }
}
