/*
 * Builds a new SelectImageUi whose thumbnail action requests write permission, then opens the
 * photo picker or shows a toast that album access is not allowed.
 */
package com.caldenix.aaron.ui.starsdetail

import android.app.Activity
import com.caldenix.aaron.utils.PermissionUtils

class SelectPopFactory(private val aty: UserHomeAty) : () -> SelectImageUi {
    override fun invoke(): SelectImageUi {
        val ui = SelectImageUi(aty.context)
        ui.setThumb {
            PermissionUtils.checkAndReqWrite(aty.context as Activity ,
                object: PermissionUtils.Callback{
                    override fun call(hasPermission: Boolean) {
                        if (hasPermission) {
                            aty.openPhotos()
                        } else {
                            aty.toast("没有权限访问相册")
                        }
                    }
                })
            // Dismissal runs right after the request is issued, without waiting for the permission
            // callback.
            ui.dismiss()
        }
        return ui
    }
}
