/*
 * Bridges a WebView page and its hosting activity in both directions. The constructor exposes this
 * object to page script as window.TiaoHybrid, so the page calls the annotated methods to open
 * screens, read user or system data, and start login or VIP payment. Answers go back through
 * runJsfunction and runJs, which call a named function on that same window object. Login results
 * reach the page through the activity's user LiveData observer, and payment results through an
 * EventBus event. The host must call onDestroy, which unregisters this object and tears down the
 * WebView; script calls queued after that are skipped.
 */
package com.caldenix.aaron.html

import android.os.Build
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.api.RequestHelper
import com.caldenix.aaron.contacts.TOpen
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.pay.vip.VipPayActivity
import com.caldenix.aaron.ui.pay.vip.VipPaySuccessEvent
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.utils.kt._i
import de.greenrobot.event.EventBus
import org.json.JSONObject

class JSObj(var aty: BaseActivity?, var webView: WebView?) {

    /**
     * Set by onDestroy; runJs checks it on the UI thread so that calls posted before teardown
     * never reach a destroyed WebView.
     */
    var isDestory = false
    var onSetShareData: ((String) -> Unit)? = null

    private val JsName = "TiaoHybrid"
    /**
     * Holds the page callback that is waiting for login. openLogin sets it, and runCallMethod
     * fires it once and then clears it, so a later login does not call it again.
     */
    var callLogin = ""
    var adid = ""
    private val loginSuccessCallback = "loginSuccessCallback"
    var getSchoolData:(() -> String)? = null

    init {
        webView?.addJavascriptInterface(this, JsName)
        aty?.let { a ->
            a.userStorage.liveUser.observerFuture(a, {
                // Any non-null user fires the pending login callback with the user JSON, then
                // calls the page's loginSuccessCallback with an empty argument.
                if(it != null){
                    runCallMethod(a.userStorage.userJson)
                    runJsfunction(loginSuccessCallback,"")
                }
            })
        }
        EventBus.getDefault().register(this)
    }



    @android.webkit.JavascriptInterface
    fun open(type: String, value: String) {
        LogUtils.i("tag:", "$type-$value")
        TOpen.openActivity(aty, type, value, aty?.userStorage, adid)
    }

    @android.webkit.JavascriptInterface
    fun getUserInfo(): String {
        // Answers synchronously, and returns an empty string when there is no activity or no user
        // JSON.
        return aty?.userStorage?.userJson ?: ""
    }

    @android.webkit.JavascriptInterface
    fun getUserData(callMethodName:String) {
        runJsfunction(callMethodName, aty?.userStorage?.userJson ?: "")
    }

    @android.webkit.JavascriptInterface
    fun setShareData(data:String) {
        onSetShareData?.invoke(data)
    }

    fun runCallMethod(parms: String?) {
        // Does nothing when parms is null or no login callback is pending.
        if (parms != null && callLogin.length > 0) {
            runJsfunction(callLogin, parms)
            callLogin = ""
        }
    }

