/*
 * Shows a centered popup that loads an agreement page from a URL in a WebView and asks the user to
 * accept it. show turns off back-press, outside-touch and auto dismissal, so the two buttons are
 * the only exit. onCreate configures the WebView, shows the loading indicator and then loads the
 * url, and whichever completion hook fires hides the indicator. Declining calls exitApp and
 * accepting sets confirmState. onDismiss destroys the WebView and then hands confirmState to the
 * callback.
 */
package com.caldenix.aaron.dialog

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welranix.adapter.utils.visiable
import com.caldenix.aaron.R
import com.caldenix.utils.kt.onClickOnce

class LoginAgreementDialog(context: Context,
                           val url: String,
                           val callback: (confirm: Boolean) -> Unit) : CenterPopupView(context) {
    /**
     * False until the accept button is tapped, and read only in onDismiss.
     */
    var confirmState = false
    companion object{
        fun show(context: Context,url:String,callback: (confirm: Boolean) -> Unit){
            XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoDismiss(false)
                    .hasShadowBg(true)
                    .asCustom(LoginAgreementDialog(context,url, callback))
                    .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_agreement
    }

    override fun onDismiss() {
        super.onDismiss()
        // Destroyed before the callback runs, so nothing may touch this WebView after dismissal.
        findViewById<WebView>(R.id.webView).destroy()
        callback.invoke(confirmState)
    }

    override fun onCreate() {
        super.onCreate()
        val webSettings = findViewById<WebView>(R.id.webView).settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true //设置此属性，可任意比例缩放。大视图模式
        webSettings.loadWithOverviewMode = true //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setSupportZoom(true) //是否可以缩放，默认true
        webSettings.builtInZoomControls = true //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.displayZoomControls = false //隐藏原生的缩放控件
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK //优先使用缓存，没有缓存时从网络加载
        webSettings.allowFileAccess = true //设置可以访问文件
        webSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        webSettings.loadsImagesAutomatically = true //支持自动加载图片
        webSettings.defaultTextEncodingName = "utf-8" //设置编码格式
        // Appends to the existing user agent instead of replacing it, so requests carry the
        // default agent followed by this marker.
        webSettings.userAgentString += " caldenix"

        findViewById<WebView>(R.id.webView)?.webViewClient = object: WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Clearing blockNetworkImage lets network images load. onProgressChanged does the
                // same at full progress, so either hook alone is enough to finish loading and hide
                // the indicator.
                view?.settings?.blockNetworkImage = false
                findViewById<ProgressBar>(R.id.loading).visiable(false)
            }
        }

        findViewById<WebView>(R.id.webView).webChromeClient =
                object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        // Only a completed load, newProgress 100, hides the indicator;
                        // intermediate values such as 40 leave it showing.
                        if (newProgress == 100) {

                            view.settings.blockNetworkImage = false

                            findViewById<ProgressBar>(R.id.loading).visiable(false)
                        }
                    }
                }
        // Shown before loadUrl so it covers the whole load.
        findViewById<ProgressBar>(R.id.loading).visiable(true)
        findViewById<WebView>(R.id.webView)?.loadUrl(url)

        findViewById<TextView>(R.id.confirm_cancel).onClickOnce {
            // exitApp is called before dismiss, and confirmState is still false, so any callback
            // that runs receives false.
            AppUtils.exitApp()
            dismiss()
        }

        findViewById<TextView>(R.id.confirm_2).onClickOnce {
            // Set before dismiss because onDismiss reads it.
            confirmState = true
            dismiss()
        }
    }
}
