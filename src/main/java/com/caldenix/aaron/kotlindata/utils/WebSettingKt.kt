/*
 * Prepares a WebView for a CircleDetailsActivity and then loads its content. It enables JavaScript
 * and DOM storage, disables caching and zoom, and appends a tag to the user agent. It hooks a
 * lifecycle observer holding a JSObj, plus MyWebViewClient and WebSettingChromeClient. Finally it
 * loads the content: as a URL for the "embedded_url" type, otherwise as raw HTML.
 */
package com.caldenix.aaron.kotlindata.utils

import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.caldenix.aaron.R
import com.caldenix.aaron.html.JSObj
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.circledetails2.CircleDetailsActivity
import com.caldenix.aaron.ui.circledetails2.WebSettingChromeClient
import com.caldenix.aaron.ui.circledetails2.WebSettingLifecycleObserver
import com.valletor.multiview.WebViewProxy

fun CircleDetailsActivity.webSettring(activity: BaseActivity, webView: WebView, url: String?, adid: String?, type: String?, progressBar: View?) {
    val settings = webView.settings
    settings.domStorageEnabled = true
    //设置编码格式
    settings.defaultTextEncodingName = "UTF-8"
    //设置支持缩放
    settings.setSupportZoom(false)
    //设置出现缩放工具
    settings.displayZoomControls = false
    //支持js
    settings.javaScriptEnabled = true
    //最开始不加载图片
    settings.blockNetworkImage = true
    //不使用缓存
    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    //对资源启用或禁止缓存
    settings.setAppCacheEnabled(false)
    settings.saveFormData = false
    //追加UA
    settings.userAgentString = settings.userAgentString + " " + "caldenix"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        /**
         * MIXED_CONTENT_ALWAYS_ALLOW 允许从任何来源加载内容，即使起源是不安全的；
         * MIXED_CONTENT_NEVER_ALLOW 不允许Https加载Http的内容，即不允许从安全的起源去加载一个不安全的资源；
         * MIXED_CONTENT_COMPATIBILITY_MODE WebView将尝试一个与当前的web编程风格兼容的模式，有些内容可能被允许而其他类型动态加载内容可能就不被允许。
         */
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
    // JSObj gets the activity's own cd_webView view, looked up by id, rather than the webView
    // parameter.
    val jsObj = JSObj(this, findViewById<WebViewProxy>(R.id.cd_webView))
    activity.lifecycle.addObserver(WebSettingLifecycleObserver(webView, jsObj))
    // The type is passed on so the client can keep the first "embedded_url" navigation inside this
    // WebView.
    webView.webViewClient = MyWebViewClient(context, webView, type)
    webView.webChromeClient = WebSettingChromeClient(progressBar)


    progressBar?.visibility = View.VISIBLE
    if ("embedded_url" == type) {
        if (url != null) {
            webView.loadUrl(url)
        }
    } else {
        if (url != null) {
            // Here url holds HTML markup, not an address; the null base URL means relative links
            // in it have no origin to resolve against.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        }
    }

}
