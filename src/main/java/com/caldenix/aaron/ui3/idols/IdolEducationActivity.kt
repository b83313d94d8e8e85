/*
 * Shows the shared IdolInfo in a bound layout, then sends its personal fields to "idol/register"
 * and, once that succeeds, fetches "idol/config" to open the payment screen. Both requests check
 * connectivity first, run through the same scheduler transformer, and record their Disposable with
 * the Api life helper under the subscriber's hashValue. That entry is removed again on error or
 * completion. The screen closes itself in two cases: when a PayIdolEvent arrives over EventBus, or
 * when it restarts with IdolPayActivity.payState set. The EventBus registration in initUI and the
 * unregistration in onDestroy must stay paired.
 */
package com.caldenix.aaron.ui3.idols

import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.IdolEducationActivityBinding
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.aaron.ui3.idols.bean.IdolInfo
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt._toast
import de.greenrobot.event.EventBus
import io.reactivex.disposables.Disposable

class IdolEducationActivity : BaseActivityBinding<IdolEducationActivityBinding>() {

    override fun bindLayout(): Int = R.layout.idol_education_activity

    override fun initUI() {
        // This is the same IdolInfo instance whose fields showPay later sends, so edits made
        // through the binding are what get registered.
        binding.idolInfo = IdolInfo.idolInfo

        // Without this registration onEventMainThread is never called, and the screen would not
        // close after payment.
        EventBus.getDefault().register(this)
    }

    /**
     * The greenrobot EventBus finds this method by its name and calls it on the main thread
     * whenever a PayIdolEvent is posted.
     */
    fun onEventMainThread(event: PayIdolEvent) {
        // 退出
        finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    fun showPay(v: View) {

        val map = Api.map

        val idol = IdolInfo.idolInfo

        map["realname"] = idol.realname
        map["gender"] = idol.gender
        map["height"] = idol.height
        map["birthday"] = idol.birthday
        map["mobile"] = idol.mobile
        map["address"] = idol.address

        Api.protocol
        val life = Api.getLife()

        // The map is already filled at this point; with no network the user only sees a toast and
        // no request is made.
        if (!NetworkUtils.isConnected()) {
            _toast("请检查网络连接状态")
            return
        }

        // The registration reply is only logged; reaching onNext is what chains into dialogPay.
        Api.interfaceBase("idol/register", map, false)
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Any>() {
                    override fun onNext(data: Any) {

                        val result = data as String

                        _i("result=" + result)

                        dialogPay()
                        // after register successful
                    }

                    override fun onError(message: String) {

                        // This removes the task that onSubscribe added under the same hashValue.
                        life.removeTask(hashValue)

                        _toast(message)
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The subscription is tracked under this subscriber's hashValue so that
                        // onError or onComplete can remove exactly this entry.
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
    }

    override fun onStart() {
        super.onStart()

        // The flag is cleared before finishing so that a later instance of this screen does not
        // close immediately.
        if (IdolPayActivity.payState) {
            IdolPayActivity.payState = false
            finish()
        }
    }

    fun dialogPay() {

        Api.protocol
        val map = Api.map
        val life = Api.getLife()

        if (!NetworkUtils.isConnected()) {
            _toast("请检查网络连接状态")
            return
        }

        // The TypeToken carries the generic type so that jsonData can parse the response into
        // IdolPay.
        val type = object : TypeToken<IdolPay>() {}.type

        Api.interfaceBase("idol/config", map)
                .map { t -> ApiTools.jsonData<IdolPay>(t, type, "idol/config", map) }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Any>() {
                    override fun onNext(data: Any) {

                        val idolPay = data as IdolPay

                        // The id is passed as text, so a vip_type_id of 3 arrives as "3".
                        IdolPayActivity.show(context, idolPay.vip_type_id.toString())

                    }

                    override fun onError(message: String) {

                        life.removeTask(hashValue)

                        _toast(message)
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }

                    override fun onSubscribe(d: Disposable) {
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
    }

    /**
     * This is the parsed "idol/config" reply; Gson matches the JSON keys to these property names.
     */
    data class IdolPay(
            val vip_type_id: Int,
            var pay_type: IdolEducationActivity.IdolPayOrder?,
            var wechat: String?,
            var mobile: String?
    )

    /**
     * Holds one integer per payment channel, read from pay_type.
     */
    data class IdolPayOrder(
            val alipay: Int,
            val weixin: Int,
            val tiaobi: Int,
            val ios: Int
    )

}
