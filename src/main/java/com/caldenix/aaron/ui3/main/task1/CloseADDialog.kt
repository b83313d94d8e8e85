/*
 * A bottom popup that asks the user why an ad should be closed, and sends a close request to the
 * server when needed. The "不感兴趣" and "广告质量差" choices and the cancel button each record a tracking
 * action with the ad id and title first. The two reasons then post the ad id to "ads/user_close",
 * while cancel only dismisses. The caller's callback runs when the popup is dismissed and gets
 * confirmState. That value is true only after the request returns a result, and false after a
 * cancel or any other dismissal.
 */
package com.caldenix.aaron.ui3.main.task1

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.mode.home.convertTitle
import com.caldenix.aaron.tools.Track3
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.onClickOnce
import com.caldenix.utils.kt.toast
import io.reactivex.disposables.Disposable

@SuppressLint("ViewConstructor")
class CloseADDialog(
    context: Context,
    val adBean: ADBean,
    val callback: (Boolean) -> Unit
) : BottomPopupView(context) {

    //点击取消和原生关闭都return false；点击确认关闭return true
    var confirmState = false

    /**
     * This runs on every kind of dismissal, so the callback fires once per dismissal with whatever
     * confirmState holds at that moment.
     */
    override fun onDismiss() {
        super.onDismiss()
        callback.invoke(confirmState)
    }

    override fun onCreate() {
        super.onCreate()
        val view = findViewById<TextView>(R.id.close1)
        view.onClickOnce {
            Track3.action10("不感兴趣",adBean.id,adBean.convertTitle())
            requestClose()
        }

        val view2 = findViewById<TextView>(R.id.close2)
        view2.onClickOnce {
            Track3.action10("广告质量差",adBean.id,adBean.convertTitle())
            requestClose()
        }

        val view3 = findViewById<TextView>(R.id.dialog_close)
        view3.onClickOnce {
            Track3.action10("取消",adBean.id,adBean.convertTitle())
            dismiss()
        }
    }

    /**
     * When there is no network, this shows a toast and sends nothing, and the dialog stays open.
     * The subscription is registered with the Api.getLife() helper under hashValue, and it is
     * removed again on error or on completion.
     */
    fun requestClose() {
        val map = Api.map.apply {
            put("id", adBean.id)
        }
        Api.protocol
        Api.getLife().run {
            if (!NetworkUtils.isConnected()) {
                toast("请检查网络连接状态")
                return@run
            }
            Api.interfaceBase(
                "ads/user_close",
                map,
                false
            ).compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Any>() {
                    override fun onSubscribe(d: Disposable) {
                        addTask(DisposableLifeHelper(d),hashValue)
                    }

                    override fun onNext(o: Any) {
                        // This must be set before dismiss(), because onDismiss reads it to decide
                        // what to pass to the callback.
                        confirmState = true
                        dismiss()
                    }

                    // On failure the dialog stays open with confirmState still false, so the user
                    // can pick again or cancel.
                    override fun onError(errorMessage: String) {
                        removeTask(hashValue)
                        toast(errorMessage)
                    }

                    override fun onComplete() {
                        removeTask(hashValue)
                    }
                })
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_task1_close_ad
    }

    companion object {

        /**
         * With autoDismiss(false), the popup closes only through this class's own dismiss() calls.
         */
        fun show(context: Context, adBean: ADBean,callback:(Boolean)->Unit) {
            XPopup.Builder(context)
                .autoDismiss(false)
                .hasShadowBg(true)
                .asCustom(CloseADDialog(context, adBean,callback)).show()
        }
    }
}
