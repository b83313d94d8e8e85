/*
 * Lets the signed-in user edit their profile on a copy of the stored user and then save it to the
 * server. Rows open text editors whose results come back through onActivityResult by request code,
 * a province and city picker, a flip animation that toggles sex, or a gallery pick that goes
 * through UCrop into pathFile. On save, a changed picture is first uploaded with Qiniu's
 * UploadManager using a token from file/get_upload_token, and the returned key is passed to
 * updateUserInfo, which posts to user/update_info. Each subscription is registered in lifeOne
 * under hashValue and removed on error or completion.
 */
package com.caldenix.aaron.ui.starsdetail

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.caldenix.aaron.R
import com.caldenix.aaron.cache.FileRoot
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.TokenQ
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.privateletter.utils.RongUtils
import com.caldenix.aaron.tools.LocationPickerView
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.PermissionUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.aaron.view.DraweeView
import com.caldenix.aaron.widget.Navbar
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.yalantis.ucrop.UCrop

import io.reactivex.disposables.Disposable

import org.json.JSONException

import java.io.File
import java.io.FileNotFoundException

/**
 * A screen built on BaseActivity: initContentView supplies the layout and initUiAndListener fills
 * it from the user copy.
 */
class EditUserAty : BaseActivity() {
    /**
     * Set only after a crop result with a non-null output URI; save reads it to decide whether to
     * upload the picture before updating the profile.
     */
    private var imgChange = false
    /**
     * Read only when a camera result arrives; if it is still null, a save-error toast is shown
     * instead of cropping.
     */
    private var tempPhoto: File? = null
    val locationPicker: LocationPickerView by lazy { LocationPickerView() }
    private val reqCode_signature = 257
    private val reqCode_nicheng = 258
    private val reqCode_jianjie = 259
    private val reqCode_picture = 260
    private val reqCode_imgcrop = 261
    private val reqCode_camra = 262
    /**
     * All edits go to the value from userStorage.user.copy(); the stored user changes only when
     * the server reply is passed to userStorage.refresh.
     */
    val user: User by lazy { userStorage.user.copy() }
    /**
     * Built on first use; its thumb action asks for write permission and opens the gallery only if
     * permission is granted, otherwise it shows a toast.
     */
    val selectPop: SelectImageUi by lazy {
        val ui = SelectImageUi(context)
        ui.setThumb {
            PermissionUtils.checkAndReqWrite(context as Activity, object : PermissionUtils.Callback {
                override fun call(hasPermission: Boolean) {
                    if (hasPermission) {
                        openPhotos()
                    } else {
                        toast("没有权限访问相册")
                    }
                }
            })
            // Runs right after the permission check is started, whatever the outcome.
            ui.dismiss()
        }
        ui
    }

