/*
 * Uploads the local image at path once an upload token arrives, acting as an RxJava 1 Observer of
 * TokenQ. The upload goes through the screen's UploadManager with the token from tokenQ.picture.
 * On success the response's key is passed to saveCoverKey. A missing response or a missing key
 * shows an error toast.
 */
package com.caldenix.aaron.ui.starsdetail

import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadOptions
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.TokenQ
import org.json.JSONException
import rx.Observer

class UpImageObserver (private val aty: UserHomeAty , private val path: String) : Observer<TokenQ> {

    override fun onNext(tokenQ: TokenQ) {

        val options = UploadOptions(null, "image/jpeg;image/png", false, null, null)
        // 上传本地路径的文件
        aty.uploadManager.put(this.path, null , tokenQ.picture, UpCompletionHandler() { key, info, resp ->
            // info 信息参考 com.qiniu.android.http.ResponseInfo
            if (resp == null) {
                aty.toast(R.string.update_face_error)
                return@UpCompletionHandler
            }
            try {
                val coverKey = resp.getString("key")
                aty.saveCoverKey(coverKey)
            } catch (e: JSONException) {
                aty.toast(R.string.update_face_error)
                e.printStackTrace()
            }
        }, options)
    }

    override fun onError(e: Throwable?) {
        // Only a non-null throwable is reported, by showing its message as a toast.
        e?.let { aty.toast(e.message) }
    }

    override fun onCompleted() {

    }

}
