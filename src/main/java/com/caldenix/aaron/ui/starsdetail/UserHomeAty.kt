/*
 * Shows a user's profile page: a collapsing header with face, cover, name, signature and counts
 * above one RecyclerView that switches among four tabs of content. Startup reads the extras and
 * wires the views and scroll effects, then loadData fetches the profile through reqUserData.
 * bindUserData stores the profile, fills the header, builds the tab titles and selects the first
 * tab through changeTo. The three content tabs share one list and one paging callback,
 * loadListData, which picks its endpoint from currentPosition, so changeTo must set that field
 * before any page loads. On the owner's own page, a cover change runs pick or camera, then crop,
 * then token fetch and upload, and EventBus deletions shrink the works tab.
 */
package com.caldenix.aaron.ui.starsdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.welranix.adapter.base.TaskLife
import com.qiniu.android.storage.UploadManager
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.cache.FileRoot
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.event.DynamicDeleteEvent
import com.caldenix.aaron.mode.TokenQ
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.main.amuse.AmuseListAdapter
import com.caldenix.aaron.ui3.idols.userhome.IdolInfoListAdapter
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.utils.SpanUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.aaron.video.list.impl.VideoPlayerWindowProvider
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView
import com.caldenix.aaron.view.DraweeView
import com.caldenix.aaron.view.FixPtr
import com.caldenix.aaron.view.details.FollowView
import com.caldenix.aaron.view.details.SelectText
import com.caldenix.aaron.widget.TwoTextView
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.utils.kt.startActivity
import com.yalantis.ucrop.UCrop

import de.greenrobot.event.EventBus

import java.io.File
import java.io.FileNotFoundException

class UserHomeAty : BaseActivity(), VideoPlayerWindowProvider{

    companion object {
        /**
         * Passes uid and where as extras; initUiAndListener reads them back under the same keys.
         */
        fun start(ctx: Context?, uid: String = "", where : String = "") {
            ctx ?: return
            ctx.startActivity<UserHomeAty>("uid" to uid, "where" to where)
        }
        /**
         * Passes index 4 so the idol tab opens first, and sends no uid extra, so initUiAndListener
         * falls back to the signed-in user's uid.
         */
        fun startIdol(ctx: Context?,  where : String = "") {
            ctx ?: return
            ctx.startActivity<UserHomeAty>("index" to 4, "where" to where)
        }
    }

    /**
     * Fulfils VideoPlayerWindowProvider; the list setup below casts the list's context back to
     * this provider to attach the player view to the RecyclerView.
     */
    override fun getVideoPlayerMaxView(): VideoPlayerWindowMaxView {
        return findViewById(R.id.videoMaxView) as VideoPlayerWindowMaxView
    }

    /**
     * Points at whichever of the three AmuseListAdapters changeTo last chose; loadListData reports
     * network errors to it.
     */
    internal lateinit var adapter: AmuseListAdapter

    /**
     * Kotlin callers still write user, but Java callers see the getter as getUser_2.
     */
    @get:JvmName("getUser_2")
    var user: User? = null

    var uid : String = ""

    /**
     * Tab to open first, 1 to 4 as in changeTo; overwritten by the "index" extra.
     */
    var indexSelect : Int = 1

    // 跳转类型
    var where : String = ""

