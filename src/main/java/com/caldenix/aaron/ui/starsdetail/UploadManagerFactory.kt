/*
 * Singleton factory that creates a new default UploadManager on every invocation.
 */
package com.caldenix.aaron.ui.starsdetail

import com.qiniu.android.storage.UploadManager

object UploadManagerFactory: () -> UploadManager {
    override fun invoke(): UploadManager {
        return UploadManager()
    }
}
