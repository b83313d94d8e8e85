/*
 * Deprecated shortcuts to the UserStorage singleton for login state; loginTo hands the current top
 * activity to its login check.
 */
package com.caldenix.aaron

import com.blankj.utilcode.util.ActivityUtils
import com.caldenix.aaron.cache.UserStorage

@Deprecated("不用了")
object Npc {
    fun loginTo(): Boolean {
        return UserStorage.getInstance()
            .loginCheck(ActivityUtils.getTopActivity())
    }

    fun isLogin(): Boolean {
        return UserStorage.getInstance().isLogin
    }
}
