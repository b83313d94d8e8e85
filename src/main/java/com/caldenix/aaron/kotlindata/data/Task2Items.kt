/*
 * Holds one feed item as the server delivers it, with flags and counts kept as strings, and copies
 * selected fields into a CircleDetails for sharing or history. Like and top states are true only
 * when their status string is "1". isSchoolShare is declared outside the constructor, so equals,
 * hashCode, copy and toString ignore it.
 */
package com.caldenix.aaron.kotlindata.data

import com.caldenix.aaron.mode.UserEntity
import com.caldenix.aaron.mode.circle.CircleDetails

data class Task2Items(val cover: String = "",//封面
                      val price: String = "",
                      val user_items: UserItems?,
                      val inserttime: String = "",
                      val id: String = "",
                      val title: String = "",
                      val hit_count: String = "",
                      val type: String = "",
                      val description: String = "",//评论
                      var like_count: String = "",
                      var like_status: String = "",
                      var top_status: String = "",
                      val image: List<Task2Image>,//多图
                      val video: String = "",
                      val url: String = "",//问答分享后的地址
                      val embedded_url: String = "",
                      val type_id: String = "",
                      var downstate: String = "",

                      var hasNew: Boolean = false


    ) {
    var isSchoolShare: Boolean = false
    fun likeState(): Boolean {
        return "1" == like_status
    }

    fun isTop(): Boolean {
        return "1" == top_status
    }

    /**
     * From "1" the item becomes "0" and the count drops by one; any other value, including empty,
     * becomes "1" and the count rises. For example, "1" with count "5" becomes "0" with "4".
     */
    fun changeLikeState() {
        if (likeState()) {
            like_status = "0"
            changeLikeCount(false)
        } else {
            like_status = "1"
            changeLikeCount(true)
        }
    }

    private fun changeLikeCount(add: Boolean) {
        // If like_count does not parse as an Int, for example when it is empty, the error is
        // printed and the count stays as it was, even though like_status has already flipped.
        try {
            val count = like_count.toInt()
            like_count = (if (add) count + 1 else count - 1).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getShareCircleDetails(): CircleDetails {
        //转成 . -> CircleDetails  的基础实体items
        val circleDetails = CircleDetails()
        circleDetails.cover = this.cover
        circleDetails.title = this.title
        circleDetails.type = this.type
        circleDetails.description = this.description
        circleDetails.id = this.id
        circleDetails.type_id = this.type_id
        return circleDetails
    }

    /**
     * Title and type are not copied here, and the author becomes a new UserEntity holding only the
     * nickname, which is null when user_items is null.
     */
    fun getHistoryCircleDetails(): CircleDetails {
        //转成 . -> CircleDetails  的基础实体items
        val circleDetails = CircleDetails()
        circleDetails.cover = this.cover
        circleDetails.description = this.description
        circleDetails.id = this.id
        circleDetails.type_id = this.type_id
        val mUserEntity = UserEntity()
        mUserEntity.nicheng = if (this.user_items != null) this.user_items.nicheng else null
        circleDetails.user_items = mUserEntity
        return circleDetails
    }

    fun isBoutique(): Boolean {
        try {
            // The empty check runs before trim, so a blank price such as " " reaches toInt, throws
            // and gives false. "10" gives true, while "0" or "-3" give false.
            if ("" != price) {
                val i = price.trim().toInt()
                if (i > 0) {
                    return true
                } else {
                    return false
                }
            }
            return false
        } catch (e: Exception) {
            return false
        }

    }

}
