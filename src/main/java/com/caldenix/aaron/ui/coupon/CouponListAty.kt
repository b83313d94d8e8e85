/*
 * Shows the signed-in user's coupons as a paged list and, when a school id is supplied, lets the
 * user pick one coupon for payment. The adapter asks for each page through Api.interfaceBase,
 * turns the reply into a list of CouponData and hands it to loadPage. bindData then fills each
 * card. The sid field decides the mode: when it is non-empty, tapping a usable card or the bottom
 * "no use" button writes the choice to PaySchoolUI.liveCoupon and closes the screen; when it is
 * empty, each card's use button routes by the coupon's scope instead.
 */
package com.caldenix.aaron.ui.coupon

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.pay.CouponData
import com.caldenix.aaron.ui.base.ListActivity
import com.caldenix.aaron.ui.coursedetails2.pay980.PaySchoolUI
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._toast
import com.caldenix.utils.ui.SizeColorSpan
import io.reactivex.disposables.Disposable

class CouponListAty : ListActivity() {
    companion object {
        /**
         * A null sid is stored as an empty string, so the screen opens in plain list mode.
         */
        fun start(ctx: Context, sid: String? = "") {
            ctx.startActivity(Intent(ctx, CouponListAty::class.java).putExtra("sid", sid ?: ""))
        }
    }

    var sid = ""// 学校id，非空时为选择优惠券模式
    val adapter: BaseListAdapter<CouponData> =
        object : BaseListAdapter<CouponData>(R.layout.item_coupon) {
            init {
                // Each page request sends the current sid as school_id along with the page number;
                // taskLifeOnce is read once so every callback below uses the same tracker.
                setOnCallRequestPage(page@{ page ->
                    val map = Api.map
                    map["school_id"] = sid
                    map["page"] = page.page.toString()
                    val life = taskLifeOnce
                    // When offline, no request is sent and the page shows the error text right
                    // away.
                    if (!NetworkUtils.isConnected()) {
                        loadPageError("请检查网络连接状态")
                        return@page
                    }
                    val path = "user/my_coupon"
                    val type = object : TypeToken<ArrayList<CouponData>>() {}.type
                    Api.interfaceBase(path, map)
                            .map {
                                var o: Any = it
                                if (AppBaseConfig.debug) {
                                    try {
                                        if ((it as Any) !is ArrayList<*>) {
                                            o = ApiTools.gsonUtils.fromJson(it, type)
                                        }
                                    } catch (e: JsonSyntaxException) {
                                        e.printStackTrace()
                                        throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                                    }
                                } else if ((it as Any) !is ArrayList<*>) {
                                    o = ApiTools.gsonUtils.fromJson(it, type)
                                }
                                o
                            }
                            .compose(ApiTools.schedulersTransformer())
                            .subscribe(object : ResultData<Any>() {
                                override fun onNext(o: Any) {
                                    @Suppress("UNCHECKED_CAST")
                                    loadPage(o as ArrayList<CouponData>)
                                }

                                override fun onError(error: String) {
                                    life.removeTask(hashValue)
                                    loadPageError(error)
                                }

                                override fun onComplete() {
                                    life.removeTask(hashValue)
                                }

                                // The subscription is registered under hashValue and removed again
                                // on error or completion.
                                override fun onSubscribe(d: Disposable) {
                                    life.addTask(DisposableLifeHelper(d), hashValue)
                                }
                            })
                })
            }

            override fun convert(holder: BaseHolder, item: CouponData) {
                this@CouponListAty.bindData(holder, item)
            }
        }

    /**
     * 48dp of bottom padding, used only in selection mode so the inflated bottom bar does not
     * cover the last card.
     */
    val bottomHeight: Int by lazy {
        DisplayUtils.dip2px(this, 48f)
    }

    var sizeSmall1: Int = 15

    var sizeSmall2: Int = 15

    override fun initUiAndListener(bundle: Bundle?) {
        super.initUiAndListener(bundle)
        bundle?.apply {
            sid = getString("sid", "")
        }
        // These dimen sizes replace the defaults of 15 before bindData uses them for the discount
        // spans.
        sizeSmall1 = resources.getDimensionPixelSize(R.dimen.text_size_26)
        sizeSmall2 = resources.getDimensionPixelSize(R.dimen.text_size_22)
        recyclerView?.run {
            setPadding(0, DisplayUtils.dp25, 0, if (sid.isEmpty()) 0 else bottomHeight)
        }
        // With clipToPadding off, cards scroll through the top and bottom padding instead of being
        // cut off at it.
        recyclerView?.clipToPadding = false
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == adapter.data.size - 1) {
                    return
                }
                // Every card except the last gets a bottom offset of -15dp, so neighbouring cards
                // overlap by that much and the last one keeps its full height.
                outRect.bottom = -DisplayUtils.dp15
            }
        })
        if (sid.isNotEmpty()) {
            LayoutInflater.from(context).inflate(R.layout.select_coupon_bottom, list_root)
                    .findViewById<View>(R.id.tv_no_use).setOnClickListener {
                        // A null value tells the payment screen that no coupon is chosen.
                        PaySchoolUI.liveCoupon.value = null
                        finish()
                    }
        }
    }

    override fun getNavTitle(): String = getString(R.string.my_coupon)

    override fun initUi() {
        recyclerView.adapter = adapter
        adapter.refreshUI()
    }

    fun bindData(helper: BaseHolder, item: CouponData) {
        helper.setText(com.valletor.media.R.id.tv_title, item.name)
        helper.setText(R.id.tv_date_end, "有效期至：${item.stopdate}")
        if (item.type == 2) {
            //折扣券
            val s = SpannableStringBuilder(item.price).append("折")
            // Worked example: price "8.5" becomes "8.5折". Characters 1 to 3 (".5") get sizeSmall1,
            // "折" gets sizeSmall2, and the leading "8" keeps the view's own size.
            s.setSpan(SizeColorSpan(sizeSmall1), 1, item.price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            s.setSpan(SizeColorSpan(sizeSmall2), item.price.length, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.tv_coupon, s)
            helper.setGone(R.id.iv_tb, false)
        } else {
            helper.setGone(R.id.iv_tb, true)
            helper.setText(R.id.tv_coupon, item.price)
        }
        helper.setText(R.id.tv_use, item.stint_title)
        if (sid.isNotEmpty()) {
            // In selection mode the badge image and the price colour both follow canUse(), so
            // unusable coupons stay visible but look muted.
            helper.setImageResource(R.id.iv_tb, if (item.canUse()) R.drawable.img_tb_coupon else R.drawable.img_tb_coupon_0)
            helper.setTextColor(R.id.tv_coupon, ContextCompat.getColor(context, if (item.canUse()) R.color.text_orange4 else R.color.text_content1))
            helper.itemView.setOnClickListener {
                // Taps on unusable coupons do nothing. A usable coupon is stamped with the current
                // sid before it is published and the screen closes.
                if (item.canUse()) {
                    item.s_id = sid
                    PaySchoolUI.liveCoupon.value = item
                    finish()
                }
            }
            helper.setGone(R.id.ib_use, true)
        } else {
            helper.setGone(R.id.ib_use, false)
            helper.getView<View>(R.id.ib_use).setOnClickListener {
                // Scope 1 opens the school filter, scope 2 opens the school named by scope_value,
                // and any other scope shows a toast asking the user to update the app.
                when (item.scope) {
                    1 //全部
                    -> RouterApp.filterSchool()
                    2 //学校
                    -> RouterApp.school(item.scope_value, "优惠券")
                    else ->//暂不支持当前版本
                        _toast("版本过低，请更新App。")
                }
            }
        }
    }
}
