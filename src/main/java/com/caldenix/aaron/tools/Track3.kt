/*
 * These methods report home-page, ranking, topic and all-course-page events in the same way as
 * Track2: copy arguments into a new map under fixed keys, then call ZhugeSDK track with x.app().
 * Because user refers to Track2.user, first reading it initializes Track2, and both objects then
 * share one UserStorage. Most methods only copy their arguments into the map. video11 has real
 * logic: it bounds-checks the lesson index, takes the block id from the hosting activity when
 * there is one, and derives a pay-type label before tracking.
 */
package com.caldenix.aaron.tools

import android.content.Context
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.ui.coursedetails2.schoolActivity
import org.xutils.x

object Track3 {
    /**
     * This is the same instance as Track2.user and is not a separate lookup.
     */
    val user: UserStorage = Track2.user
    //金刚区导航点击//频道ID“位置名称：”
    fun action1(id: String, name: String) {
        var map = HashMap<String, String>()
        map["频道ID"] = id
        map["位置名称"] = name
        ZhugeSDK.getInstance().track(x.app(), "金刚区导航点击", map)
    }

    //广告位综合点击// 板块“ 位置名称：”类型：（STRING）
    fun action2(title: String, name: String, type: String) {
        var map = HashMap<String, String>()
        map["板块"] = title
        map["位置名称"] = name
        map["类型"] = type

        ZhugeSDK.getInstance().track(x.app(), "广告位综合点击", map)
    }

    //查看完整榜单点击
    fun action3(where: String, title: String) {
        var map = HashMap<String, String>()
        // The where argument is stored under "频道ID" and title under "来源". Callers must pass them
        // in that order.
        map["频道ID"] = where
        map["来源"] = title
        ZhugeSDK.getInstance().track(x.app(), "查看完整榜单点击", map)
    }

    //榜单内顶部导航点击// 导航名称
    fun action5(title: String) {
        var map = HashMap<String, String>()
        map["导航名称"] = title
        ZhugeSDK.getInstance().track(x.app(), "榜单内顶部导航点击", map)
    }

    //专题详情点击板块ID：（STRING）来源：（STRING）专题ID:
    fun action6(titleID: String, where: String, id: String) {
        var map = HashMap<String, String>()
        map["板块ID"] = titleID
        map["来源"] = where
        map["专题ID"] = id
        ZhugeSDK.getInstance().track(x.app(), "专题详情点击", map)
    }

    //全部专题页点击板块
    fun action7(title: String) {
        var map = HashMap<String, String>()
        map["板块"] = title
        ZhugeSDK.getInstance().track(x.app(), "全部专题页点击", map)
    }

    //信息流课程作品切换点击
    fun action8(where: String, title: String) {
        var map = HashMap<String, String>()
        // Here where fills "板块ID" and title fills "点击", so the argument names do not match the
        // keys.
        map["板块ID"] = where
        map["点击"] = title
        ZhugeSDK.getInstance().track(x.app(), "信息流课程作品切换点击", map)
    }

    //学员说点击// 板块ID :评论ID“ 课程ID：”
    fun action9(titleID: String, commentID: String, courseId: String) {
        var map = HashMap<String, String>()
        map["板块ID"] = titleID
        map["评论ID"] = commentID
        map["课程ID"] = courseId
        ZhugeSDK.getInstance().track(x.app(), "学员说点击", map)
    }

    //关闭可关闭广告// 位置// 广告ID“类型：”
    fun action10(local: String, id: String, type: String) {
        var map = HashMap<String, String>()
        map["位置"] = local
        map["广告ID"] = id
        map["类型"] = type
        ZhugeSDK.getInstance().track(x.app(), "关闭可关闭广告", map)
    }

    //进入全部课程页// 来源
    fun action11(where: String) {
        var map = HashMap<String, String>()
        map["来源"] = where
        ZhugeSDK.getInstance().track(x.app(), "进入全部课程", map)
    }

    //全部课程页左侧导航点击//名称
    fun action12(title: String) {
        var map = HashMap<String, String>()
        map["名称"] = title
        ZhugeSDK.getInstance().track(x.app(), "全部课程页左侧导航点击", map)
    }

    //全部课程页 三级子分类点击
    fun action13(name: String, title: String) {
        var map = HashMap<String, String>()
        map["名称"] = name
        map["板块"] = title
        ZhugeSDK.getInstance().track(x.app(), "全部课程页 三级子分类点击", map)
    }

    /**
     * 全部课程页最新最热点击
     * 最新最热
     * 板块
     */
    fun action14(hot: String, title: String) {
        var map = HashMap<String, String>()
        map["最新最热"] = hot
        map["板块"] = title
        ZhugeSDK.getInstance().track(x.app(), "全部课程页最新最热点击", map)
    }

    //全部课程页筛选标签点击// 板块
    fun action15(lable: String, title: String) {
        var map = HashMap<String, String>()
        map["标签"] = lable
        map["板块"] = title
        ZhugeSDK.getInstance().track(x.app(), "全部课程页筛选标签点击", map)
    }

    //全部课程页课程点击
    fun action16(courseId: String, leftTitle: String, topTitle: String, hot: String, lable: String) {
        // All five values go in as given. The parameters are non-null Strings, so a caller with no
        // value has to pass something such as an empty string.
        var map = HashMap<String, String>()
        map["课程ID"] = courseId
        map["左侧导航名称"] = leftTitle
        map["三级子分类"] = topTitle
        map["最新最热"] = hot
        map["标签"] = lable
        ZhugeSDK.getInstance().track(x.app(), "全部课程页课程点击", map)
    }

    /**
     * 课程小节观看进度
     *  课程ID_小节ID  观看进度  付费类型
     *  板块ID：
     */
    fun video11(courseDetail: CourseDetail, indexVideo: Int, context: Context, time: String) {
        // video_items may be null. It is checked before indexing.
        val list = courseDetail.video_items
        // The event is skipped entirely when the list is null or empty, or when indexVideo is not
        // below its size. For example, with 3 items, index 3 sends nothing.
        if (!list.isNullOrEmpty() && list!!.size > indexVideo) {
            val dao = list[indexVideo]
                var map = HashMap<String, String>()
                map["课程ID"] = courseDetail.id
                // The course id and lesson id are joined with an underscore. For example, course
                // "12" and lesson "5" give "12_5".
                map["课程ID_小节ID"] = courseDetail.id + "_" + dao.id
                map["观看进度"] = time
                // An empty string is put in first so the key is present even when no activity is
                // found or its blockWhere is null.
                map["板块ID"] = ""
                // If schoolActivity() returns null, the empty default set above stays in place.
                val activity = context.schoolActivity()
                if (activity != null) {
                    map["板块ID"] = activity.blockWhere ?: ""
                }
                // pay_type takes precedence; otherwise vip decides
                val k = when (courseDetail.pay_type) {
                    "1" -> "精品"
                    "2" -> "9.9课程"
                    "3" -> "系列课程"
                    else -> when (courseDetail.vip) {
                        "1" -> "会员"
                        "2" -> "限免"
                        else -> "免费"
                    }
                }
                // For example, pay_type "2" gives "9.9课程" whatever vip holds. pay_type "0" with
                // vip "1" gives "会员". When neither field matches a listed code, the label is "免费".
                map["付费类型"] = k
                // Tracking happens only inside the guarded branch, so an out-of-range index sends
                // no event and raises no error.
                ZhugeSDK.getInstance().track(x.app(), "课程小节观看进度", map)
        }

    }

}
