/*
 * Holds a user's profile with flags and counts kept as strings. isStarState returns View.VISIBLE
 * only when star is "1" and View.GONE otherwise, so it can be used directly as a view's
 * visibility.
 */
package com.caldenix.aaron.kotlindata.data

import android.view.View

data class UserItems(val nicheng: String = "佚名",//昵称
                     val uid: String = "",         //用户id
                     val starItems: StarItems? = null,
                     val face: String = "",                 //头像
                     val star: String = "",                 //是否加星v  1：加星v   0：未加星v
                     val sex: String = "",
                     val description: String = "",             //简介
                     var follow_status: String = "",           //是否关注 1：关注, 0：未关注
                     var like_count: String = "0",             //点赞数
                     var fans_count: String = "0") {           //粉丝数
    fun isFollowState(): Boolean {
        return "1" == follow_status
    }

    fun isStarState(): Int {
        return if ("1" == star) View.VISIBLE else View.GONE
    }

    /**
     * Any value other than "1", including empty, becomes "1". fans_count is not changed.
     */
    fun changeFollow() {
        follow_status = if (isFollowState()) "0" else "1"
    }
}
