/*
 * Binding adapters that fill user views from a UserEntity or a User. The icon adapters pass the
 * data on to UserIconView.setData. The name adapter adds a VIP tag image after the nickname for
 * VIP users and otherwise shows the plain nickname.
 */
package com.caldenix.aaron.ui3.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.mode.UserEntity
import com.caldenix.aaron.utils.SpanUtils
import com.caldenix.aaron.view.details.UserIconView

/**
 * requireAll defaults to true, so this adapter applies only when userEntity, whereType and isJump
 * are all set in the layout.
 */
@BindingAdapter("userEntity", "whereType", "isJump")
fun bindUserIconView(iconView: UserIconView, user: UserEntity?, whereType: Int, jump: Boolean = true) {
    iconView.setData(user, "评论区", jump)
}

@BindingAdapter(value = ["userEntityName"])
fun bindUserEntityName(textView: TextView, userEntityName: UserEntity?) {
    userEntityName?.run {
        // VIP users get the nickname, two spaces and a vertically centered tag image, and the
        // early return skips the plain-text path below.
        if (this.isVip) {
            val span = SpanUtils().append(this.nicheng + "  ")
                .appendImage(R.mipmap.vip_tag_icon3, SpanUtils.ALIGN_CENTER).create()
            textView.text = span
            return
        }
    }
    // Non-VIP users get the plain nickname; a null entity sets the text to an empty string.
    val string = userEntityName?.nicheng ?: ""
    textView.text = string
}

@BindingAdapter(value = ["userIcon"])
fun bindUserIcon(view: UserIconView, user: User?) {
    view.setData(user)
}
