/*
 * Builds a new MoreUi popup on each call, wiring its actions to change the thumbnail or open user
 * editing; each action dismisses the popup afterward.
 */
package com.caldenix.aaron.ui.starsdetail

import android.app.Activity
import com.caldenix.aaron.RouterApp

class MoreUiFactory (private val aty: UserHomeAty) : () -> MoreUi {
    override fun invoke(): MoreUi {
        val ui = MoreUi(aty.context)
        ui.setEditThumbClick {
            aty.showChangeThumb()
            ui.dismiss()
        }
        ui.setEditUserInfoClick {
            RouterApp.startEditUserAty(aty.context as Activity)
            ui.dismiss()
        }
        return ui
    }
}
