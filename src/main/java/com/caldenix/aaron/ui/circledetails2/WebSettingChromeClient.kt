/*
 * Only an exact 100 acts; lower progress leaves the bar and image blocking unchanged, and a null
 * bar is skipped.
 */
package com.caldenix.aaron.ui.circledetails2

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Hides the progress bar and lets network images load once the page reaches 100%.
 */
class WebSettingChromeClient(private val progressBar: View?) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) {
            progressBar?.visibility = View.GONE
            view?.settings?.blockNetworkImage = false
        }
    }
}