    fun runJsfunction(functionValue: String?, parms: String = "", callback: ValueCallback<String>? = null) {
        // A null or "0" function name is ignored.
        if (functionValue == null || functionValue == "0") return
        try {
            val s = parms.replace(Regex("'"), "")  //参数里的"'"必须去掉，否则js解析错误
            LogUtils.i("javascript:", s)
            // With function cb and parms {"a":1}, this evaluates window.TiaoHybrid.cb('{"a":1}').
            runJs("window.$JsName.$functionValue('$s')",callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun runJsfunction(functionValue: String?, parms: Int?, callback: ValueCallback<String>? = null) {
        if (functionValue == null || functionValue == "0") return
        try {
            // A null number calls the function with no argument; otherwise the number is inlined
            // unquoted, as in cb(3).
            if(parms == null){
                runJs("window.$JsName.$functionValue()",callback )
            }else{
                runJs("window.$JsName.$functionValue($parms)",callback )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun runJs(js:String, callback: ValueCallback<String>? = null){
        // Posts to the UI thread, because WebView must be driven from there, while
        // JavascriptInterface methods are invoked on a background thread.
        aty?.runOnUiThread {
            if (!isDestory) {

                LogUtils.i("runJs:", js)
                try{
                    // Only evaluateJavascript delivers a result to callback; the loadUrl path,
                    // used on KITKAT and older, ignores it.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
                        webView?.evaluateJavascript(js,callback)
                    } else {
                        webView?.loadUrl("javascript:$js")
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }


    @android.webkit.JavascriptInterface
    fun openLogin(callMethodName: String) {
        // If the user is already logged in, the callback is answered at once and no login screen
        // opens.
        if(aty?.userStorage?.isLogin == true){
            val userJson = aty?.userStorage?.userJson ?: ""
            runJsfunction(callMethodName,userJson)
            return
        }
        // Otherwise the callback is remembered, and the liveUser observer in init fires it after
        // login.
        callLogin = callMethodName
        aty?.let { RouterApp.startLoginAty(it) }
    }




    @android.webkit.JavascriptInterface
    fun getSystemInfo(): String {
        val map = RequestHelper.getInstance().getMap(false)
        // Returns the map from RequestHelper.getMap(false) as a JSON object string, synchronously.
        val s = JSONObject(map.toMap()).toString()
        LogUtils.json(s)
        return s
    }

    @android.webkit.JavascriptInterface
    fun getSystemData(callMethodName: String) {
        // Uses the activity helper's mapNoDevice and delivers the result through the named
        // callback instead of a return value.
        val s = JSONObject(aty?.helper?.mapNoDevice?.toMap()).toString()
        LogUtils.json(s)
        runJsfunction(callMethodName, s)
    }

    @android.webkit.JavascriptInterface
    fun getSchoolDetailData() : String{
        // Returns an empty string when the host has not set getSchoolData.
        return getSchoolData?.invoke() ?: ""
    }


    var onShowPaySchool:((String) -> Unit)? = {}
    @android.webkit.JavascriptInterface
    fun showPaySchool(json:String?) {
        // The host handler runs on the UI thread and receives 没有数据 when the page passes null.
        aty?.runOnUiThread { onShowPaySchool?.invoke(json?: "没有数据") }
    }


    fun runCallRefresh(){
        runJsfunction("reloadPage", "")
    }

    fun onDestroy() {
        // The flag is set first so that any runJs already queued on the UI thread becomes a no-op.
        isDestory = true
        EventBus.getDefault().unregister(this)
        try {
            // Loads a blank page and clears history, then detaches the view from its parent before
            // destroy is called.
            if (Build.VERSION.SDK_INT > 17)  webView?.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", "about:blank")
            webView?.clearHistory()
            (webView?.parent as ViewGroup?)?.removeView(webView)
            webView?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Dropping both references lets the activity and WebView be released; later calls reach
        // them only through safe calls and so do nothing.
        webView = null
        aty = null

    }

    //打开图片浏览器
    @JavascriptInterface
    fun openImageBrowser(images: Array<String>, index:Int){
        com.caldenix.aaron.ui3.RouterApp.startPhoto(aty,images,index,null)
    }


    @JavascriptInterface
    fun requestEvent(request:Boolean) {
        LogUtils.i("RequestEvent:$request")
        // While true, parent views are asked not to intercept the page's touch events.
        webView?.requestDisallowInterceptTouchEvent(request)
    }


    @JavascriptInterface
    fun payVip(json:String,callMethodName: String){
        _i("json $json   callMethodName $callMethodName")

        // Stops when loginCheck returns true; otherwise the payment screen gets the order JSON and
        // the callback name.
        if(aty?.userStorage?.loginCheck(aty) == true) return
        VipPayActivity.show(aty,json,callMethodName)
    }


    fun onEventMainThread(event: VipPaySuccessEvent){
        // EventBus delivers onEventMainThread handlers on the main thread; the function named by
        // the event's callback is then called with no argument.
        runJs("window.$JsName.${event.callback}()", null)
    }
}
