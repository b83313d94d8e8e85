/*
 * Shows one package's web page, chosen by the "id" extra, and builds a native bottom bar from JSON
 * that the page sends back through JSObj. initUiAndListener sets up the WebView, full-screen video
 * and the JSObj callback, and loadData then loads the page. Each JSON payload goes through
 * bindData, which switches the action button between buying and viewing purchased courses. A
 * finished payment for this id or a change of user shows the progress bar, disables the buttons
 * and asks the page to refresh, which brings new JSON back to bindData.
 */
package com.caldenix.aaron.ui.coursedetails2

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.caldenix.aaron.R
import com.caldenix.aaron.html.JSObj
import com.caldenix.aaron.kotlindata.data.SchoolSet
import com.caldenix.aaron.tools.MLiveData
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.coursedetails2.pay980.KefuUI
import com.caldenix.aaron.ui.coursedetails2.pay980.PayFinishData
import com.caldenix.aaron.ui.coursedetails2.pay980.PaySchoolSetUI
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.details.ShareView

class SchoolSetAty : BaseActivity() {

    /**
     * Read lazily from the intent, so it can be null when the activity is started without the
     * extra; startAty only starts it with a non-null id.
     */
    val id by lazy { intent.getStringExtra("id") }

    /**
     * Keeps the tracking event in bindData to one per activity instance, although each refresh
     * binds again.
     */
    var isFirstBind = true

    companion object {

        /**
         * Does nothing when ctx or id is null; "where" is only read later as the tracking source
         * in bindData.
         */
        fun startAty(ctx: Context?, id: String?, where: String? = "") {
            if (ctx != null && id != null)
                ctx.startActivity(Intent(ctx, SchoolSetAty::class.java).putExtra("id", id).putExtra("where",where))
        }

        /**
         * Lives in the companion, so every open instance observes it, and each one acts only on
         * data whose id matches its own.
         */
        val payFinish = MLiveData<PayFinishData>()

        var jsonData: String = ""
    }

    var jsObj: JSObj? = null

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        // Hidden until bindData receives data, so a page whose JSON fails to parse on the first
        // load never shows the bar.
        findViewById<LinearLayout>(R.id.ll_bottom)?.visibility = View.GONE
        findViewById<View>(R.id.shadow)?.visibility = View.GONE

        findViewById<ImageButton>(R.id.close)?.setOnClickListener { onBackPressed() }

        findViewById<WebView>(R.id.webView)?.let { web ->
            val webSettings = web.settings
            webSettings.javaScriptEnabled = true
            //设置自适应屏幕
            webSettings.useWideViewPort = true //支持viewport标签
            webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小

            //缩放操作
            webSettings.setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。
            webSettings.builtInZoomControls = true //设置内置的缩放控件。若为false，则该WebView不可缩放
            webSettings.setDisplayZoomControls(false) //隐藏原生的缩放控件
            // Uses cached resources whenever they exist, even expired ones, and goes to the
            // network only when nothing is cached.
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webSettings.allowFileAccess = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
            webSettings.loadsImagesAutomatically = true //支持自动加载图片
            webSettings.defaultTextEncodingName = "utf-8"//设置编码格式

            // Appends a token to the default user agent instead of replacing it.
            webSettings.userAgentString = webSettings.userAgentString + " caldenix"
        }

