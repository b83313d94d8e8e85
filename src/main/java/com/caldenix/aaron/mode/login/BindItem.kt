/*
 * Holds one bound account's nickname, phone and uid, and derives the text displayed for that
 * binding.
 */
package com.caldenix.aaron.mode.login

import android.text.TextUtils
import com.caldenix.aaron.utils.StringUtils

/**
 *
 * desc  : 绑定的第三方信息
 *
 */
data class BindItem (
        val nicheng: String?,
        val phone: String?,
        val uid: String?
) {
    /**
     * A null or empty phone falls back to the nickname, or to an empty string if that is null too.
     */
    val bindTxt: String
        get() = if (TextUtils.isEmpty(phone)) nicheng?: "" else StringUtils.formatPhone(phone)
}
