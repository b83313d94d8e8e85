/*
 * Asks for storage permission through PermissionUtils and reports the outcome to the caller as a
 * single Boolean: true when granted, false when denied.
 */
package com.caldenix.aaron.tools

import com.blankj.utilcode.util.PermissionUtils

object CheckPermission {

    fun checkStorage(callback: (result: Boolean) -> Unit) {
        PermissionUtils.permission("STORAGE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        callback(true)
                    }

                    override fun onDenied() {
                        callback(false)
                    }
                })
                .request()
    }
}
