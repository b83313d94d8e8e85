/*
 * Shows the details of one circle post, picked by the "id" extra, with an optional entry
 * transition chosen by the "type" and "coverUrl" extras. loadData fetches the details, and
 * setNextData builds the page once both the fetch and any running entry animation have finished.
 * The flags isAnimationING and isInitData, together with the cached circleDetails, make sure this
 * happens exactly once per load, whichever side finishes last. initDATA then switches on the
 * content type: video player, embedded web page, image grid, or a redirect to the HTML activity.
 * It also sets up the comment list, whose header view and adapter report comment count changes
 * back through onRefreshComment.
 */
package com.caldenix.aaron.ui.circledetails2

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.webkit.WebSettings
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.comment.CommentAdapter
import com.caldenix.aaron.cache.HistoryController
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.html.JSObj
import com.caldenix.aaron.kotlindata.utils.MyWebViewClient
import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.input.InputAty
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.video.base.IjkPlayer
import com.caldenix.aaron.video.list.impl.VideoPlayerWindowProvider
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView
import com.caldenix.base.AppConfigBase
import com.caldenix.net.Api
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.setDefTransition
import com.valletor.media.ui.photo.PreviewPhotoActivity

import kotlinx.android.synthetic.main.activity_circle_details.*
import kotlinx.android.synthetic.main.layout_input_view2.*

class CircleDetailsActivity : BaseActivity(), VideoPlayerWindowProvider, CommentAdapter.OnCommentRefresh {

    // Hands the large player view to the video window framework, so playback can move between this
    // screen and its small window.
    override fun getVideoPlayerMaxView(): VideoPlayerWindowMaxView = video_max_view_circle

    override fun initContentView(): Int = R.layout.activity_circle_details

    override fun getThemeMode(): Boolean = false

    // Guards setNextData so the page is built once per load; loadData resets it to false.
    private var isInitData = false

    val tags = "CircleDetailsActivity"

    // The entry animation runs only when the coverUrl extra is non-empty and the global animation
    // switch is on. Each animated branch sets isAnimationING, so a quick network reply waits for
    // animationEnd instead of rendering mid-transition.
    override fun initUiAndListener(savedInstanceState: Bundle?) {
        if (typeAnim == "video" && isShowAnimation && AppConfigBase.animationON) {
            isAnimationING = true
            isVideoState = true
            // When the player is in its jump-window state, the running playback is carried into
            // this view instead of showing a cover. isJumpWindowVideo later selects
            // jumpWindowsToBack on back and hides the status view in initDATA.
            if (IjkPlayer.isJumpWindowsState()) {  // 是否小窗隐藏播放
                isJumpWindowVideo = true
                video_max_view_circle.jumpState()
                video_max_view_circle.setDefTransition(this) {
                    animationEnd()
                }
            } else {
                //进场动画完成時调用初始化加载列表数据函数
                video_max_view_circle.showCoverState(animCoverUrl)
                video_max_view_circle.setDefTransition(this) {
                    animationEnd()
                }
            }

        } else if (typeAnim == "image" && isShowAnimation && AppConfigBase.animationON) {
            isAnimationING = true
            isImageState = true
            // For an image entry, every video container is hidden so that only the cover image
            // takes part in the transition.
            if (video_max_view_circle.visibility != View.GONE) video_max_view_circle.visibility = View.GONE
            if (circle_video_layout.visibility != View.GONE) circle_video_layout.visibility = View.GONE
            if (video_space_circle.visibility != View.GONE) video_space_circle.visibility = View.GONE
            cd_layoutCover.visibility = View.VISIBLE
            cd_multi_header.visibility = View.VISIBLE
            cd_layoutCover.setImageURI(animCoverUrl)
            cd_layoutCover.setDefTransition(this) {
                animationEnd()
            }
        } else {
            // Without an animation, the video areas stay INVISIBLE rather than GONE, keeping their
            // layout space until initDATA learns the real content type.
            if (video_max_view_circle.visibility != View.INVISIBLE) video_max_view_circle.visibility = View.INVISIBLE
            if (circle_video_layout.visibility != View.INVISIBLE) circle_video_layout.visibility = View.INVISIBLE
        }


/*
 *     界面数据加载前的数据处理
 */

        cd_recyclerview.layoutManager = linearLayoutManager
        cd_recyclerview.isFocusableInTouchMode = false
        // Retry calls loadData again, which clears isInitData so the new result can be rendered.
        statusView.setOnRetryClickListener(View.OnClickListener {
            loadData()
        })
        cd_back_btn.setOnClickListener {
            onBackPressed()
        }
        InputAty.clearLastInput()

    }


