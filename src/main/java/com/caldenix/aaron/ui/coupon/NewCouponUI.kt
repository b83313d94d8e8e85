/*
 * Shows a coupon dialog that is centred, fades in, and closes from its close icon or by touching
 * outside. setData must run before the dialog is shown: it tints the colour bar, loads the top
 * image, sizes the coupon list and attaches CouponAdapter. The adapter reads the two text sizes
 * set in init and dismisses the dialog after a valid scope is tapped.
 */
package com.caldenix.aaron.ui.coupon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.imagepipeline.image.ImageInfo
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.mode.pay.Coupon
import com.caldenix.aaron.mode.pay.CouponData
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.widget.FullDialog
import com.caldenix.utils.kt._toast
import com.caldenix.utils.ui.SizeColorSpan
import kotlinx.android.synthetic.main.layout_new_coupon.*

class NewCouponUI(val ctx: Context) : FullDialog(ctx) {
    // Overwritten in init with pixel sizes from dimension resources; the inner adapter reads both
    // when styling discount prices.
    var sizeSmall1 = 15
    var sizeSmall2 = 15

    init {

        window?.let {
            val lp: WindowManager.LayoutParams = it.attributes
            lp.gravity = Gravity.CENTER
            lp.windowAnimations = R.style.DialogFade   //设置窗口弹出动画
            it.attributes = lp
        }
        // Must come before any synthetic view access such as iv_close, since those views are
        // looked up in this content view.
        setContentView(R.layout.layout_new_coupon)
        iv_close.setOnClickListener {
            dismiss()
        }
        setCanceledOnTouchOutside(true)
        sizeSmall1 = ctx.resources.getDimensionPixelSize(R.dimen.text_size_20)
        sizeSmall2 = ctx.resources.getDimensionPixelSize(R.dimen.text_size_17)
    }

    fun setData(c: Coupon): NewCouponUI {
        (v_color.background as GradientDrawable).apply {
            // skin_color is expected without the leading hash, e.g. "FF5500" becomes "#FF5500";
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            setColor(Color.parseColor("#" + c.skin_color))
        }
        val skinBg = c.skin_bg
        // A non-empty skin_bg loads a remote image, and the shadow stays hidden until the final
        // image is set; otherwise a bundled image is chosen by whether the coupon is for a new
        // user.
        if (skinBg.isNotEmpty()) {
            v_shadow.visibility = View.GONE
            val draweeController: DraweeController = Fresco.newDraweeControllerBuilder()
                    .setCallerContext(c.skin_bg)
                    .setUri(c.skin_bg)
                    .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            v_shadow.visibility = View.VISIBLE
                        }
                    })
                    .setOldController(iv_top.controller)
                    .build()
            iv_top.controller = draweeController

        }
        else {
            if (c.isNewUser()) {
                iv_top.setActualImageResource(R.drawable.img_coupon_top)
            }
            else {
                iv_top.setActualImageResource(R.drawable.img_coupon_top_def)
            }
        }
        val list = c.items
        list_coupon.layoutManager = LinearLayoutManager(ctx)
        // With three or more coupons the list is capped at 220dp and scrolls; with one or two it
        // keeps the layout's own height.
        if (list.size >= 3) {
            list_coupon.layoutParams.let {
                it.height = DisplayUtils.dpInt(220)
                list_coupon.layoutParams = it
            }
        }
        val adapter = CouponAdapter(list)
        // A 10dp decorative strip sits above the first coupon as a header, so adapter positions
        // are shifted by one.
        adapter.addHeaderView(View(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpInt(10))
            setBackgroundResource(R.drawable.img_coupon_list_top)
        })
        list_coupon.adapter = adapter
        // Returning the dialog allows chaining, e.g. NewCouponUI(ctx).setData(c).show().
        return this
    }


    inner class CouponAdapter(data: MutableList<CouponData>) : BaseQuickAdapter<CouponData, BaseHolder>(R.layout.item_coupon_red, data) {

        override fun convert(helper: BaseHolder, item: CouponData) {
            // The button label is picked from login state at bind time, so rows bound before a
            // login change keep the old text until rebound.
            helper.setText(R.id.ib_use, if (UserStorage.getInstance().isLogin) "立即使用" else "立即领取")
            if (item.type == 2) {
                val sb = SpannableStringBuilder(item.price)
                        .append("折")
                // The first character of price keeps the view's default style, the rest of price
                // gets sizeSmall1 and the appended suffix gets sizeSmall2; for "8.5" the spans
                // cover ".5" (1 to 3) and the suffix (3 to 4).
                sb.setSpan(SizeColorSpan(sizeSmall1), 1, item.price!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                sb.setSpan(SizeColorSpan(sizeSmall2), item.price!!.length, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.tv_money, sb)
            }
            else {
                helper.setText(R.id.tv_money, "¥${item.price}")
            }
            helper.setText(R.id.tv_rule, item.stint_title)
            helper.getView<View>(R.id.ib_use).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Scopes 1 and 2 navigate only when logged in but dismiss the dialog either
                    // way; any other scope only shows a toast and leaves the dialog open.
                    when (item.scope) {
                        1    // 作用于全校用户
                        -> {
                            if (UserStorage.getInstance().isLogin) {
                                RouterApp.filterSchool()
                            }
                            this@NewCouponUI.dismiss()
                        }
                        2    // 作用于某个大学
                        -> {
                            if (UserStorage.getInstance().isLogin) {
                                RouterApp.school(item.scope_value, "优惠券")
                            }
                            this@NewCouponUI.dismiss()
                        }
                        else -> "版本过低，请更新App"._toast()
                    }
                }
            });
        }
    }
}