    /**
     * The bundle here holds the launch extras. uid keeps the signed-in user's uid only when the
     * "uid" key is absent.
     */
    override fun initUiAndListener(bundle: Bundle?) {
        if(bundle != null) {
            uid = bundle.getString("uid", userStorage.uid)
            where = bundle.getString("where", "")
            indexSelect = bundle.getInt("index", 1)
        }

        (findViewById(R.id.collapsing) as CollapsingToolbarLayout).minimumHeight =
                resources.getDimensionPixelSize(R.dimen.d_toolbar_padding_top) + resources.getDimensionPixelSize(R.dimen.navbar_hight)
        // Needed for onEventMainThread to receive DynamicDeleteEvent; onDestroy unregisters.
        EventBus.getDefault().register(this@UserHomeAty)

        (findViewById(R.id.iv_back) as ImageView).setOnClickListener {
            onBackPressed()
        }

        (findViewById(R.id.iv_v) as ImageView).visibility = View.GONE

        (findViewById(R.id.v_des) as ImageView).visibility = View.GONE
        (findViewById(R.id.v_des) as ImageView).setOnClickListener {
            // Opens the star description with the summary of the last loaded user, or null before
            // reqUserData has returned.
            RouterApp.startDesStar(context,uid,user?.star_items?.summary)
        }

        (findViewById(R.id.list) as RecyclerView).layoutManager = LinearLayoutManager(context)

        //init VideoPlayerWindowListView
        (findViewById(R.id.list) as RecyclerView?)?.let {
            (it.context as? VideoPlayerWindowProvider)?.getVideoPlayerMaxView()?.attachRecyclerView(it)

        }

        (findViewById(R.id.fixPtr) as FixPtr).setEnabled(false)

        (findViewById(R.id.tv_title) as TextView).alpha = 0f
        (findViewById(R.id.iv_back_back) as ImageView).alpha = 0f
        // The title bar, back-back icon and top shadow start invisible and fade in through the
        // offset listener below as the header collapses.
        findViewById<View>(R.id.shadow_top).alpha = 0f

        (findViewById(R.id.appbar) as AppBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->

            val absVal = Math.abs(i)* 1.0f
            // 当前位置 在 最大位置百分比  大于为小于0.1f 显示区域为0.9
            var offset = (absVal/appBarLayout.totalScrollRange)

            // Maps the collapsed fraction so the first tenth of scrolling changes nothing and the
            // rest spans 0 to 1. Example: totalScrollRange 500 and i -300 give 0.6, then (0.6 -
            // 0.1) / 0.9 ≈ 0.556; a fraction of exactly 0.1 gives 0, and full collapse gives 1.
            if(offset < 0.1f ){
                offset = 0f
            } else {
                offset -= 0.1f

                offset /= 0.9f
            }

            // Caps alpha at 1 in case the fraction ever exceeds 1.
            if (offset > 1f) offset = 1f

            (findViewById(R.id.tv_title) as TextView).alpha = offset
            (findViewById(R.id.iv_back_back) as ImageView).alpha = offset

            (findViewById(R.id.iv_back) as ImageView).alpha = 1f - offset

            (findViewById(R.id.v_des) as ImageView).alpha = 1f - offset

            // The collapsed bar elements get offset while the floating back and description icons
            // get 1 - offset, so one set fades in as the other fades out.
            findViewById<View>(R.id.shadow_top).alpha = offset
        })

        // On the viewer's own page the cover starts with the self placeholder until bindUserData
        // loads the real cover.
        if (userStorage.isSelf(uid)) {
            (findViewById(R.id.iv_thumb) as DraweeView).hierarchy?.setPlaceholderImage(R.drawable.img_def_user_thumb_me)
        }

        (findViewById(R.id.iv_thumb) as DraweeView).setOnClickListener {
            // Tapping the cover opens the same owner-only menu as ib_more; showMore ignores it on
            // other users' pages.
            showMore()
        }

        (findViewById(R.id.fans) as TwoTextView).setOnClickListener {
            // The second argument picks the list kind, 1 for fans and 2 for following.
            RouterApp.startUserList(context,1,uid)
        }
        (findViewById(R.id.follow) as TwoTextView).setOnClickListener {
            RouterApp.startUserList(context,2,uid)
        }
        (findViewById(R.id.ib_more) as ImageView).setOnClickListener {
            showMore()
        }

        (findViewById(R.id.ib_private_letter) as ImageView).setOnClickListener {
            RouterApp.startChat(it?.context, user?.uid, user?.nicheng)
        }
        (findViewById(R.id.ib_private_letter) as ImageView).visibility = View.GONE