    companion object {
        /**
         * Starts a plain launch with no extras; the screen reads everything it shows from
         * userStorage.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, EditUserAty::class.java))
        }
    }

    /**
     * One listener serves every row and branches on the view id; text rows pass their own request
     * code, which onActivityResult uses to send the returned content extra back to the matching
     * field.
     */
    val click: (View) -> Unit = { v: View ->
        when (v.id) {
            R.id.fl_face -> {
                selectPop.show()
            }
            R.id.fl_name -> EditUserDataActivity.startActivity(
                this,
                getString(R.string.edit_nicheng),
                user.nicheng,
                15,
                reqCode_nicheng
            )
            R.id.fl_v -> {
                EditUserDataActivity.startActivity(
                    this,
                    getString(R.string.edit_jianjie),
                    user.star_items.summary,
                    600,
                    reqCode_jianjie
                )
            }
            R.id.fl_sex -> {
                //点击切换性别
                changSex()
                Unit
            }
            R.id.fl_location -> {
                // The picker callback writes both values to the copy and rebuilds the label as
                // province, a space, then city.
                locationPicker.showPickerView(context, object : LocationPickerView.PickerCallBack {
                    override fun pickercallBack(options1: String?, options2: String?) {
                        user.province = options1
                        user.city = options2
                        findViewById<TextView>(R.id.location)?.text =
                            user.province + " " + user.city
                    }
                })
            }
            R.id.fl_signature -> {
                EditUserDataActivity.startActivity(
                    this,
                    getString(R.string.edit_signature),
                    user.description,
                    120,
                    reqCode_signature
                )
            }
        }
    }

    // Flips the sex label; the text is swapped once the rotation passes half way
    private val animator: ObjectAnimator by lazy {
        // Rotates the sex label once around the X axis, from 0 to 360 degrees, over 300 ms with
        // easing at both ends.
        val anim = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.sex), View.ROTATION_X, 0.0f, 360.0f)
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = 300
        anim.addUpdateListener { p0 ->
            val value = p0.animatedValue as Float
            // From the half-way point on, the text is set again on each frame; the value shown is
            // whatever changSex already stored.
            if (value >= 180f) {
                findViewById<TextView>(R.id.sex)?.text = user.sexStr
            }
        }
        anim
    }

    /**
     * A tap during the flip is ignored, so the stored sex and the label change together: two quick
     * taps flip the sex only once.
     */
    internal fun changSex() {
        if (!animator.isRunning) {
            // The sex changes before the animation starts, so the label already reads the new
            // value when it is set at 180 degrees.
            user.changeSex()
            animator.start()
        }
    }


    /**
     * Fills every label from the user copy, wires the navbar so back finishes and the right button
     * saves, and loads the location picker's data.
     */
    override fun initUiAndListener(savedInstanceState: Bundle?) {
        findViewById<Navbar>(R.id.nav_bar)?.setLeftBtnClick { finish() }
        findViewById<Navbar>(R.id.nav_bar)?.setRightBtnClick { save() }
        findViewById<DraweeView>(R.id.iv_face)
            ?.setImageURI(QiniuImageSuffix.getFace(false, user.face))
        findViewById<TextView>(R.id.tv_name)?.text = user.nicheng
        findViewById<TextView>(R.id.sex)?.text = user.sexStr
        findViewById<TextView>(R.id.location)?.text = user.province + " " + user.city
        findViewById<TextView>(R.id.tv_signature)?.text = user.description
        // Only star users see the summary row, and only they can reach reqCode_jianjie through it.
        if (user.isStar) {
            findViewById<TextView>(R.id.t_v_info)?.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_v)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_info)?.text = user.star_items.summary
        } else {
            findViewById<TextView>(R.id.t_v_info)?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_v)?.visibility = View.GONE
        }
        findViewById<FrameLayout>(R.id.fl_face)?.setOnClickListener(click)
        findViewById<FrameLayout>(R.id.fl_name)?.setOnClickListener(click)
        findViewById<FrameLayout>(R.id.fl_sex)?.setOnClickListener(click)
        findViewById<FrameLayout>(R.id.fl_location)?.setOnClickListener(click)
        findViewById<FrameLayout>(R.id.fl_signature)?.setOnClickListener(click)
        findViewById<FrameLayout>(R.id.fl_v)?.setOnClickListener(click)
        locationPicker.initData(this)
    }

    override fun initContentView(): Int {
        return R.layout.activity_edit_user
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored entirely, so the copy keeps its earlier values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == reqCode_nicheng) {
                // Each text editor returns its text in the content extra; a missing extra gives
                // null.
                user.nicheng = data?.getStringExtra("content")
                findViewById<TextView>(R.id.tv_name)?.text = user.nicheng
            } else if (requestCode == reqCode_signature) {
                user.description = data?.getStringExtra("content")
                findViewById<TextView>(R.id.tv_signature)?.text = user.description
            } else if (requestCode == reqCode_jianjie) {
                user.star_items.summary = data?.getStringExtra("content")
                findViewById<TextView>(R.id.v_info)?.text = user.star_items.summary
            } else if (requestCode == reqCode_picture) {
                // The gallery URI goes straight to cropping; cropPhoto shows the toast when it is
                // null.
                val uri = data?.data
                cropPhoto(uri)
            } else if (requestCode == reqCode_imgcrop) {
                if (data != null) {
                    val uri = UCrop.getOutput(data)
                    if (uri != null) {
                        imgChange = true
                        // Only the path is kept here; the picture shown and later uploaded is read
                        // from imageFilePath, set here to the crop output file.
                        user.face = uri.encodedPath
                        imageFilePath = pathFile.absolutePath
                        findViewById<DraweeView>(R.id.iv_face)?.setImageFile(imageFilePath)
                    }
                }
            } else if (requestCode == reqCode_camra) {
                if (tempPhoto == null) {
                    toast(R.string.toast_img_save_error)
                } else {
                    val url: String?
                    try {
                        // Inserts the camera file into the media store and crops the returned
                        // content URL; a null URL or a missing file gives the same error toast.
                        url = MediaStore.Images.Media.insertImage(
                            contentResolver,
                            tempPhoto?.absolutePath, null, null
                        )
                        if (url != null) {
                            cropPhoto(Uri.parse(url))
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
     * Looked up once, on first use; every path that ends a save without leaving the screen hides
     * it again.
     */
    val rlProgress: View by lazy {
        findV<View>(com.valletor.media.R.id.rlProgress)
    }

    /**
     * When isChange reports no edits, the screen closes without a request. When a crop happened,
     * the upload runs first and supplies the face key; otherwise updateUserInfo gets null, so no
     * face field is sent.
     */
    private fun save() {
        if (user.isChange) {
            rlProgress?.visibility = View.VISIBLE
            if (imgChange) {
                upImage(imageFilePath)
            } else {
                updateUserInfo(null)
            }
        } else {
            finish()
        }
    }

    /**
     * The crop destination, replaced with a new timestamped file on each cropPhoto call.
     */
    var pathFile = File("")

    /**
     * Fetches an upload token, uploads the file at path, and chains into updateUserInfo with the
     * key from the upload response.
     */
    private fun upImage(path: String) {
        val map = Api.map
        val lif = lifeOne
        // Stops before any request when the device is offline, hiding the progress view and
        // telling the user to check the connection.
        fun hasError(): Boolean {
            if (!NetworkUtils.isConnected()) {
                rlProgress?.visibility = View.GONE
                toast("请检查网络连接状态")
                return true
            }
            return false
        }
        if (!hasError()) {
            val type = object : TypeToken<TokenQ>() {}.type
            Api.interfaceBase("file/get_upload_token", map)
                .map {
                    // In debug builds a parse failure is rethrown with the endpoint, type and
                    // request map in the message; release builds let Gson's exception pass through
                    // unchanged.
                    if (AppBaseConfig.debug) {
                        try {
                            ApiTools.gsonUtils.fromJson<TokenQ>(it, type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=file/get_upload_token  type=$type map=$map")
                        }
                    } else {
                        ApiTools.gsonUtils.fromJson<TokenQ>(it, type)
                    }
                }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Any>() {
                    override fun onSubscribe(d: Disposable) {
                        // The disposable is tracked under hashValue, so the life helper can
                        // dispose of it, and onError or onComplete removes it.
                        lif.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onNext(any: Any) {
                        // The parsed token's face field is the upload token.
                        val q = any as TokenQ
                        val op = UploadOptions(
                            null,
                            "image/jpeg;image/png",
                            false,
                            null,
                            null
                        )
                        // A null key is passed to put, so the stored name comes from the upload
                        // response's key field.
                        uploadManager.put(path, null, q.face,

                            UpCompletionHandler { key, info, res ->
                                if (res == null) {
                                    // 上传失败
                                    rlProgress?.visibility = View.GONE
                                    toast(R.string.update_face_error)
                                } else {
                                    try {
                                        val objKey = res.getString("key")
                                        // The key from the upload response becomes the face value
                                        // sent to user/update_info.
                                        updateUserInfo(objKey)
                                    } catch (e: JSONException) {
                                        toast(R.string.update_face_error)
                                        e.printStackTrace()
                                    }

                                }

                            }, op
                        )

                    }

                    override fun onError(error: String) {
                        lif.removeTask(hashValue)
                        rlProgress?.visibility = View.GONE
                        toast(error)
                    }

                    override fun onComplete() {
                        lif.removeTask(hashValue)
                    }
                })
        }
    }

    val uploadManager by lazy {
        UploadManager()
    }

    /**
     * Set to the crop output path after a successful crop and passed to upImage on save.
     */
    private var imageFilePath = ""
    /**
     * Sends the profile only when the nickname is non-empty. Description, province, city and
     * summary are added only when non-empty, and face only when key is non-empty, so for example a
     * null key with an empty city sends just nickname, sex, description, province and summary.
     */
    internal fun updateUserInfo(key: String?) {
        if (!TextUtils.isEmpty(user.nicheng)) {
            // The sex field is set from getSexStr() before sending, so the request carries that
            // string form.
            user.sex = user.getSexStr()
            val map = Api.map
            map["nicheng"] = user.nicheng
            map["sex"] = user.sex
            if (!TextUtils.isEmpty(key)) {
                map["face"] = key ?: ""
            }
            if (!TextUtils.isEmpty(user.description)) {
                map["description"] = user.description
            }
            if (!TextUtils.isEmpty(user.province)) {
                map["province"] = user.province
            }
            if (!TextUtils.isEmpty(user.city)) {
                map["city"] = user.city
            }

            // Keeps the summary lookup from running on a null star_items.
            if (null != user.star_items) {
                if (!TextUtils.isEmpty(user.star_items.summary)) {
                    map["summary"] = user.star_items.summary
                }
            }

            val lif = lifeOne
            fun hasError(): Boolean {
                if (!NetworkUtils.isConnected()) {
                    // Like the upload check, this one hides the progress view, since it is the
                    // last step of a save.
                    rlProgress?.visibility = View.GONE
                    toast("请检查网络连接状态")
                    return true
                }
                return false
            }
            if (!hasError()) {
                val type = object : TypeToken<User>() {}.type
                Api.interfaceBase("user/update_info", map)
                    .map {
                        if (AppBaseConfig.debug) {
                            try {
                                ApiTools.gsonUtils.fromJson<User>(it, type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error  path=user/update_info  type=$type map=$map")
                            }
                        } else {
                            ApiTools.gsonUtils.fromJson<User>(it, type)
                        }
                    }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<Any>() {
                        override fun onSubscribe(d: Disposable) {
                            lif.addTask(DisposableLifeHelper(d), hashValue)
                        }

                        override fun onNext(any: Any) {
                            val q = any as User
                            rlProgress?.visibility = View.GONE
                            // The stored user is replaced with the server's reply, and the chat
                            // profile is set from that reply too.
                            userStorage.refresh(q)
                            RongUtils.setCurrentUserInfo(q)
                            finish()
                        }

                        override fun onError(error: String) {
                            lif.removeTask(hashValue)
                            rlProgress?.visibility = View.GONE
                            toast(error)
                        }

                        override fun onComplete() {
                            lif.removeTask(hashValue)
                        }
                    })
            }
        } else {
            // An empty nickname ends the save here; the progress view is hidden and the user stays
            // on the screen.
            rlProgress?.visibility = View.GONE
            toast(R.string.toast_nicheng_empty)
        }

    }

    /**
     * 启动裁剪
     */
    private fun cropPhoto(uri: Uri?) {
        // A gallery or camera result without a URI cannot be cropped, so it only shows a toast.
        if (uri == null) {
            toast(R.string.str_img_cant_uesed)
            return
        }
        // The file is named from the current time in milliseconds, giving names like <millis>.jpg
        // in the image cache folder.
        pathFile =
            File(FileRoot.getImageCache2(), "" + System.currentTimeMillis() + ".jpg")
        // The status bar and toolbar of the crop screen both take the theme background color.
        val c = ResourcesCompat.getColor(resources, R.color.themeBg, theme)
        val options = UCrop.Options()
        options.setStatusBarColor(c)
        options.setToolbarColor(c)
        // Forces a square crop no larger than 750 by 750 pixels; the result returns through
        // onActivityResult under reqCode_imgcrop.
        UCrop.of(uri, Uri.fromFile(pathFile))
            .withOptions(options)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(750, 750)
            .start(context, reqCode_imgcrop)
    }

    internal fun openPhotos() {
        try {
            // Opens the system picker for external images; if starting it throws, the exception is
            // printed and a toast says the gallery cannot be opened.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, reqCode_picture)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast(context, "打不开手机相册")
        }

    }


}
