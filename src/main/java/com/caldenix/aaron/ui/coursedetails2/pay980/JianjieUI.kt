/*
 * Hosts a web view inside a course-details component that loads a bound URL once and exposes the
 * activity's dataJson to page scripts through JSObj. It also hands the page's full-screen video
 * views to the activity's container. The web view's pause, resume and destroy follow the activity
 * lifecycle. bindData must set the URL before load, or nothing is fetched.
 */
package com.caldenix.aaron.ui.coursedetails2.pay980

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.caldenix.aaron.R
import com.caldenix.aaron.html.JSObj
import com.caldenix.aaron.lifecycle.LifeObserver
import com.caldenix.aaron.loading.ProgressView
import com.caldenix.aaron.ui.base.Component
import com.caldenix.aaron.ui.coursedetails2.CourseDetailsActivity
import com.caldenix.aaron.view.NestedScrollWebView

class JianjieUI(val activity: CourseDetailsActivity): Component(activity){
    /**
     * While empty, load fetches nothing.
     */
    var url = ""

    init {
        LayoutInflater.from(activity).inflate(R.layout.fragment_jianjie, this)
        val webView = findViewById<NestedScrollWebView>(R.id.webView)
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.allowFileAccess = true // 允许访问文件
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true // 自动加载图片
        webSettings.defaultTextEncodingName = "utf-8"
        // Appends to the existing user agent string rather than replacing it.
        webSettings.userAgentString = webSettings.userAgentString + " caldenix"
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.webViewClient = WebViewClient()
        val jsObj = JSObj(activity, webView)
        // The lambda reads activity.dataJson each time it is called, so later changes to it are
        // seen.
        jsObj.getSchoolData = {
            activity.dataJson
        }
        webView.webChromeClient = object : WebChromeClient() {
            var callback: CustomViewCallback? = null
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // When loading completes, hides the loading view and lets images load from the
                // network.
                if (newProgress == 100) {
                    view.settings.blockNetworkImage = false
                    val view = findViewById<ProgressView>(R.id.loading)
                    view.visibility = View.GONE
                }
            }

            // Moves the page's full-screen view into the activity's container and keeps the
            // callback so onHideCustomView can report the hide.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                activity.getVdieoFull().visibility = VISIBLE
                activity.getVdieoFull().addView(view)
                activity.fullScreenChange()
                this.callback = callback
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                activity.getVdieoFull().visibility = GONE
                // The stored callback is told before the container is emptied and full screen is
                // toggled back.
                callback?.onCustomViewHidden()
                activity.getVdieoFull().removeAllViews()
                activity.fullScreenChange()
                this.callback = null
            }
        }
        activity.lifecycle.addObserver(object : LifeObserver() {
            override fun onDestroy() {
                jsObj.onDestroy()
            }

            override fun onResume() {
                // Looks the web view up again by id, so a missing view is skipped through the safe
                // call.
                findViewById<NestedScrollWebView>(R.id.webView)?.onResume()
            }

            override fun onPause() {
                findViewById<NestedScrollWebView>(R.id.webView)?.onPause()
            }
        })
        // -1 is MATCH_PARENT, so the component fills its parent in both directions.
        layoutParams = FrameLayout.LayoutParams(-1,-1)
    }
    
    fun bindData(url:String?){
        this.url = url ?: ""
    }

    override fun load() {
        // Returns early once loaded. With an empty URL nothing is fetched, but super.load still
        // runs.
        if (isLoaded()) return
        if (url.isNotEmpty())findViewById<NestedScrollWebView>(R.id.webView)?.loadUrl(url)
        super.load()
    }
}
