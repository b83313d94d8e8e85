/*
 * Lets the user compose a photo post: a description, up to nine pictures in a four-column grid,
 * hashtags, a location and an expression panel, all written straight into the `PhotoBean` object
 * taken from `PhotoBean.instance`. The right navbar button first checks the network and
 * `checkPhotoBean`, then shows a popup listing channels that `initGroup` loads from
 * `api.allCircle`. `uploadPhoto` sends the cover plus the selected pictures to `PushFileServer`,
 * and the `PhotoBroadcast` built in `initPhotoUpload` reports progress and completion back here.
 * EventBus registration in `initUiAndListener` is paired with unregistering in `onDestroy`; `Tag`
 * events append hashtags and `ChageImageListEvent` reloads the grid from `photoBean.imageList`.
 */
package com.valletor.media.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caldenix.aaron.api.Observer
import com.caldenix.aaron.expression.ExpressionFragment
import com.caldenix.aaron.mode.Tag
import com.caldenix.aaron.mode.circle.CircleH
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.InputMethodUtils
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.utils.view.InputMethodListener
import com.caldenix.utils.view.StatusView2
import com.valletor.media.R
import com.valletor.media.adapter.PictureSelectAdapter2
import com.valletor.media.model.PhotoBean
import com.valletor.media.server.PhotoBroadcast
import com.valletor.media.server.PictureEvent
import com.valletor.media.server.PushFileServer
import com.valletor.media.ui.LabelActivity
import com.valletor.media.utils.LocationUtils

import de.greenrobot.event.EventBus

import kotlinx.android.synthetic.main.activity_push_photo.*

import java.util.ArrayList
import java.util.HashMap

class PushPhotoActivity : BaseActivity() {

    var statusView: StatusView2? = null
    val photoBean: PhotoBean = PhotoBean.instance

