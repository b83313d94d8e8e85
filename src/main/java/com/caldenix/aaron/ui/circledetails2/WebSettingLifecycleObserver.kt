/*
 * Forwards three LifeObserver callbacks to the WebView and JSObj it was given.
 */
package com.caldenix.aaron.ui.circledetails2

import android.webkit.WebView
import com.caldenix.aaron.html.JSObj
import com.caldenix.aaron.lifecycle.LifeObserver

/**
 * Keeps the WebView paused and resumed with the activity, and releases jsObj on destroy.
 */
class WebSettingLifecycleObserver(private val webView: WebView, private val jsObj: JSObj) : LifeObserver() {
    override fun onResume() {
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
    }

    /**
     * Only jsObj is released here; this class doesn't destroy the WebView.
     */
    override fun onDestroy() {
        jsObj.onDestroy()
    }
}