        (findViewById(R.id.fixPtr) as FixPtr).setTiaoRefreshListener {
            // Pull-to-refresh reloads only the profile header, not the tab lists.
            reqUserData()
        }

        (findViewById(R.id.appbar) as AppBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            (findViewById(R.id.fixPtr) as FixPtr).setEnabled(i == 0)
        })

        if (userStorage.isSelf(uid)) {
            // On the viewer's own page, later changes to the stored user refresh face, name and
            // signature without a new request; null values are skipped.
            userStorage.liveUser.observer(this@UserHomeAty) {
                LogUtils.i("LiveUser:" , "Update UI")
                if(it != null)
                    bindUserDataLite(it)
            }
            (findViewById(R.id.ib_follow) as FollowView).visibility = View.GONE
        }
    }

    /**
     * The profile request begins here, after initUiAndListener has set uid.
     */
    override fun loadData() {
        super.loadData()

        reqUserData()
    }

    override fun initContentView(): Int {
        return R.layout.aty_user_home
    }

    /**
     * Binds only the fields also shown for the live-user updates, leaving counts, cover and tabs
     * to bindUserData.
     */
    private fun bindUserDataLite(t: User) {
        (findViewById(R.id.iv_face) as DraweeView).setImageURI(QiniuImageSuffix.getFace(true, t.face))
        (findViewById(R.id.tv_title) as TextView).text = t.nicheng

        val tvSign = (findViewById(R.id.tv_signature) as TextView)

        (findViewById(R.id.tv_name) as TextView).text = SpanUtils()
                .append("${t.nicheng} ")
                .appendImage(if(t.isMan) R.drawable.img_sex_man else R.drawable.img_sex_women, 2)
                .run {
                    // The run block returns the builder in both branches, so create() still runs
                    // when the user is not a VIP.
                    if (t.isVip) {
                        append(" ").appendImage(R.mipmap.vip_tag_icon3, 2)
                    }else {
                        return@run this
                    }
                }
                .create()
        // An empty description shows a fixed placeholder signature.
        tvSign.text = if(t.description.isNotEmpty()) t.description else "这个人很懒! 还没有签名."
    }

    /**
     * Only RESULT_OK results are handled; a cancel from any step leaves everything unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == reqCode_picture){
                // Gallery pick: the chosen Uri goes straight to the cropper; a null Uri is handled
                // in cropPhoto.
                cropPhoto(data?.data)

            } else if(requestCode == reqCode_imgcrop){
                data?.let {
                    val res = UCrop.getOutput(it)
                    res?.let {
                        // After cropping, the local path is shown at once, and the file path
                        // cropPhoto chose is uploaded to set the server cover.
                        user?.cover = it.encodedPath

                        (findViewById(R.id.iv_thumb) as DraweeView).setImageFile(user?.cover)
                        upImage(imageFilePath)
                    }
                }

            } else if(requestCode==reqCode_camra){
                // Camera: the photo is first put into MediaStore, and the returned content Uri is
                // what gets cropped.
                if (tempPhoto == null) {
                    toast(R.string.toast_img_save_error)
                } else {
                    try {
                        val insertImage = MediaStore.Images.Media.insertImage(contentResolver, tempPhoto?.absolutePath, null, null)
                        if (insertImage != null) {
                            cropPhoto(Uri.parse(insertImage))
                        } else {
                            toast(R.string.toast_img_save_error)
                        }

                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        toast(R.string.toast_img_save_error)
                    }
                }
            }
        }
    }

    /**
     * Called with a freshly loaded profile; stores it as user, so star description, chat and tab
     * titles use these values.
     */
    fun bindUserData(t: User) {
        user = t

        bindUserDataLite(t)

        (findViewById(R.id.iv_thumb) as DraweeView).setImageURI(t.cover + QiniuImageSuffix.getWN((findViewById(R.id.iv_thumb) as DraweeView).measuredWidth))

        (findViewById(R.id.iv_v) as ImageView).visibility = if (t.isStar) View.VISIBLE else View.GONE
        (findViewById(R.id.v_des) as ImageView).visibility = if (t.isStar) View.VISIBLE else View.GONE

        (findViewById(R.id.liked) as TwoTextView).setOneText(StringUtils.getOmitChar2(t.like_count)).invalidate()
        (findViewById(R.id.fans) as TwoTextView).setOneText(StringUtils.getOmitChar2(t.fans_count)).invalidate()
        (findViewById(R.id.follow) as TwoTextView).setOneText(StringUtils.getOmitChar2(t.follow_count)).invalidate()

        (findViewById(R.id.ib_more) as ImageView).visibility = if (!userStorage.isSelf(uid)) View.GONE else View.VISIBLE

        (findViewById(R.id.ib_follow) as FollowView).setData(t)
        (findViewById(R.id.ib_follow) as FollowView).setTrackData(null, null,"个人主页")

        // Builds the tab titles and selects the starting tab, which also triggers the first list
        // load.
        initSmartTab()
    }

    /**图片处理相关*/
    private var tempPhoto: File? = null
    /**
     * Request codes that route onActivityResult: gallery pick, crop result and camera capture.
     */
    private val reqCode_picture = 260
    private val reqCode_imgcrop = 261
    private val reqCode_camra = 262

    /**
     * Set by cropPhoto and read after the crop result to upload the same file.
     */
    private var imageFilePath = ""

    private val selectPop by lazy {
        // The trailing () calls the factory's invoke operator to build the popup; lazy builds it
        // on first use.
        SelectPopFactory(this)()
    }

    private val moreUi by lazy { MoreUiFactory(this)() }

    /**
     * Writes the crop to a new file in the image cache named by the current time in milliseconds,
     * and saves its path for the upload step. The crop is square and at most 750 by 750.
     */
    private fun cropPhoto(uri: Uri?) {
        uri ?: kotlin.run {
            toast(R.string.str_img_cant_uesed)
            return
        }

        val outputFile = File(FileRoot.getImageCache2(), "${System.currentTimeMillis()}.jpg")

        imageFilePath = outputFile.absolutePath
        val outputUri = Uri.fromFile(outputFile)
        val color = ResourcesCompat.getColor(resources, R.color.themeBg, theme)
        val options = UCrop.Options()
        options.setStatusBarColor(color)
        options.setToolbarColor(color)
        UCrop.of(uri, outputUri)
                .withOptions(options)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(750, 750)
                .start(context as Activity, reqCode_imgcrop)
    }

    fun openPhotos() {
        try {
            // If no gallery app can handle the pick intent, the exception is caught and a toast is
            // shown instead.
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    reqCode_picture)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast(context, "打不开手机相册")
        }
    }

    fun showChangeThumb() {

        // Skips a second show while the popup is already visible.
        if(selectPop.isShowing) return

        selectPop.show()
    }

    private fun showMore() {
        // The more menu only exists for the page owner.
        if (!userStorage.isSelf(uid)) return

        if(moreUi.isShowing) return

        moreUi.show()
    }

    /**
     * Offline, it stops the refresh spinner and toasts without making a request. Online, it posts
     * uid to user/home, parses with UserParser and hands the result to UserResult on the
     * schedulers from ApiTools, tied to lifeOne.
     */
    private fun reqUserData() {
        val params = Api.map
        params["uid"] = uid

        val lifeOne : TaskLife = this.lifeOne
        var goLifeErr : Boolean = false
        if (!NetworkUtils.isConnected()) {
            (findViewById(R.id.fixPtr) as FixPtr).setRefreshState(false)
            toast("请检查网络连接状态")
            goLifeErr = true
        }

        if (!goLifeErr) {
            val type = UserTypeToken().type

            Api.interfaceBase("user/home", params)
                    .map(UserParser<Any?, Any?>(type, "user/home", params))
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(UserResult(lifeOne, this, this))
        }
    }

    /**
     * Does nothing until a user is loaded. The courses tab and its divider show only when
     * school_count parses to more than 0.
     */
    private fun initSmartTab() {
        user?.let {
            (findViewById(R.id.st_elegant) as SelectText).setText(createTitle("作品", it.elegant_count))
            (findViewById(R.id.st_school) as SelectText).setText(createTitle("课程", it.school_count))
            (findViewById(R.id.st_liked) as SelectText).setText(createTitle("已赞", it.like_content_count))

            var visibility: Int =

                    if (Integer.parseInt(it.school_count)>0) View.VISIBLE else View.GONE
            (findViewById(R.id.st_school) as SelectText).visibility = visibility
            findViewById<View>(R.id.st_school_line).visibility = visibility

            (findViewById(R.id.st_elegant) as SelectText).setOnClickListener {
                changeTo(1)
            }
            (findViewById(R.id.st_school) as SelectText).setOnClickListener {
                changeTo(2)
            }
            (findViewById(R.id.st_liked) as SelectText).setOnClickListener {
                changeTo(3)
            }

            (findViewById(R.id.tab_idol) as SelectText).setOnClickListener {
                changeTo(4)
            }

            // Opens the tab requested at launch; later taps go through the click listeners above.
            changeTo(indexSelect)
        }
    }

    /**
     * Example: s "作品" and i "12" give "作品 12"; the span covers indexes 3 to 5, so only the count
     * takes the text_size_13 size.
     */
    private fun createTitle(s: String, i: String): SpannableStringBuilder {
        val spanString = SpannableStringBuilder(s+" "+i)
        val ssAdlignLeft = AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text_size_13))
        spanString.setSpan(ssAdlignLeft, s.length + 1, s.length + 1+ i.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return  spanString
    }

    var currentPosition: Int = 2

    /**
     * Taps on the already selected tab are ignored. Each switch stops any playing video before
     * changing the list.
     */
    private fun changeTo(position: Int) {

        if (currentPosition == position) return

        (findViewById(R.id.videoMaxView) as VideoPlayerWindowMaxView).onStopVideo()

        currentPosition = position

        (findViewById(R.id.st_elegant) as SelectText).isSelected = position == 1
        (findViewById(R.id.st_school) as SelectText).isSelected = position == 2
        (findViewById(R.id.st_liked) as SelectText).isSelected = position == 3
        (findViewById(R.id.tab_idol) as SelectText).isSelected = position == 4

        // The idol tab has its own adapter type and reloads every time it is chosen.
        if (position == 4) {
            (findViewById(R.id.list) as RecyclerView).adapter = adapterIdol

            adapterIdol.refreshUI()
            return
        }

        // The three content adapters are kept, so returning to a tab keeps its loaded pages; a
        // list is fetched only while it is empty.
        adapter = when (currentPosition) {
            1 -> adapterElegant
            2 -> adapterSchool
            else -> adapterLiked
        }
        if ((findViewById(R.id.list) as RecyclerView).adapter !== adapter) {
            (findViewById(R.id.list) as RecyclerView).adapter = adapter
        }

        if (adapter.data.isEmpty())
            adapter.refreshUI()
    }

    /**
     * Each tab gets its own AmuseListAdapter built on first use, so their data never mixes.
     */
    private val adapterElegant by lazy { createAdapter() }

    private val adapterSchool by lazy { createAdapter() }

    private val adapterLiked by lazy { createAdapter() }
    private val adapterIdol by lazy { IdolInfoListAdapter(uid) }

    private fun createAdapter() = AmuseListAdapter(findViewById(R.id.list) as RecyclerView, "用户主页")
            .apply {
                // Every adapter pages through loadListData, which reads currentPosition to choose
                // the endpoint.
                setOnCallRequestPage { loadListData(it.page) }
            }

    private fun loadListData(page:Int) {
        val params = Api.map
        params["uid"] = uid
        params["page"] = page.toString()

        // Endpoint follows the selected tab: 1 works, 2 courses, anything else liked content.
        val action = when (currentPosition) {
            1 -> "user/topic_result_6"
            2 -> "user/school_result_6"
            else -> "user/like_content"

        }

        val lifeOne : TaskLife = this.lifeOne
        var goLifeErr : Boolean = false
        // Offline, the error goes to the current adapter's page state and no request is sent.
        if (!NetworkUtils.isConnected()) {
            adapter.loadPageError("请检查网络连接状态")
            goLifeErr = true
        }

        if (!goLifeErr) {
            val type = LoadListTypeToken().type

            Api.interfaceBase(action, params)
                    .map(LoadListParser<Any?, Any?>(type, action, params))
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(LoadListResult(lifeOne, this@UserHomeAty, this@UserHomeAty))
        }
    }

    /**
     * Built on first use through UploadManagerFactory.
     */
    val uploadManager: UploadManager by lazy {
        UploadManagerFactory()
    }

    /**
     * First fetches an upload token from file/get_upload_token; UpImageObserver gets this activity
     * and the local path for the rest of the upload.
     */
    private fun upImage(path: String) {
        api.getInterface(com.caldenix.aaron.api.ApiTools.get(TokenQ::class.java), "file/get_upload_token", helper.map)
                .subscribe(UpImageObserver(this, path))
    }

    /**
     * A null key is ignored. Otherwise the key is posted to user/save_cover, with a toast for
     * success and another for failure.
     */
    fun saveCoverKey(key: String?) {
        key ?: return

        val params = helper.map
        params.put("cover", key)

        api.getInterface("user/save_cover", params)
                .subscribe({ toast("设置封面成功") },
                        { toast("保存失败! 稍后再试。") })
    }

    private fun animationEnd() {

    }

    /**
     * EventBus calls this by method name on the main thread; events without a did are dropped.
     */
    fun onEventMainThread(event: DynamicDeleteEvent?) {
        if (event == null||StringUtils.isEmpty(event.did)) {
            return
        }
        deleteItem(event.did)
    }

    /**
     * Searches only the works tab for an item whose items.id equals did, removes the first match
     * and stops. Example: elegant_count "5" becomes "4", and the works title is rebuilt.
     */
    private fun deleteItem(did: String?) {
        //此处只允许用户本人删除
        if(userStorage.isSelf(uid)) {
            for ((index, item) in adapterElegant.data.withIndex()) {
                if(did == item?.items?.id){
                    adapterElegant.remove(index)
                    user?.let {
                        it.elegant_count = (it.elegant_count.toInt() - 1).toString()
                        (findViewById(R.id.st_elegant) as SelectText).setText(createTitle("作品", it.elegant_count))
                    }
                    break
                }
            }
        }
    }

    /**
     * Ends the EventBus registration made in initUiAndListener.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each lifecycle callback is passed on to the video player view so playback follows the
     * activity state.
     */
    override fun onStart() {
        super.onStart()
        (findViewById(R.id.videoMaxView) as VideoPlayerWindowMaxView).onStart()
    }

    override fun onResume() {
        super.onResume()
        (findViewById(R.id.videoMaxView) as VideoPlayerWindowMaxView).onResume()
    }

    override fun onPause() {
        super.onPause()
        (findViewById(R.id.videoMaxView) as VideoPlayerWindowMaxView).onPause()
    }

    override fun onStop() {
        super.onStop()
        (findViewById(R.id.videoMaxView) as VideoPlayerWindowMaxView).onStop()
    }

    /**
     * Lets the video player take the back press first; the activity closes only when the player
     * reports it did not handle it.
     */
    override fun onBackPressed() {
        if ((findViewById(R.id.videoMaxView) as VideoPlayerWindowMaxView).onBackPressed()) return
        super.onBackPressed()
    }
}
