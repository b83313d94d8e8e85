/*
 * startActivity packs url, title, share options, adid, where and refreshTitle into intent extras
 * under the companion's keys. initUiAndListener reads the same keys from its bundle, wires the bar
 * buttons, configures the WebView and loads the url. The WebViewClient keeps http and https
 * navigation inside the view and hands other schemes to openOut. The WebChromeClient drives the
 * progress bar and, when refreshTitle is set, the titles. Back walks the WebView history before
 * finishing, and the share and open items use currentUrl so they act on the page now shown.
 */
package com.caldenix.aaron.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caldenix.aaron.databinding.ActivityHtmlBinding
import com.caldenix.aaron.html.JSObj
import com.caldenix.aaron.tools.ShareApp2
import com.caldenix.aaron.ui.base.BaseActivity

/**
 * In-app browser for H5 pages: the page title in the bar, a progress bar while loading, the
 * TiaoHybrid JS bridge (JSObj), and, when asked for, a "more" menu to share the page or open it
 * in the system browser.
 */
class HtmlActivity : BaseActivity() {

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_COVER = "cover"
        private const val KEY_SHOW_SHARE = "showShare"
        private const val KEY_ADID = "adid"
        private const val KEY_WHERE = "where"
        private const val KEY_REFRESH_TITLE = "refreshTitle"

        /**
         * @param cover text/cover used when the page is shared
         * @param showShare shows the "more" menu (share, open in browser)
         * @param adid ad id handed to the JS bridge for its open() calls
         * @param where where the page was opened from (tracking)
         * @param refreshTitle the title follows the title of the loaded page
         */
        @JvmStatic
        fun startActivity(context: Context?, url: String?, title: String?, cover: String?, showShare: Boolean,
                          adid: String?, where: String?, refreshTitle: Boolean) {
            // A null context or an empty url starts nothing, silently.
            if (context == null || TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(context, HtmlActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_COVER, cover)
            intent.putExtra(KEY_SHOW_SHARE, showShare)
            intent.putExtra(KEY_ADID, adid)
            intent.putExtra(KEY_WHERE, where)
            intent.putExtra(KEY_REFRESH_TITLE, refreshTitle)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android refuses the launch.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context?, url: String?, title: String?, showShare: Boolean) {
            // Short form: no cover, adid or where, and the title follows the loaded page.
            startActivity(context, url, title, "", showShare, "", "", true)
        }
    }

    private lateinit var binding: ActivityHtmlBinding

    /**
     * Nullable so onDestroy can release it once and drop the reference.
     */
    private var jsObj: JSObj? = null

    private var url: String = ""
    private var title: String = ""
    /**
     * Read by onReceivedTitle; false keeps the title passed in.
     */
    private var refreshTitle = true

    override fun initContentView(): Int = 0

    /**
     * Inflates the view binding and installs it as content; binding is lateinit, so any access
     * before this runs throws.
     */
    override fun isBindingState(): Boolean {
        binding = ActivityHtmlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return true
    }

    override fun initUiAndListener(bundle: Bundle?) {
        // Every value has a fallback, so a missing bundle yields an empty url and title and
        // refreshTitle true.
        url = bundle?.getString(KEY_URL) ?: ""
        title = bundle?.getString(KEY_TITLE) ?: ""
        refreshTitle = bundle?.getBoolean(KEY_REFRESH_TITLE, true) ?: true
        val cover = bundle?.getString(KEY_COVER)
        val where = bundle?.getString(KEY_WHERE) ?: ""
        binding.tvTitle.text = title
        binding.htmlNavBar.setConterTitleTxt(title)
        binding.htmlNavBar.setLeftBtnClick(View.OnClickListener { onBackPressed() })
        binding.close.setOnClickListener { finish() }
        // The more menu is wired only when showShare was true; otherwise the right button gets no
        // click handler here.
        if (bundle?.getBoolean(KEY_SHOW_SHARE, false) == true) {
            binding.htmlNavBar.setRightBtnClick(View.OnClickListener {
                val more = HtmlMoreUi(this)
                more.share.setOnClickListener {
                    more.dismiss()
                    // Share reads the title from the bar at tap time, so it carries any title
                    // taken from the page.
                    ShareApp2.shareH5(this, cover, binding.tvTitle.text.toString(), currentUrl(), where)
                }
                more.open.setOnClickListener {
                    more.dismiss()
                    openOut(currentUrl())
                }
                more.show()
            })
        }

        val webView = binding.adWebView
        val settings = webView.settings
        // JavaScript and DOM storage are enabled for the page scripts and the JSObj bridge.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Compatibility mode lets an https page load some http subresources instead of blocking
        // all of them.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.userAgentString = settings.userAgentString + " " + "caldenix"

        jsObj = JSObj(this, webView).apply {
            // The ad id is handed to the bridge, empty when absent.
            adid = bundle?.getString(KEY_ADID) ?: ""
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null url is left for the WebView to handle.
                if (url == null) return false
                // Web links load here; other schemes (app links, tel:, mail) go to the system.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false
                }
                // openOut catches any failure, such as no app for the scheme, so such a link is
                // simply dropped.
                openOut(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The close button is only needed once the page has history to go back through.
                binding.close.visibility = if (view?.canGoBack() == true) View.VISIBLE else View.GONE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progress.progress = newProgress
                // The bar hides at 100 and shows again when a later load reports less.
                binding.progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                super.onReceivedTitle(view, pageTitle)
                // A title equal to the page URL is skipped, so a page without a real title keeps
                // the previous one.
                if (refreshTitle && !TextUtils.isEmpty(pageTitle) && pageTitle != view?.url) {
                    binding.tvTitle.text = pageTitle
                    binding.htmlNavBar.setConterTitleTxt(pageTitle)
                }
            }
        }
        // Close starts hidden because there is no history yet; progress shows until
        // onProgressChanged reports 100.
        binding.close.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
        webView.loadUrl(url)
    }

    /**
     * Falls back to the url from the extras while the WebView reports none.
     */
    private fun currentUrl(): String = binding.adWebView.url ?: url

    private fun openOut(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back steps through page history first and finishes only from the first page.
     */
    override fun onBackPressed() {
        if (binding.adWebView.canGoBack()) {
            binding.adWebView.goBack()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.adWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.adWebView.onPause()
    }

    override fun onDestroy() {
        // The bridge is released before super.onDestroy, and the reference is cleared so it isn't
        // reached again.
        jsObj?.onDestroy()
        jsObj = null
        super.onDestroy()
    }
}