    private val popupWindow by lazy { createPopupWindow(this) }
    internal val groupAdapter by lazy { createGroupAdapter() }
    private val inputMethodListener by lazy { InputMethodListener(root) }
    /**
     * Holds up to 9 pictures; `REQUEST_PICTRUE` is passed in so the result of its picker can be
     * recognised in `onActivityResult`.
     */
    val pictureAdapter by lazy { PictureSelectAdapter2(this, 9, REQUEST_PICTRUE) }
    /**
     * Built on first access, which is the first toggle in `showOrHideExpression`, and only then
     * committed into `pp_expression_layout`.
     */
    private val expressionFragment by lazy {
        ExpressionFragment().also {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.pp_expression_layout, it).commitAllowingStateLoss()
        }
    }

    companion object {

        /**
         * The list is stored under "imgList", the same key `initPhoto` reads back, so the two must
         * stay in step.
         */
        fun start(context: Context, imgList: ArrayList<String>) {
            context.startActivity(Intent(context, PushPhotoActivity::class.java)
                    .putStringArrayListExtra("imgList", imgList))
        }

        /**
         * Value 5, and only the companion can change it; it must match the code used by
         * `pictureAdapter` for its results to be accepted.
         */
        var REQUEST_PICTRUE = 5
            private set
    }

    override fun initContentView(): Int =R.layout. activity_push_photo





    override fun initUiAndListener(bundle: Bundle?) {
        EventBus.getDefault().register(this)
        photoBean.isChangeCover = true
        // Set before the `TextWatcher` below is added, so restoring the saved description does not
        // pass through the watcher.
        pp_edit_text.setText(photoBean.description)  //初始
        pp_navbar.setLeftBtnClick {
            finish()
        }
        pp_navbar.setRightBtnClick {
            // A true result from `checkNetWorkOrToast` ends the attempt before any validation
            // runs.
            if (NetworkUtils.checkNetWorkOrToast(context)) return@setRightBtnClick
            if (checkPhotoBean()) {
                showPopupWindow()
            }
        }
        pp_expression.setOnClickListener {
            showOrHideExpression()
        }
        pp_label.setOnClickListener {
            LabelActivity.start(context)
        }
        pp_location.setOnClickListener {
            LocationUtils.startLocationActivity(this)
        }
        pp_preview.setOnClickListener {
            PreviewPhotoActivity.start(context, pictureAdapter.selectList)
        }
        pp_edit_text.setOnClickListener {
            pp_expression_layout.visibility = View.GONE
        }
        pp_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                pp_expression_layout.visibility = View.GONE
            }
        }
        pp_edit_text.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Copies every edit into `photoBean`, so `checkPhotoBean` and later screens see
                // the current text without reading the view.
                photoBean.description = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        initPhoto()
        initPopupWindow()
        initPhotoUpload()
        initLocation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful picker results are applied; cancelled ones leave the selection
        // untouched.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == REQUEST_PICTRUE) {
                pictureAdapter.setListData(data)
                // A new selection means the chosen cover may no longer match, so the next publish
                // attempt goes back through the preview.
                photoBean.isChangeCover = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        hidePopupWindow()
    }

    override fun onResume() {
        super.onResume()
        pp_expression_layout.visibility = View.GONE //恢复键盘显示时 隐藏表情
    }

    override fun onBackPressed() {
        // Back first closes the popup, then lets `inputMethodListener` consume it, and only
        // finishes the activity if neither did.
        if (hidePopupWindow()) return
        if (inputMethodListener.canBack()) return
        super.onBackPressed()
    }

    /**
     * Returns true only when it actually dismissed the popup, which lets `onBackPressed` treat
     * that as handling the key.
     */
    private fun hidePopupWindow(): Boolean {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
            return true
        } else {
            return false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        locationUtils?.onDestroy()
        photoBroadcast?.onDestroy()
    }

    fun onEventMainThread(tag: Tag?) {
        tag?.let {
            // A tag named "sea" appends "#sea# " at the end of the text, even if the cursor is
            // elsewhere.
            pp_edit_text.append("#${it.name}# ")
        }
    }


    fun onEventMainThread(chageImageListEvent: ChageImageListEvent?) {
        chageImageListEvent?.let {
            pictureAdapter.setSelectList(photoBean.imageList)
        }
    }


    /**
     * Checks in order: description, at least one picture, then a cover. Because
     * `initUiAndListener` and `onActivityResult` set `isChangeCover` to true, a press while it is
     * still true opens the preview to pick a cover and returns false instead of showing the popup.
     */
    private fun checkPhotoBean(): Boolean {
        if (TextUtils.isEmpty(photoBean.description)) {
            ToastUtils.showToast(context, "描述不能为空")
            return false
        }
        if (pictureAdapter.selectList.isEmpty()) {
            toast("至少选择一张")
            return false
        }
        if (photoBean.isChangeCover || TextUtils.isEmpty(photoBean.coverPath)) {
            PreviewPhotoActivity.start(context, pictureAdapter.selectList)
            return false
        }
        return true
    }


    /**
     * Required channel check: an empty value from `groupAdapter.getGroup()` means nothing was
     * chosen.
     */
    internal fun checkGroup(): Boolean {
        if (TextUtils.isEmpty(groupAdapter.getGroup())) {
            ToastUtils.showToast(context, "请选择频道")
            return false
        }
        return true
    }

    private fun showPopupWindow() {
        // Channels are reloaded each time the popup opens, so the list reflects the latest server
        // data.
        initGroup()
        pp_expression_layout.visibility = View.GONE
        InputMethodUtils.hideSoftInput(pp_edit_text)
        val lp = window.attributes
        // Dims the activity to 40% opacity behind the popup; the dismiss listener in
        // `initPopupWindow` restores it to 1.
        lp.alpha = 0.4f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
        popupWindow.showAtLocation(root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    private fun initPopupWindow() {
        popupWindow.animationStyle = R.style.popup_window_down_in_out
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener {
            val lp = window.attributes
            lp.alpha = 1f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp

        }
    }

    internal fun initGroup() {
        statusView?.showLoading()
        api.allCircle
                .subscribe(object : Observer<List<CircleH>>() {

                    override fun onNext(circleHs: List<CircleH>) {
                        // The response can arrive after the activity is gone, so it is dropped
                        // then rather than touching the adapter.
                        if (isDestroy) return
                        groupAdapter.setNewData(circleHs.toMutableList())
                        statusView?.showContent()

                    }


                    override fun onError(e: String) {
                        statusView?.showError()
                    }

                })
    }


    private fun showOrHideExpression() {
        InputMethodUtils.hideSoftInput(this)
        expressionFragment.setEditText(pp_edit_text)
        // Toggles the panel; the keyboard is hidden first so the two do not show at once.
        pp_expression_layout.visibility = if (pp_expression_layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }


    var locationUtils: LocationUtils? = null

    private fun initLocation() {
        // A missing address or a longitude of exactly 0.0 counts as no location, so a fresh lookup
        // starts; otherwise the saved address is shown.
        if (TextUtils.isEmpty(photoBean.address) || photoBean.longitude == 0.0) {
            pp_location.text = "所在位置"
            locationUtils = LocationUtils(context, object : LocationUtils.LocationCallBack2() {
                override fun locationCallback(longitude: Double, latitude: Double) {
                    photoBean.longitude = longitude
                    photoBean.latitude = latitude
                }

                override fun changeLocation(address: String) {
                    // An empty address from the lookup resets both the label and
                    // `photoBean.address`, so a stale address is not posted.
                    if (TextUtils.isEmpty(address)) {
                        pp_location.text = "所在位置"
                        photoBean.address = ""
                    } else {
                        photoBean.address = address
                        pp_location.text = photoBean.address
                    }
                }

            })
        } else {
            pp_location.text = photoBean.address
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    var photoBroadcast: PhotoBroadcast? = null


    fun uploadPhoto() {
        if (NetworkUtils.checkNetWorkOrToast(context)) return
        var count = pictureAdapter?.selectList?.size ?: 0
        val filePath = ArrayList<String>()
        // The cover is always first in the upload list, followed by the selected pictures in grid
        // order.
        filePath.add(photoBean.coverPath)
        pictureAdapter.selectList.forEach { d ->
            filePath.add(d)
        }
        count += 1
        // 每个文件占总进度的百分比（封面 + 所选图片）
        updataScale = 1.0 / count * 100.0
        showProgressDialog("正在上传...")
        PushFileServer.startPhoto(context, filePath)
    }

    fun initPhotoUpload() {
        photoBroadcast = PhotoBroadcast(
                this,
                object : PictureEvent {
                    override fun onProgress(count: Int, percent: Double) {
                        // Before any upload has set the scale, progress reports are ignored.
                        if (updataScale == 0.0) return
                        // Completed files plus the fraction of the current one. With 33.3 per
                        // file, count 1 and percent 0.5 give 33.3 + 16.7 = 50.
                        val d = updataScale * count.toDouble() + updataScale * percent
                        sendProgress(d.toInt())
                        Log.i(tag, "onProgress  count$count   percent=$percent")
                    }

                    override fun onFinish(error: Boolean, list: HashMap<String, String>?) {
                        // An error closes the progress dialog with a toast; success hands the
                        // returned map to `uploadServer`.
                        if (error) {
                            errorTip()
                        } else {
                            uploadServer(list)
                        }
                    }
                })
        photoBroadcast?.onStart()
    }

    private fun errorTip() {
        hideProgressDialog()
        ToastUtils.showLongToast(context, "网络不佳,上传图片失败")
        LogUtils.i(tag, "errorTip")

    }

    private fun initPhoto() {
        // Four columns. Each item gets `dp5` on every side, so neighbouring items sit `2 × dp5`
        // apart.
        pp_recyclerView.layoutManager = GridLayoutManager(context, 4)
        val dp5 = DisplayUtils.dp5
        pp_recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(dp5, dp5, dp5, dp5)
            }
        })
        pp_recyclerView.adapter = pictureAdapter
        pictureAdapter.setKey("img")
        // Preselects the pictures passed to `start`; the extra may be absent when the activity is
        // opened another way.
        pictureAdapter.setSelectList(intent?.getStringArrayListExtra("imgList"))

    }
 }
