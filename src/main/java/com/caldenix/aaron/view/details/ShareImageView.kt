/*
 * Opens the app's share flow for a bound CourseDetail or CircleDetails when tapped. The click
 * handler installed in init drops taps within 1000 ms of the last accepted one. It then stops if
 * the network check or the login check returns true. Only after both checks does it pass the bound
 * object and the qqAndWechat flag to ShareApp.share with the hosting BaseActivity.
 */
package com.caldenix.aaron.view.details

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.ImageView

import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.tools.ShareApp
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.NetworkUtils

class ShareImageView : ImageView {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The handler reads time, data and qqAndWechat, which are declared below, only when clicked,
     * after their initializers have run.
     */
    init {
        setOnClickListener {
            if (System.currentTimeMillis() - time < 1000) {
                return@setOnClickListener
            }
            if (NetworkUtils.checkNetWorkOrToast(context)) {
                return@setOnClickListener
            }
            if (aty.userStorage.loginCheckToast(context)) {
                return@setOnClickListener
            }
            this.time = System.currentTimeMillis()
            val any = data
            if (any != null) {
                if (any is CourseDetail) {
                    ShareApp.share(aty as Activity, any, qqAndWechat)
                } else if (any is CircleDetails) {
                    ShareApp.share(aty as Activity, any, qqAndWechat)
                }
            }
        }
    }


    /**
     * 是否需要分享到qq和微信
     */
    private var qqAndWechat: Boolean = false

    private var time: Long = 0

    private var data: Any? = null

    /**
     * Activity is itself a ContextThemeWrapper, so BaseActivity must be tested first. A wrapper is
     * unwrapped one level only, and any other context throws ClassCastException on first use.
     */
    val aty: BaseActivity by lazy{
        var context1 = context
        when(context1){
            is BaseActivity ->{
                context1
            }
            is ContextThemeWrapper ->{
                context1.baseContext as BaseActivity
            }else ->{
                context1 as BaseActivity
            }
        }
    }

    fun setData(courseDetail: CourseDetail, qqAndWechat: Boolean) {
        this.data = courseDetail
        this.qqAndWechat = qqAndWechat
    }

    fun setData(circleDetails: CircleDetails, qqAndWechat: Boolean) {
        this.data = circleDetails
        this.qqAndWechat = qqAndWechat
    }


}
