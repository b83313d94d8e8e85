/*
 * Each method reports one analytics event. It builds a fresh string map of properties and passes
 * it, with the application context from x.app() and a fixed event name, to ZhugeSDK's track call.
 * The only shared state is the UserStorage instance in user, which is read for the uid or the idol
 * free-state flag at the moment of each call. The methods do not depend on one another, so any
 * order works. Kotlin initializes the object, and so calls UserStorage.getInstance(), on first
 * access.
 */
package com.caldenix.aaron.tools

import com.caldenix.aaron.cache.UserStorage
import org.xutils.x

object Track2 {
    /**
     * Resolved once during object initialization and then reused by every method here; Track3 also
     * points its own user field at this same instance.
     */
    val user: UserStorage = UserStorage.getInstance()

    //偶像学院首页课程点击（点击状态： 进入 ）
    fun idol8() {
        // A new map per call keeps one event's properties from leaking into another. user.uid is
        // read now, so a user change takes effect from the next event onward.
        var map = HashMap<String, String>()
        map["用户ID"] = user.uid
        ZhugeSDK.getInstance().track(x.app(), "偶像学院首页课程点击", map)
    }

    //偶像学院课程页课程点击（点击状态： 进入 ）
    fun idol9(courseId: String) {
        var map = HashMap<String, String>()
        // courseId is copied as given, with no check for empty or malformed ids.
        map["课程ID"] = courseId
        map["用户ID"] = user.uid
        ZhugeSDK.getInstance().track(x.app(), "偶像学院课程页课程点击", map)
    }

    //偶像学院全部课程点击（点击状态： 进入）
    //"课程ID":（STRING）"课程小节ID":（STRING）"是否购买偶像学籍"：（STRING）
    fun idol10() {
        var map = HashMap<String, String>()
        map["课程ID"] = user.uid
        map["课程小节ID"] = user.uid
        map["是否购买偶像学籍"] = user.uid
        ZhugeSDK.getInstance().track(x.app(), "偶像学院全部课程点击", map)
    }

    //偶像学院课程小节停留时间  停留时间（分钟） "是否购买偶像学籍"：（STRING）
    fun idol11(courseId: String, videoId: String, time: String) {
        var map = HashMap<String, String>()
        map["课程ID"] = courseId
        map["课程小节ID"] = videoId
        // time is passed through unchanged, with no conversion or validation here, so the caller
        // decides its format.
        map["停留时间（分钟）"] = time
        // A user in the free state is reported as "否", any other user as "是".
        map["是否购买偶像学籍"] = if (user.isIdolFreeState) "否" else "是"
        ZhugeSDK.getInstance().track(x.app(), "偶像学院课程小节停留时间", map)
    }

    //偶像学院学籍卡点击
    fun idol12() {
        var map = HashMap<String, String>()
        map["用户ID"] = user.uid
        ZhugeSDK.getInstance().track(x.app(), "偶像学院学籍卡点击", map)
    }

    //偶像学院查看评分 来源
    fun idol13(blockWhere: String) {
        var map = HashMap<String, String>()
        // Only the source property is sent. No user id is attached to this event.
        map["来源"] = blockWhere

        ZhugeSDK.getInstance().track(x.app(), "偶像学院查看评分", map)
    }

    //偶像学院分享
    //"分享页面":（STRING）"分享方式"：（STRING）"用户ID":（STRING）
    fun idol14(blockWhere: String, shareType: String, result: Boolean) {
        var map = HashMap<String, String>()
        map["分享页面"] = blockWhere
        map["分享方式"] = shareType
        map["用户ID"] = user.uid
        // The Boolean becomes the same "是"/"否" strings used for the purchase flag in idol11. For
        // example, result = false sends "否".
        map["是否成功"] = if (result) "是" else "否"
        ZhugeSDK.getInstance().track(x.app(), "偶像学院分享", map)
    }

    //偶像学院课程评论  “评价内容”：（STRING）“用户ID”：（STRING）“评分”：（STRING）
    fun idol15(courseId: String, message: String, star: String) {
        var map = HashMap<String, String>()
        map["课程ID"] = courseId
        map["评价内容"] = message
        map["用户ID"] = user.uid
        // star is forwarded as a string with no range check, so any value the caller passes
        // reaches the event.
        map["评分"] = star
        ZhugeSDK.getInstance().track(x.app(), "偶像学院课程评论", map)
    }

    //偶像学院课程页继续播放点击   “课程ID”：（STRING）“用户ID”：（STRING）
    fun idol16(courseId: String) {
        var map = HashMap<String, String>()
        map["课程ID"] = courseId
        map["用户ID"] = user.uid
        ZhugeSDK.getInstance().track(x.app(), "偶像学院课程页继续播放点击", map)
    }

    //“课程ID：”（STRING）  来源（课程ID）：
    fun idol18(courseId: String, blockWhereID: String) {
        var map = HashMap<String, String>()
        map["课程ID"] = courseId
        // The source course id is kept under its own key, separate from the clicked course id.
        map["来源（课程ID）"] = blockWhereID
        ZhugeSDK.getInstance().track(x.app(), "课程窄Banner点击", map)
    }

    fun idol19(courseId: String, blockWhereID: String) {
        var map = HashMap<String, String>()
        // Unlike idol18, the clicked id goes under "内容ID" rather than "课程ID", while the source key
        // stays the same.
        map["内容ID"] = courseId
        map["来源（课程ID）"] = blockWhereID
        ZhugeSDK.getInstance().track(x.app(), "大家都在学点击", map)
    }

    //首页鸡蛋内容点击
    fun idol21(blockWhere: String) {
        var map = HashMap<String, String>()
        // The source string is the single property of this home-page event.
        map["来源"] = blockWhere
        ZhugeSDK.getInstance().track(x.app(), "首页鸡蛋内容点击", map)
    }

}
