/*
 * Routes navigations in a WebView: non-http(s) links are swallowed, links the Alipay SDK's PayTask
 * recognises as payment URLs are handed to it on a background thread, and everything else opens a
 * new HtmlActivity. For the "embedded_url" type only, the first navigation stays in this WebView,
 * tracked by isFirstUrl. runJs and runJsCode post script loads to the UI thread.
 */
package com.caldenix.aaron.kotlindata.utils

import android.app.Activity
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alipay.sdk.app.PayTask
import com.caldenix.aaron.ui.HtmlActivity
import com.caldenix.aaron.utils.LogUtils

class MyWebViewClient(val activity: Activity, val webView: WebView, val type: String?) : WebViewClient() {

    var isFirstUrl = true

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Images are blocked up front by webSettring so text renders first; they are re-enabled
        // once each page finishes.
        view?.settings?.blockNetworkImage = false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true consumes the URL without loading it anywhere. A null url skips this check
        // and goes on to PayTask.
        if (url != null && !url.startsWith("http") && !url.startsWith("https")) {
            return true
        }

        val payTask = PayTask(activity)
        val payUrl = payTask.fetchOrderInfoFromH5PayUrl(url)
        if (!TextUtils.isEmpty(payUrl)) {
            LogUtils.i("paytask:::::$url")
            // payInterceptorWithUrl runs on a new worker thread, so its callback must hop to the
            // UI thread before starting an activity. A non-empty returnUrl opens the intercepted
            // url, not returnUrl.
            Thread(Runnable {
                LogUtils.i("payTask:::$payUrl")
                payTask.payInterceptorWithUrl(url, true) { result ->
                if (!TextUtils.isEmpty(result.returnUrl)) {
                    activity.runOnUiThread {
                        HtmlActivity.startActivity(activity, url, "", false)
                    }
                }
                }
            }).start()
        } else {
            // Example: with type "embedded_url", the first call returns the default result so the
            // page loads here. Every later call reaches the new-activity line below and returns
            // true.
            if ("embedded_url" == type && isFirstUrl) {
                isFirstUrl = false
                return super.shouldOverrideUrlLoading(view, url)
            }
            isFirstUrl = false
            HtmlActivity.startActivity(activity, url, "", false)
        }
        return true
    }

    fun runJs(js: String) {
        activity.runOnUiThread {
            if (webView != null) {
                webView.loadUrl(js)
            }
        }
    }

    fun runJsCode(js: String) {
        activity.runOnUiThread {
            if (webView != null) {
                // Unlike runJs, the caller passes bare script and the "javascript:" scheme is
                // added here.
                webView.loadUrl("javascript:$js")
            }
        }
    }
}