    override fun onResume() {
        super.onResume()
        video_max_view_circle.onResume()
    }

    override fun onPause() {
        super.onPause()
        video_max_view_circle.onPause()
    }

    // Back handling runs in order: the early-press guard first, then the player, then the player's
    // exit path, then the normal finish.
    override fun onBackPressed() {
        //打开后1秒内不响应返回
        if ((System.currentTimeMillis() - startLiveTime) < 1000L) {
            _i("-----动画结束后在关闭自已----1")
            return
        } else {
            // The player gets the first chance to consume back, for example to leave fullscreen;
            // if it does, the activity stays open.
            if (video_max_view_circle.onBackPressed()) {
                return
            }
            if (isJumpWindowVideo) {
                video_max_view_circle.jumpWindowsToBack()
            } else {
                video_max_view_circle.finishBack()
            }
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        video_max_view_circle.onStop()
    }

    override fun onDestroy() {
        // headView is lazy, so reading it here creates it even if the page was never rendered.
        headView?.onDestroy()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // During video the back button shows only in portrait and is hidden in landscape.
        if (isVideoState) cd_back_btn.visibility = if (isPortrait()) View.VISIBLE else View.GONE
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {

        // On API 21 to 24 the night bits are cleared from the override configuration. For example,
        // uiMode 0x21 (night yes, normal type) and the inverse of mask 0x30 gives 0x01, leaving
        // night mode undefined.
        if (Build.VERSION.SDK_INT in 21..24) {
            // 清除夜间模式标志
            overrideConfiguration.uiMode = overrideConfiguration.uiMode and (Configuration.UI_MODE_NIGHT_MASK.inv())
        }


        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun getAssets(): AssetManager {

        // The same API 21 to 24 range takes assets from resources rather than the base
        // implementation, matching the configuration override above.
        return if (Build.VERSION.SDK_INT in 21..24) {
            resources.assets
        } else {
            super.getAssets()
        }
    }

    override fun loadData() {
        statusView.showLoading()
        // Records the start time of this load; the load also shows the loading state and resets
        // the render guard.
        firstLoadingTime = System.currentTimeMillis()
        isInitData = false
        val map = Api.map
        // circleID falls back to "0" when the intent has no id extra.
        map["id"] = circleID

        // On failure, the error state is shown and the video areas are hidden. On success, the
        // result is cached first, so animationEnd can render it if the transition is still
        // running.
        Api.getDataResult<CircleDetails>("elegant/details", map, lifeOne, {
            statusView.showError()
            showErrorState()
        }) {
            circleDetails = it
            //进场动画中时，等动画结束后再展示数据
            if (!isAnimationING) {
                setNextData(it)
            }
        }
    }

    private var isShowComment = true

    internal fun showErrorState() {
        // A video carried in from the small window keeps its player visible even when loading
        // fails.
        if (!isJumpWindowVideo) {
            if (circle_video_layout.visibility != View.INVISIBLE) circle_video_layout.visibility = View.INVISIBLE
            if (video_max_view_circle.visibility != View.INVISIBLE) video_max_view_circle.visibility = View.INVISIBLE
        }
    }

    internal val circleID by lazy { intent?.getStringExtra("id") ?: "0" }
    private val where by lazy { intent?.getStringExtra("where") }
    private val blockWhere by lazy { intent?.getStringExtra("blockWhere") }
    private val adid by lazy { intent?.getStringExtra("adid") }
    private val typeAnim by lazy { intent?.getStringExtra("type") }
    private val animCoverUrl by lazy { intent?.getStringExtra("coverUrl") }
    // Animation is possible only when a cover URL was passed; start never puts coverUrl, so
    // launches through start show no transition.
    private val isShowAnimation by lazy { animCoverUrl.isNullOrEmpty().not() }
    // True when QiniuImageSuffix.isBigThumb rejects the cover URL; the value is passed on to
    // setCircleToVideo.
    private val isReloadCoverUrl by lazy { !QiniuImageSuffix.isBigThumb(animCoverUrl) }
    internal var isAnimationING = false       //是否在进场动画中
    private var isJumpWindowVideo = false     //video使用 是否需要跳转到小窗播放
    private var isVideoState = false          //video使用
    private var isImageState = false          //image使用

    internal val commentAdapter by lazy { CommentAdapter() }

    internal val linearLayoutManager by lazy { LinearLayoutManager(context) }
    private val headView by lazy { HeadView(context) }
    private var firstLoadingTime: Long = 0 /*开始加载时间*/

    // Adds the header to the comment adapter, wires comment paging, the more button, the input and
    // comment buttons, and the collection and share views for the given details.
    private fun initHeardView(resultT: CircleDetails) {

        commentAdapter.addHeaderView(headView)

        commentAdapter.setOnCallRequestPage {
            commentAdapter.loadRemoteData()
        }

        // A haveMore value of 0 shows a toast; any other value opens the full comment screen for
        // this circle and content type.
        image_more.setOnClickListener {
            if (commentAdapter.haveMore == 0) {
                Toast.makeText(this, "没有更多评论了", Toast.LENGTH_LONG).show()
            } else {
                RouterApp.startCircleCommentActivity(context, circleID, resultT.type)
            }
        }

        cd_recyclerview.adapter = commentAdapter

        input_content.setOnClickListener {
            headView.click()
        }
        amuse_conmment.setOnClickListener {
            headView.conmmentClick()
        }
        amuse_collection.setData(resultT)
        amuse_share.setData(resultT)

    }

    internal var circleDetails: CircleDetails? = null

    // Clears the animation flag. If the details have already arrived they are rendered now;
    // otherwise the loadData success callback will render them.
    private fun animationEnd() {
        isAnimationING = false
        circleDetails?.let {
            setNextData(it)
        }
    }

    // Builds the page once per load and does nothing after the activity is destroyed. It attaches
    // the header and adapter, wires the bottom bar, fills the content, then reveals the list.
    internal fun setNextData(resultT: CircleDetails) {
        if (isDestroy) return
        if (isInitData) return
        isInitData = true

        // Paging requests from the adapter simply load the next remote page of comments.
        commentAdapter.addHeaderView(headView)

        commentAdapter.setOnCallRequestPage {
            commentAdapter.loadRemoteData()
        }

        image_more.setOnClickListener {
            if (commentAdapter.haveMore == 0) {
                Toast.makeText(this, "没有更多评论了", Toast.LENGTH_LONG).show()
            } else {
                RouterApp.startCircleCommentActivity(context, circleID, resultT.type)
            }
        }

        cd_recyclerview.adapter = commentAdapter

        input_content.setOnClickListener {
            headView.click()
        }
        amuse_conmment.setOnClickListener {
            headView.conmmentClick()
        }
        amuse_collection.setData(resultT)
        amuse_share.setData(resultT)

        // initDATA may call finish for "url" content, and the steps after it still run in that
        // case.
        initDATA(resultT)
        statusView.showContent()

        // Reveals the comment list with a circle growing from the horizontal middle and one sixth
        // of the height. For left 0, right 1080, top 200 and bottom 2000, cx is 540, cy is 2200/6
        // = 366, and the radius is max(1080, 1800) = 1800.
        cd_recyclerview?.let {
            // Circular reveal needs API 21, and starting it on a detached view throws, so both
            // cases skip the animation and leave the visibility unchanged.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) return@let
            if (!it.isAttachedToWindow) return@let
            val cx = (it.left + it.right) / 2
            val cy = (it.top + it.bottom) / 6
            /*获取View的最终半径*/
            val finalRadius = Math.max(it.width, it.height).toFloat()
            val anim = ViewAnimationUtils.createCircularReveal(it, cx, cy, 0f, finalRadius)
            it.visibility = View.VISIBLE
            anim.duration = 500
            /*使用AccelerateInterpolator插值器，效果为：开始很慢，后面逐渐加速*/
            anim.interpolator = AccelerateInterpolator()
            anim.start()
        }

        // Reports the post's keyword, then the content view with its source, ad id and block
        // source.
        Track.onEventKeyword(context, resultT.keyword)
        Track.onEventContent(resultT, where, adid, blockWhere)
    }

    // Lays out the page for the content type, then fills the header, comment count and comment
    // adapter, and saves the post to history.
    private fun initDATA(resultT: CircleDetails) {

        // 按内容类型初始化页面
        when (resultT.type) {
            "video" -> {
                isVideoState = true
                if (circle_video_layout.visibility != View.VISIBLE) circle_video_layout.visibility = View.VISIBLE
                if (video_max_view_circle.visibility != View.VISIBLE) video_max_view_circle.visibility = View.VISIBLE
                video_max_view_circle.setCircleToVideo(resultT, false, isShowAnimation, isReloadCoverUrl)
                // Playback carried over from the small window hides the status view, since the
                // player is already showing content.
                if (isJumpWindowVideo) {
                    hideStatus(true)
                }
            }
            "url" -> {
                // Link posts open the HTML activity and close this one. The return skips the
                // header, comment and history setup below.
                RouterApp.startHtmlActivity(context
                        , resultT.url
                        , resultT.title
                        , resultT.cover
                        , false
                        , adid
                        , where)
                finish()
                return
            }
            "embedded_url" -> {
                if (circle_video_layout.visibility != View.GONE) circle_video_layout.visibility = View.GONE
                if (video_max_view_circle.visibility != View.GONE) video_max_view_circle.visibility = View.GONE
                if (video_space_circle.visibility != View.GONE) video_space_circle.visibility = View.GONE
                if (cd_multi_header.visibility != View.VISIBLE) cd_multi_header.visibility = View.VISIBLE
                if (cd_webView.visibility != View.VISIBLE) cd_webView.visibility = View.VISIBLE
                if (proxyScrollBar.visibility != View.VISIBLE) proxyScrollBar.visibility = View.VISIBLE
                cd_multi_header.isRequestFullWeb = false
                // The multi header coordinates scrolling between the comment list and the web
                // view, using proxyScrollBar as the visible scrollbar.
                cd_multi_header.attachToWebView(cd_recyclerview, cd_webView, proxyScrollBar)

                val loadUrl = resultT.url
                val adId = adid
                val typeId = resultT.type
                val webProgress = findViewById<ProgressBar>(R.id.web_progress)

                cd_webView.settings.apply {
                    domStorageEnabled = true //开启本地DOM存储

                    defaultTextEncodingName = "UTF-8"

                    //禁止网页放大缩小
                    setSupportZoom(false)
                    setDisplayZoomControls(false)

                    javaScriptEnabled = true
                    // Network images are blocked when the page starts loading.
                    blockNetworkImage = true


                    cacheMode = WebSettings.LOAD_NO_CACHE  //最新的页面进行加载
                    setAppCacheEnabled(false)
                    saveFormData = false

                    val oldUa: String = getUserAgentString()

                    // Appends " caldenix" to the default user agent, so served pages can tell they
                    // run inside the app.
                    setUserAgentString("$oldUa caldenix");

                    if (android.os.Build.VERSION.SDK_INT >= 21) {
                        // On API 21 and up, the web view uses compatibility mode for pages that
                        // mix secure and insecure content.
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    }
                }

                // The lifecycle observer is given the web view and a JSObj bound to this activity.
                lifecycle.addObserver(WebSettingLifecycleObserver(cd_webView, JSObj(this@CircleDetailsActivity, cd_webView)))
                cd_webView.webViewClient = MyWebViewClient(context, cd_webView, typeId)
                cd_webView.webChromeClient = WebSettingChromeClient(webProgress)

                webProgress?.visibility = View.VISIBLE

                if ("embedded_url" == typeId) {
                    loadUrl?.let {
                        cd_webView.loadUrl(it)
                    }
                } else {
                    //loadData 处理最适合html的源代码读取
                    loadUrl?.let {
                        cd_webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
                    }
                }
                commentAdapter.isVideo = false
            }
            "image" -> {

                // The layout for images changes only when getImage returns a non-null list;
                // otherwise the page keeps its earlier layout.
                val imageList = resultT.getImage()

                if (imageList != null) {
                    isImageState = true

                    if (circle_video_layout.visibility != View.GONE) circle_video_layout.visibility = View.GONE
                    if (video_max_view_circle.visibility != View.GONE) video_max_view_circle.visibility = View.GONE
                    if (video_space_circle.visibility != View.GONE) video_space_circle.visibility = View.GONE
                    if (cd_multi_header.visibility != View.VISIBLE) cd_multi_header.visibility = View.VISIBLE
                    if (image_more.visibility != View.VISIBLE) image_more.visibility = View.VISIBLE
                    if (cd_image_recyclerview.visibility != View.VISIBLE) cd_image_recyclerview.visibility = View.VISIBLE

                    // The image grid's layout manager is chosen from the number of images, and the
                    // same manager is passed to the adapter.
                    val imageLayoutManager = PreviewPhotoActivity.getLayoutManager(imageList.size, this@CircleDetailsActivity)
                    cd_image_recyclerview.layoutManager = imageLayoutManager
                    cd_image_recyclerview.adapter = Image9Adapter(this@CircleDetailsActivity, resultT.image, imageLayoutManager)
                    cd_multi_header.attachToHeaderTopView(cd_recyclerview)

                    commentAdapter.isVideo = false
                }
            }
            else -> {
            }
        }

        headView.setData(resultT)

        // Starts the list at its top, so the header with the content is in view first.
        cd_recyclerview.scrollToPosition(0)

        // The count badge shows only when isHaveComment is true, with its text shortened by
        // getOmitChar2.
        amuse_conmment_count.visibility = if (resultT.isHaveComment()) View.VISIBLE else View.GONE
        amuse_conmment_count.text = StringUtils.getOmitChar2(resultT.comment_count)
        headView.setCommentData(resultT)
        commentAdapter.initType(false, resultT.id, resultT.type_id, resultT.uid, "播放页")
        // Comment changes made through the adapter come back to onRefreshComment, which keeps the
        // badge and header in step.
        commentAdapter.onCommentRefresh = this
        circleDetails = resultT

        // Saves the post to history on every successful render, including repeats after a retry.
        HistoryController.saveHistory(resultT)

        // A count of exactly "0" skips fetching and turns off the adapter's empty view. Any other
        // value, including null, triggers refreshUI.
        if (checkComment(resultT.comment_count)) {
            commentAdapter.isUseEmpty = false
            _i(tags, "commentAdapter= null")
        } else {
            commentAdapter.refreshUI()
        }
    }

    // Only the exact string "0" counts as no comments, so null or "00" return false.
    private fun checkComment(commentCount: String?) = "0" == commentCount

    private fun setCommentData(resultT: CircleDetails) {
        amuse_conmment_count.visibility = if (resultT.isHaveComment()) View.VISIBLE else View.GONE
        amuse_conmment_count.text = StringUtils.getOmitChar2(resultT.comment_count)
        headView.setCommentData(resultT)
    }

    // If isAdd is true, the cached count is incremented; otherwise the count string from the
    // caller replaces it. Before any details load, the call does nothing.
    override fun onRefreshComment(isAdd: Boolean, commentCount: String) {
        circleDetails?.let {
            if (isAdd) {
                it.addComment_count()
            } else {
                it.comment_count = commentCount
            }
            setCommentData(it)
        }
    }

    companion object {
        /**
         * Extras left null are still put under their keys. Without "coverUrl", the opened screen
         * loads directly without an entry transition.
         */
        fun start(context: Context?, id: String?, where: String?, blockWhere: String?, adid: String? = "", type: String? = "") {
            context?.startActivity(Intent(context, CircleDetailsActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("where", where)
                    .putExtra("blockWhere", blockWhere)
                    .putExtra("adid", adid)
                    .putExtra("type", type))
        }
    }
}
