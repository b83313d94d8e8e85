/*
 * Returns the receiver as MainActivity, either directly or by unwrapping one ContextWrapper level,
 * and returns null otherwise.
 */
package com.caldenix.aaron.tools

import android.content.Context
import android.content.ContextWrapper

import com.caldenix.aaron.ui.main.MainActivity

fun Context.convertToMainAty(): MainActivity? {
    return if (this is MainActivity) {
        this
    } else {
        if (this is ContextWrapper) {
            this.baseContext as? MainActivity
        } else {
            null
        }
    }
}
