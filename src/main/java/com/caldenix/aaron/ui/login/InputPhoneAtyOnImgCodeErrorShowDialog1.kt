/*
 * Closes the image-code error dialog when its positive button is pressed.
 */
package com.caldenix.aaron.ui.login

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class InputPhoneAtyOnImgCodeErrorShowDialog1 : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
