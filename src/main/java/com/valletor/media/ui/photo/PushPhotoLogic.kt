/*
 * Manages a single progress dialog shared by every BaseActivity, and lets PushPhotoActivity send a
 * photo record to the server. showProgressDialog replaces any open dialog. sendProgress and
 * hideProgressDialog act only while a dialog is showing. uploadServer takes a map keyed by the
 * selected items and the cover path, then calls the upload API. Both the success and error
 * callbacks close the dialog.
 */
package com.valletor.media.ui.photo

import android.os.Build
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.FileUtils
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.utils.kt.toastL

/**
 * Top-level state shared across activities; each showProgressDialog call overwrites it.
 */
var materialDialog: MaterialDialog? = null
var updataScale: Double = 0.0
fun BaseActivity.hideProgressDialog() {
    if (materialDialog != null && materialDialog?.isShowing == true) {
        materialDialog?.dismiss()
    }
}


/**
 * The dialog's maximum is 100, so progress is expected in 0..100; the call is ignored when no
 * dialog is showing.
 */
fun BaseActivity.sendProgress(progress: Int) {
    if (materialDialog != null && materialDialog?.isShowing == true) {
        materialDialog?.setProgress(progress)
    }
}


fun BaseActivity.showProgressDialog(content: String) {
    // Dismisses the old dialog before the reference is replaced, so it cannot stay on screen with
    // no way to close it.
    hideProgressDialog()
    materialDialog = MaterialDialog.Builder(this.context)
            .canceledOnTouchOutside(false).cancelable(false)
            .content(content)
            .contentGravity(GravityEnum.CENTER)
            .progress(false, 100)
            .build()
    materialDialog?.show()
}
fun PushPhotoActivity.uploadServer(map: HashMap<String, String>?) {
    // A null map means there is nothing to send, so only the dialog is closed.
    if (map == null) {
        hideProgressDialog()
        return
    }
    LogUtils.i(map.toString())
    val list= pictureAdapter.selectList
    // The cover value is taken out of the map because it is sent as its own argument, not as part
    // of the file array.
    val cover=map.remove(photoBean.coverPath)
    val array= ArrayList<HashMap<String, String>>()
    // Keeps adapter order: selectList [a, b] with map {a→u1, b→u2} gives
    // [{"file":u1},{"file":u2}]; !! throws if a selected item has no entry.
    for (i in list.indices){
        val url=map[list[i]];
        val item = hashMapOf("file" to url!!)
        array.add(item)
    }
    val json=Gson().toJson(array)
    LogUtils.i("cover=$cover  json=$json")
    api.uploadMedPhoto(photoBean.description,
            photoBean.group,
            "image",
            cover,
            json,
            photoBean.address,
            photoBean.longitude.toString(),
            photoBean.latitude.toString())
            .subscribe(object : com.caldenix.aaron.api.Observer<String>() {
                override fun onError(e: String) {
                    hideProgressDialog()
                    this@uploadServer.toast(e)
                }

                override fun onNext(param: String) {
                    LogUtils.i("param=$param")
                    hideProgressDialog()
                    toastL("图片上传成功")
                    FileUtils.deleteFile(photoBean.coverPath)
                    // finishAffinity exists from API 16; it also closes the activities below this
                    // one in the task, whereas older devices finish only this one.
                    if (Build.VERSION.SDK_INT >= 16) {
                        finishAffinity()
                    } else {
                        finish()
                    }
                }
            })
}