        findViewById<WebView>(R.id.webView)?.let {
            it.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
            }
        }
        findViewById<WebView>(R.id.webView)?.let { web ->
            web.webChromeClient = object : WebChromeClient() {
                // Kept so onHideCustomView can tell the WebView that its custom view has been
                // dismissed.
                var callback: CustomViewCallback? = null

                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    // The video view the WebView supplies is placed in the full_video container,
                    // and fullScreenChange runs on both show and hide.
                    findViewById<FrameLayout>(R.id.full_video).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.full_video).addView(view)
                    fullScreenChange()
                    this.callback = callback
                }
                override fun onHideCustomView() {
                    super.onHideCustomView()
                    findViewById<FrameLayout>(R.id.full_video).visibility = View.GONE
                    // Notifies the WebView before removing the view; clearing the callback
                    // afterwards stops a second hide from notifying again.
                    this.callback?.onCustomViewHidden()
                    findViewById<FrameLayout>(R.id.full_video).removeAllViews()
                    fullScreenChange()
                    this.callback = null
                }
            }
        }
        findViewById<ProgressBar>(R.id.progress_view)?.visibility = View.VISIBLE
        jsObj = JSObj(this,findViewById<WebView>(R.id.webView))
        jsObj?.onShowPaySchool = {
            try {
                // On a parse failure the raw string is shown as a toast; in both cases the
                // progress bar is hidden and the buttons are enabled again.
                val gson = Gson().fromJson(it,SchoolSet::class.java)
                bindData(gson)
            }catch (e:Exception){
                toast(it)
            }
            findViewById<ProgressBar>(R.id.progress_view)?.visibility = View.GONE
            enableButton(true)
        }
        payFinish.observerFuture(this) {
            if (it != null && it.id == id) {
                // Lowers the local coupon count without going below zero: a count of 1 becomes 0,
                // and a count of 0 stays 0.
                if(it.useCoupon && userStorage.user.coupon_count > 0){
                    userStorage.user.coupon_count--
                }
                // Buttons stay disabled until the page's refreshed JSON reaches onShowPaySchool,
                // which enables them again.
                findViewById<ProgressBar>(R.id.progress_view)?.visibility = View.VISIBLE
                enableButton(false)
                jsObj?.runCallRefresh()
            }
        }
        // A change of user runs the same refresh, so the buy state follows the account now in use.
        userStorage?.liveUser?.observerFuture(this){
            if(it != null){
                findViewById<ProgressBar>(R.id.progress_view)?.visibility = View.VISIBLE
                enableButton(false)
                jsObj?.runCallRefresh()
            }
        }
        findViewById<FrameLayout>(R.id.fl_zixun)?.setOnClickListener {
            KefuUI(this).show()
        }
    }
    /**
     * The consult and action buttons are always toggled together.
     */
    private fun enableButton(isEnable:Boolean){
        findViewById<FrameLayout>(R.id.fl_zixun)?.isEnabled = isEnable
        findViewById<FrameLayout>(R.id.fl_action)?.isEnabled = isEnable
    }
    override fun loadData() {
        setUrl()

    }
    private fun bindData(schoolSet: SchoolSet){
        if(isFirstBind){
            Track.onEventContent(schoolSet.id,intent?.getStringExtra("where"))
        }
        findViewById<ShareView>(R.id.share_btn)?.setData(schoolSet)
        // A later bind can clear the icon and listener that an earlier bind set, because the same
        // views are reused on each refresh.
        if(schoolSet.isAllBuy()){
            findViewById<FrameLayout>(R.id.fl_zixun)?.visibility = View.GONE
            findViewById<TextView>(R.id.tv_action)?.text = "查看购买的课程"
            findViewById<TextView>(R.id.tv_action)?.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            findViewById<FrameLayout>(R.id.fl_action)?.setOnClickListener {
                RouterApp.myAddCourse()
            }
        }else {
            findViewById<FrameLayout>(R.id.fl_zixun)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_action)?.text = "${schoolSet.price} 购买课程"
            findViewById<TextView>(R.id.tv_action)?.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.img_tb_white),
                    null, null, null
            )
            findViewById<FrameLayout>(R.id.fl_action)?.setOnClickListener {
                // When loginCheck returns true the click stops here; otherwise the payment dialog
                // opens for this SchoolSet.
                if (userStorage.loginCheck(context)) return@setOnClickListener
                PaySchoolSetUI.show(this,schoolSet)
            }
        }
        findViewById<LinearLayout>(R.id.ll_bottom)?.visibility = View.VISIBLE
        findViewById<View>(R.id.shadow)?.visibility = View.VISIBLE
        // Set only after the first successful bind, so a failed parse leaves tracking pending for
        // the next payload.
        isFirstBind = false
    }
    private fun setUrl(){
        // Scrolls to the top before loading, so a reload starts at the top of the page; the id is
        // placed in the URL path.
        findViewById<WebView>(R.id.webView)?.scrollTo(0, 0)
        findViewById<WebView>(R.id.webView)?.loadUrl("https://m.dance-school.example/v6/school/package/$id")
    }
    override fun onResume() {
        super.onResume()
        // Passes the activity's lifecycle on to the WebView so its page pauses and resumes with
        // the activity.
        findViewById<WebView>(R.id.webView)?.onResume()
    }
    override fun onPause() {
        super.onPause()
        findViewById<WebView>(R.id.webView)?.onPause()
    }
    override fun onBackPressed() {
        // Back first moves through the WebView's history, and the close button takes the same
        // path.
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            super.onBackPressed()

        }
    }

    override fun onDestroy() {
        // The JSObj is destroyed and cleared before super.onDestroy.
        jsObj?.onDestroy()
        jsObj = null
        super.onDestroy()
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // On API 21 to 24 only, the night-mode bits are removed from uiMode before the
        // configuration is applied.
        if (Build.VERSION.SDK_INT in 21..24) {
            //清除夜间模式标志
            overrideConfiguration.uiMode = overrideConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun getAssets(): AssetManager {
        // Equal to "not within 21..24": outside that range the default assets are returned, inside
        // it the assets of resources.
        if (if (Build.VERSION.SDK_INT < 21) true else Build.VERSION.SDK_INT > 24) {
            return super.getAssets()
        }
        return resources.assets
    }
    override fun initContentView(): Int  {
        return R.layout.layout_school_set
    }
}
