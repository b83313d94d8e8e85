/*
 * Centered popup that loads contact details for a consultation service and lets the user copy a
 * WeChat ID or open a call sheet. create() turns on the loading state, fetches idol/config and
 * stores the parsed IdolPay in idolPay, then clears loading on success or error. For logged-in
 * users it also sends an idol/consult request whose result is ignored. copy() and phoneCall() read
 * idolPay, so until the config arrives they use fixed fallback values, and each request's
 * Disposable is registered with the Api lifecycle under hashValue while it runs.
 */
package com.caldenix.aaron.ui3.idols

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.welranix.adapter.dialog.DialogCenterBinding
import com.caldenix.aaron.R
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.databinding.IdolDialogBinding
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.utils.ClipboardUtils
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._toast
import io.reactivex.disposables.Disposable

class IdolDialog(context: Context) : DialogCenterBinding<IdolDialogBinding>(context, R.layout.idol_dialog) {
    /**
     * Null until the idol/config request succeeds, and it stays null if that request fails.
     */
    var idolPay: IdolEducationActivity.IdolPay? = null

    override fun create() {
        binding.dialog = this
        Track.idol2()
        // Loading is set first so the view shows it until onNext or onError clears it; the offline
        // branch clears it at once.
        binding.loading = true
        val api = Api
        api.protocol
        val map = api.map
        val life = api.getLife()
        // flag becomes true only when offline, which skips the config request below; the consult
        // request checks connectivity on its own.
        var flag = false
        if (NetworkUtils.isConnected().not()) {
            binding.loading = false
            _toast("请检查网络连接状态")
            flag = true
        }
        if (flag.not()) {
            val type = object : TypeToken<IdolEducationActivity.IdolPay>() {}.type
            // Parse the config JSON into IdolPay; in debug builds a parse failure is rethrown with details
            api.interfaceBase("idol/config", map).map { jsonData: Any ->
                if (!AppBaseConfig.debug) {
                    // An IdolPay passes through unchanged; any other value is turned into a string
                    // and parsed with gson. In release builds there is no catch, so a parse
                    // exception goes to the stream's error path instead of the
                    // IllegalStateException raised in debug.
                    return@map if (jsonData is IdolEducationActivity.IdolPay) jsonData else ApiTools.gsonUtils.fromJson<IdolEducationActivity.IdolPay>(jsonData.toString(), type)
                }
                try {
                    return@map if (jsonData is IdolEducationActivity.IdolPay) jsonData else ApiTools.gsonUtils.fromJson<IdolEducationActivity.IdolPay>(jsonData.toString(), type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    throw IllegalStateException("jsonData Gson error  path=idol/config  type=$type map=$map")
                }
            }.compose(ApiTools.schedulersTransformer()).subscribe(object : ResultData<Any>() {
                override fun onNext(`object`: Any) {
                    // The map step hands only IdolPay values on to onNext, so this cast holds for
                    // anything that reaches here.
                    val pay = `object` as IdolEducationActivity.IdolPay
                    idolPay = pay
                    binding.loading = false
                }

                override fun onSubscribe(d: Disposable) {
                    // Registers the subscription with the Api lifecycle, keyed by hashValue, so it
                    // can be cleared; onComplete and onError remove it again.
                    life.addTask(DisposableLifeHelper(d), hashValue)
                }

                override fun onComplete() {
                    life.removeTask(hashValue)
                }

                // idolPay keeps its previous value here, which is null on the first load.
                override fun onError(msg: String) {
                    life.removeTask(hashValue)
                    binding.loading = false
                    _toast(msg)
                }
            })
        }

        // Runs only for logged-in users with a connection; when offline it is skipped without a
        // toast.
        if (UserStorage.getInstance().isLogin) {
            val api1 = Api
            api1.protocol
            val map1 = api1.map
            val life1 = api1.getLife()
            if (NetworkUtils.isConnected()) {
                //请求接口
                api1.interfaceBase("idol/consult", map1, false).compose(ApiTools.schedulersTransformer())
                        .subscribe(object : ResultData<Any>() {
                            // The response is ignored; the request only needs to be sent.
                            override fun onNext(o: Any) {
                            }

                            override fun onSubscribe(d: Disposable) {
                                life1.addTask(DisposableLifeHelper(d), hashValue)
                            }

                            override fun onComplete() {
                                life1.removeTask(hashValue)
                            }

                            override fun onError(msg: String) {
                                life1.removeTask(hashValue)
                            }
                        })
            }
        }

    }

    override fun getMaxWidth(): Int {
        // A maxWidth of 0 means none was set, so the dialog takes 81% of the window width; for
        // example, 1080 px gives (1080 * 0.81).toInt() = 874.
        return if (popupInfo.maxWidth == 0) (XPopupUtils.getWindowWidth(context) * .81f).toInt() else popupInfo.maxWidth
    }

    //加微信号
    fun copy() {
        // Uses a fixed ID when the config has not loaded; the dialog closes after copying.
        ClipboardUtils.copy(context, idolPay?.wechat ?: "example_wechat01")
        _toast("复制成功~")
        dismiss()
    }

    //打电话
    fun phoneCall() {
        // Same fallback for the phone number; this dialog is dismissed and the bottom call sheet
        // takes over.
        val phoneText: String = idolPay?.mobile ?: "00000000000"
        IdolDialogPhoneCall.show(context, phoneText)
        dismiss()
    }

    companion object {
        fun show(context: Context) {
            XPopup.Builder(context).hasShadowBg(true).asCustom(
                    IdolDialog(context)
            ).show()
        }
    }

}
