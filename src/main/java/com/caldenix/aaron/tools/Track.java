/*
 * Sends analytics events for the app's courses, community content, VIP purchases, ads, push
 * notifications and onboarding screens to the ZhugeSDK tracker. Most methods build a fresh HashMap
 * from Chinese property names to values taken from the arguments, from course or content beans, or
 * from UserStorage, then pass it with a fixed event name to ZhugeSDK.getInstance().track; some
 * send a bare event with no map. Mutable static fields carry context between calls. Callers set
 * vipPayCourseID, userLoginWhere and firstUseAppCourse before the purchase, login and
 * section-click events that read them. userUpdateInfo stores profile answers that userSkipCourse
 * and userFinishCourse later resend, and idolProgress remembers the furthest browse step already
 * reported.
 */
package com.caldenix.aaron.tools;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.AdsBean;
import com.caldenix.aaron.mode.SuperStarBean;
import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.VideoDao;
import com.caldenix.aaron.mode.home.ADBean;
import com.caldenix.aaron.ui.AppBase;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.xutils.x;

/**
 * All members are static, so call sites use the class directly, and the static fields hold one
 * process-wide value shared by every caller.
 */
public class Track {
    /**
     * Ready-made event names for callers to hand to onEvent; the string itself is what gets
     * recorded as the event name.
     */
    public static final String errorCPU0 = "错误:cpu0不支持播放器";
    public static final String errorCPU1 = "错误:cpu1不支持播放器";
    public static final String errorCPU2 = "错误:cpu2不支持播放器";
    /**
     * Search event names for callers; star_slect_hits holds the same text as the literal that
     * searchSuperStar sends.
     */
    public static final String search_hits = "搜索_搜索点击";
    public static final String star_slect_hits = "明星搜索点击";
    /**
     * Course ID that led into a VIP purchase, assigned by callers before payment and read by
     * vipPaySuccess, which adds it only when non-empty; it keeps its value until a caller assigns
     * it again.
     */
    public static String vipPayCourseID = "";
    /**
     * Login entry point that userLogin reports as 来源; it holds the "other" label until a caller
     * assigns a specific source.
     */
    public static String userLoginWhere = "其它";
    /**
     * Read by coursePlayItem to mark section clicks as coming from the new-user recommendation;
     * false until a caller sets it.
     */
    public static boolean firstUseAppCourse;
    /**
     * Profile answers written by userUpdateInfo and read by getUserInfoLogin; they start empty, so
     * onboarding events sent before userUpdateInfo carry empty strings.
     */
    static String level = "";
    static String love = "";
    static String sex = "";
    /**
     * Highest browse step already reported by idol3; because it starts at 0, only a step greater
     * than 0 can ever trigger an event.
     */
    public static int idolProgress=0;
    /**
     * Reports a click on a course section. position is zero-based: 小节ID sends position+1, while
     * the combined 课程X小节ID tag uses the raw position unless the section is one of the last two.
     */
    public static void coursePlayItem(CourseDetail bean, int position) {
        HashMap<String, Object> mData = new HashMap<>();
        // With a null bean no properties are added, but the event below is still sent with an
        // empty map.
        if (bean != null) {
            mData.put("课程ID", bean.getId());
            String psTag = "" + position;
            List<VideoDao> videoDaos = bean.getVideo_items();
            // getVideo_items() must return a non-null list here. Lists with fewer than four
            // sections keep the numeric tag; longer lists label their last two sections 倒1 and 倒2
            // instead. Example: 6 sections, position 5 gives 6 == 5+1, so 倒1; position 4 gives 倒2;
            // position 3 stays "3".
            if (videoDaos.size() >= 4) {

                if (videoDaos.size() == position + 1) {
                    psTag = "倒1";
                } else if (videoDaos.size() == position + 2) {
                    psTag = "倒2";
                }
            }
            mData.put("小节ID", position+1);
            mData.put("课程X小节ID", bean.getId() + "_" + psTag);
            mData.put("频道ID", bean.getType_id());
            mData.put("是否新手推荐", firstUseAppCourse ? "是" : "否");
            // Type precedence is limited-time free, then VIP, then training camp, then free, with
            // paid on-demand as the fallback, so a course flagged both limited-free and VIP is
            // reported as limited-free. The same chain appears in playTime2, userCourseRecommend
            // and addLeanCourse, so any change has to be made in all four places.
            String courseType;
            if (bean.isVipFreeState()) {
                courseType = "限免教学";
            } else if (bean.isVip()) {
                courseType = "VIP教学";
            } else if (bean.isZuoye()) {
                courseType = "训练营";
            } else if (bean.isFree()) {
                courseType = "免费教学";
            } else {
                courseType = "点播课程";
            }
            mData.put("类型", courseType);
            // Debug log only; it does not affect the event.
            LogUtils.i("yyl", "coursePlayItem   " + psTag+"  "+mData.toString());
        }
        // Uses the xUtils global application as the context rather than a caller-supplied one.
        ZhugeSDK.getInstance().track(x.app(), "课程小节ID点击数", mData);

    }

    /**
     * 课程小节播放时长大于 2分钟
     */
    public static void playTime2(CourseDetail bean, int plsition, int time) {
        // A null bean sends nothing here. plsition is zero-based, as in coursePlayItem.
        if (bean == null) {
            return;
        }
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("课程ID", bean.getId());
        mData.put("频道ID", bean.getType_id());
        // Minutes are sent as text with a unit suffix: time 2 becomes "2分钟".
        mData.put("停留时间", time + "分钟");
        String xjid = "";
        // Unlike coursePlayItem, the numeric tag here is one-based: position 2 gives the suffix
        // "_3".
        String psTag = "" + (plsition + 1);
        List<VideoDao> videoDaos = bean.getVideo_items();
        xjid = bean.getId() + "_" + psTag;
        // Example: with 5 sections, position 4 gives id_倒1 and position 3 gives id_倒2; with 3
        // sections, position 2 stays id_3 because the 倒 labels need at least four sections.
        if (videoDaos.size() >= 4) {

            if (videoDaos.size() == (plsition + 1)) {
                xjid = bean.getId() + "_" + "倒1";
            } else if (videoDaos.size() == (plsition + 2)) {
                xjid = bean.getId() + "_" + "倒2";
            }
        }

        mData.put("小节ID", xjid);
        String courseType;
        if (bean.isVipFreeState()) {
            courseType = "限免教学";
        } else if (bean.isVip()) {
            courseType = "VIP教学";
        } else if (bean.isZuoye()) {
            courseType = "训练营";
        } else if (bean.isFree()) {
            courseType = "免费教学";
        } else {
            courseType = "点播课程";
        }
        mData.put("类型", courseType);
        ZhugeSDK.getInstance().track(x.app(), "课程小节播放时长大于2分钟", mData);
    }

    /**
     * Sends the raw long duration with its ID, in whatever unit the caller measured; no conversion
     * is done.
     */
    public static void onEventCoursePlayTime(Context context, String timeId, long time) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("时长ID", timeId);
        mData.put("时长", time);
        ZhugeSDK.getInstance().track(context, "课程播放时长", mData);
    }

    /**
     * Same properties as onEventCoursePlayTime under a different event name, so course and circle
     * playback durations stay in separate streams.
     */
    public static void onEventCirclePlayTime(Context context, String timeId, long time) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("时长ID", timeId);
        mData.put("时长", time);
        ZhugeSDK.getInstance().track(context, "圈子播放时长", mData);
    }

    /**
     * Bare event with no properties.
     */
    public static void homeF4_1() {
        ZhugeSDK.getInstance().track(x.app(), "我的课程点击");
    }

    /**
     * 新版首次舞种选择页-人数
     */
    public static void onEventTabSlectOpenFirst(Context context) {
        ZhugeSDK.getInstance().track(context, "新版首次进选舞种页人数");
    }

    /**
     * 新版首次舞种选择
     * danceId  舞种id
     */
    public static void onEventTabSlectFirst(Context context, String danceId) {
        HashMap<String, Object> mData = new HashMap<>();
        // danceId is put as given, even when null or empty; the edit event below does the same.
        mData.put("舞种ID", danceId);
        ZhugeSDK.getInstance().track(context, "新版首次舞种选择", mData);
    }

    /**
     * 新版舞种修改
     * danceId 舞种id
     */
    public static void onEventTabSlectEdit(Context context, String danceId) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("舞种ID", danceId);
        ZhugeSDK.getInstance().track(context, "新版舞种修改", mData);
    }

    /**
     * 投屏
     * types    类型
     * circleId    内容ID
     * cid    频道ID
     */
    public static void onEventScreen(Context context, String types, String circleId, String cid) {
        // 类型 and 内容ID are always put, even when null, while 频道ID is left out when cid is null or
        // empty according to TextUtils.isEmpty. The admire, download, collect and like events
        // below follow the same pattern.
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("类型", types);
        mData.put("内容ID", circleId);
        if (!TextUtils.isEmpty(cid)) {
            mData.put("频道ID", cid);
        }
        ZhugeSDK.getInstance().track(context, "投屏", mData);
    }

    /**
     * 新版内容赞赏
     * types     类型
     * circleId    内容ID
     * cid    频道ID
     * price    打赏金额
     * uid    UP主ID
     */
    public static void onEventAdmire(Context context, String types, String circleId, String cid, String price, String uid) {
        // Only the channel ID is optional; price and uid go in as strings exactly as passed.
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("类型", types);
        mData.put("内容ID", circleId);
        if (!TextUtils.isEmpty(cid)) {
            mData.put("频道ID", cid);
        }
        mData.put("打赏金额", price);
        mData.put("UP主ID", uid);
        ZhugeSDK.getInstance().track(context, "新版内容赞赏", mData);

    }

    /**
     * 新版内容下载
     * types     类型
     * circleId    内容ID
     * cid    频道ID
     * isSuccess    是否下载成功
     */
    public static void onEventDownloadNew(Context context, String types, String circleId, String cid, boolean isSuccess) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("类型", types);
        mData.put("内容ID", circleId);
        if (!TextUtils.isEmpty(cid)) {
            mData.put("频道ID", cid);
        }
        // The boolean success flag is sent as a 是/否 string rather than a boolean.
        mData.put("是否下载成功", isSuccess ? "是" : "否");
        ZhugeSDK.getInstance().track(context, "新版内容下载", mData);

    }

    /**
     * 课程小节点击（已下载的视频）
     * sid    课程ID
     * id    小节ID
     */
    public static void onEventCourseItemOnclick(Context context, String sid, String id) {
        // The downloaded and online section-click events share the same two properties and differ
        // only in their event name.
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("课程ID", sid);
        mData.put("小节ID", id);
        ZhugeSDK.getInstance().track(context, "课程小节点击_已下载", mData);
    }

    /**
     * 课程小节点击（在线播放）
     * sid    课程ID
     * id    小节ID
     */
    public static void onEventCourseItem2Onclick(Context context, String sid, String id) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("课程ID", sid);
        mData.put("小节ID", id);
        ZhugeSDK.getInstance().track(context, "课程小节点击_在线", mData);
    }

    /**
     * 新版内容收藏
     * types     类型
     * circleId    内容ID
     * cid    频道ID
     */
    public static void onEventCollectNew(Context context, String types, String circleId, String cid) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("类型", types);
        mData.put("内容ID", circleId);
        if (!TextUtils.isEmpty(cid)) {
            mData.put("频道ID", cid);
        }
        ZhugeSDK.getInstance().track(context, "新版内容收藏", mData);
    }

    /**
     * 新版内容点赞
     * types     类型
     * circleId    内容ID
     * cid    频道ID
     * source    来源
     */
    public static void onEventPrise(Context context, String types, String circleId, String cid, String source) {
        // source is always put, even when null; only cid is conditional.
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("类型", types);
        mData.put("内容ID", circleId);
        mData.put("来源", source);
        if (!TextUtils.isEmpty(cid)) {
            mData.put("频道ID", cid);
        }
        ZhugeSDK.getInstance().track(context, "新版内容点赞", mData);
    }

    /**
     * 新版内容分享
     * type    类型
     * circleId    内容ID
     * cid    频道ID
     * share_channel    分享渠道
     * source    来源
     */
    public static void onEventShare(Context context, String type, String circleId, String cid, String share_channel, String source) {
        // type, cid and source are each optional, with source checked by StringUtils.isEmpty
        // rather than TextUtils; circleId and share_channel are always put.
        HashMap<String, Object> mData = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            mData.put("类型", type);
        }
        mData.put("内容ID", circleId);
        if (!TextUtils.isEmpty(cid)) {
            mData.put("频道ID", cid);
        }
        mData.put("分享渠道", share_channel);
        if (!StringUtils.isEmpty(source)) {
            mData.put("来源", source);
        }
        ZhugeSDK.getInstance().track(context, "新版内容分享", mData);

    }

    /**
     * 新版内容评论
     * type    类型
     * circleId    内容ID
     * cid    频道ID
     */
    public static void onEventComment(Context context, String type, String circleId, String source, String cid) {
        // Only type, circleId and an optional cid go into the map.
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("类型", type);
        mData.put("内容ID", circleId);
        if (!TextUtils.isEmpty(cid)) {
            mData.put("频道ID", cid);
        }
        ZhugeSDK.getInstance().track(context, "新版内容评论", mData);
    }

    /**
     * 新版搜索点击
     * hits    搜索内容
     * type   搜索的内容的类别
     */
    public static void onEventSearch(Context context, boolean visible, String hits, String source, String type, String id) {
        HashMap<String, Object> mData = new HashMap<>();
        // Nothing is sent unless visible is true and StringUtils.isNull(hits) is false; inside,
        // source, type and id are each added only when present.
        if (!StringUtils.isNull(hits) && visible) {
            mData.put("内容", hits);
            if (!StringUtils.isEmpty(source)) {
                mData.put("来源", source);
            }
            if (!StringUtils.isNull(type)) {
                mData.put("类型", type);
            }
            if (!StringUtils.isEmpty(id)) {
                mData.put("内容ID", id);
            }
            ZhugeSDK.getInstance().track(context, "新版搜索点击", mData);
        }

    }

    /**
     * 统计一个不带属性的事件
     */
    public static void onEvent(Context context, String qq) {
        // qq is used directly as the event name, so callers can pass the constants declared at the
        // top.
        ZhugeSDK.getInstance().track(context, qq);
    }

    public static void onEventKeyword(Context context, String keyWord) {
        // A null or empty input sends nothing.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // One event is sent per non-empty comma-separated keyword. Example: "a,,b" splits into
        // "a", "", "b"; the empty middle entry is skipped, giving two events. String.split already
        // drops trailing empty entries.
        String[] keys = keyWord.split(",");
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            HashMap<String, Object> mData = new HashMap<>();
            mData.put("关键字", key);
            ZhugeSDK.getInstance().track(context, "跳星球_关键字", mData);
        }

    }

    /**
     * 内容详情点击
     * pull_from    来源
     * advertisingId    广告位ID
     * source_module_id    模块来源
     */
    public static void onEventContent(CircleDetails data, String pull_from, String advertisingId, String source_module_id) {
        HashMap<String, Object> mData = new HashMap<>();
        String type = "";
        // data.getType() must be non-null, because a switch on a null String throws
        // NullPointerException. image maps to the picture label, url and embedded_url both map to
        // H5, and any other type is reported as 作品.
        switch (data.getType()) {
            case "image":
                type = "图片";
                break;
            case "url":
            case "embedded_url":
                type = "H5";
                break;
            default:
                type = "作品";
                break;
        }
        mData.put("类型", type);
        mData.put("内容ID", data.getId());
        // UP主ID and the three optional sources are added only when non-empty, so the map can hold
        // just 类型 and 内容ID.
        if (!TextUtils.isEmpty(data.getUid())) {
            mData.put("UP主ID", data.getUid());
        }
        if (!StringUtils.isEmpty(data.getType_id())) {
            mData.put("频道ID", data.getType_id());
        }
        if (!StringUtils.isEmpty(pull_from)) {
            mData.put("来源", pull_from);
        }
        if (!StringUtils.isEmpty(source_module_id)) {
            mData.put("模块来源", source_module_id);
        }
        if (!StringUtils.isEmpty(advertisingId)) {
            mData.put("广告位ID", advertisingId);
        }
        ZhugeSDK.getInstance().track(x.app(), "新版内容详情点击", mData);

    }

    /**
     * Course overload: 类型 is always 教学. 付费教学 is 是 when the course is not free, and 会员内容 is 是 when
     * isNotVip() is false.
     */
    public static void onEventContent(CourseDetail data, String pull_from, String advertisingId, String source_module_id) {
        HashMap<String, Object> mData = new HashMap<>();
        String type = "教学";
        mData.put("类型", type);
        mData.put("内容ID", data.getId());
        mData.put("付费教学", !data.isFree() ? "是" : "否");
        mData.put("会员内容", !data.isNotVip() ? "是" : "否");
        if (!TextUtils.isEmpty(data.getUid())) {
            mData.put("UP主ID", data.getUid());
        }
        if (!StringUtils.isEmpty(data.getType_id())) {
            mData.put("频道ID", data.getType_id());
        }
        if (!StringUtils.isEmpty(pull_from)) {
            mData.put("来源", pull_from);
        }
        if (!StringUtils.isEmpty(advertisingId)) {
            mData.put("广告位ID", advertisingId);
        }
        if (!StringUtils.isEmpty(source_module_id)) {
            mData.put("模块来源", source_module_id);
        }
        ZhugeSDK.getInstance().track(x.app(), "新版内容详情点击", mData);

    }

    /**
     * Course-package page: the module ID goes under 来源, not 模块来源 as in the overloads above, and
     * the event name differs.
     */
    public static void onEventContent(String courseId, String source_module_id) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("内容ID", courseId);
        if (!StringUtils.isEmpty(source_module_id)) {
            mData.put("来源", source_module_id);
        }
        ZhugeSDK.getInstance().track(x.app(), "课程套餐详情", mData);
    }

    /**
     * 评论删除
     * type    类型
     * circleId    内容ID
     * qq    删评论用户ID
     * wx    被删评论用户ID
     */
    public static void onEventConmmentDelete(Context context, String type, String circleId, String qq, String wx) {
        // Going by the map keys, qq is the ID of the user who deleted the comment and wx is the ID
        // of the user whose comment was deleted.
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("类型", type);
        mData.put("内容ID", circleId);
        mData.put("删评论用户ID", qq);
        mData.put("被删评论用户ID", wx);
        ZhugeSDK.getInstance().track(context, "评论删除", mData);
    }

    /**
     * banner的点击量
     * weizhi 位置
     * id 广告id
     */
    public static void onEventBanner(Context content, String weizhi, String id) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("位置", weizhi);
        // This key is the lowercase English "id", unlike the Chinese property names used
        // elsewhere.
        mData.put("id", id);
        ZhugeSDK.getInstance().track(content, "banner的点击量", mData);
    }

    public static void onEventLocalPush(Context content, int uid, String txt, boolean isShow) {
        // uid 从 1万开始表示新用户
        String userType = uid < 10000 ? "挽回用户" : "新用户";
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("行为", isShow ? "收到推送" : "点击推送");
        mData.put("类型", userType);
        mData.put("推送文本", txt);
        ZhugeSDK.getInstance().track(content, "本地推送", mData);
    }

    /**
     * 评论点赞
     */
    public static void onEventCommentLike(Context context, String type, String from) {
        HashMap<String, Object> mData = new HashMap<>();
        String qq = "";
        // Only the exact string "elegant" is counted as a like on a community comment; any other
        // value, including null, is counted as a like on a course comment.
        if ("elegant".equals(type)) {
            qq = "跳星球评论的点赞数";
        } else {
            qq = "课程评论的点赞数";
        }
        mData.put("类型", qq);
        mData.put("来源", from);
        ZhugeSDK.getInstance().track(context, "评论点赞数", mData);
    }

    public static void onEventTopic(Context content, String qq) {
        HashMap<String, Object> mData = new HashMap<>();
        // The topic text is stored under the key #话题#, hash marks included.
        mData.put("#话题#", qq);

        ZhugeSDK.getInstance().track(content, "跳星球_话题点击", mData);
    }

    /**
     * AppKey 被封
     */
    public static void onError(Context context, String msg) {
        // Sends a fixed event with no properties.
        ZhugeSDK.getInstance().track(context, "Rong:AppKey被封");
    }

    public static void userLogin(String s, boolean b) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("来源", userLoginWhere);
        // s is a login-method code: 1 phone, 2 WeChat, 3 QQ, 4 Weibo, and anything else is
        // unknown. A null s throws NullPointerException at the switch. 来源 comes from the static
        // userLoginWhere, so callers set that first.
        switch (s) {
            case "1":
                mData.put("类别", "手机");
                break;
            case "2":
                mData.put("类别", "微信");
                break;
            case "3":
                mData.put("类别", "QQ");
                break;
            case "4":
                mData.put("类别", "微博");
                break;
            default:
                mData.put("类别", "未知");
                break;
        }
        mData.put("是否成功登录", b ? "是" : "否");
        ZhugeSDK.getInstance().track(x.app(), "用户登录", mData);
    }

    /**
     * 打开会员专区
     */
    public static void vipTaskOpen() {
        HashMap<String, Object> mData = new HashMap<>();
        UserStorage instance = UserStorage.getInstance();
        // Membership is reported in three states: current member, former member (isOldVip), or
        // never. isVip() is checked first, so a current member is never reported as former.
        if (instance.isVip()) {
            mData.put("付费会员", "是");
        } else if (instance.isOldVip()) {
            mData.put("付费会员", "曾经是");
        } else {
            mData.put("付费会员", "从不是");
        }
        ZhugeSDK.getInstance().track(x.app(), "打开会员专区", mData);
    }

    /**
     * 打开会员中心
     *
     * @param source 来源
     */
    public static void vipOpen(boolean where, String source) {
        HashMap<String, Object> mData = new HashMap<>();
        UserStorage instance = UserStorage.getInstance();
        // Same three-way membership status as vipTaskOpen, plus the caller's source string.
        if (instance.isVip()) {
            mData.put("付费会员", "是");
        } else if (instance.isOldVip()) {
            mData.put("付费会员", "曾经是");
        } else {
            mData.put("付费会员", "从不是");
        }
        mData.put("来源", source);
        ZhugeSDK.getInstance().track(x.app(), "打开会员中心", mData);

    }

    // 成功购买会员
    public static void vipPaySuccess(String s, boolean firat, boolean alipay) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("购买选项", s);
        // s is the plan code. It is always sent raw as 购买选项 and translated into a readable plan
        // description for codes 1 to 8 and 998. Any other code leaves 购买内容 out, and a null s
        // throws at the switch.
        switch (s) {
            case "1":
                mData.put("购买内容", "1 - 首次连续包月 6 元");
                break;
            case "2":
                mData.put("购买内容", "2 - 连续包月 12 元");
                break;
            case "3":
                mData.put("购买内容", "3 - 连续包季 33 元");
                break;
            case "4":
                mData.put("购买内容", "4 - 连续包年 98 元");
                break;
            case "5":
                mData.put("购买内容", "5 - 1 个月 - 18 元");
                break;
            case "6":
                mData.put("购买内容", "6 - 3 个月 - 40 元");
                break;
            case "7":
                mData.put("购买内容", "7 - 1 年 - 128 元");
                break;
            case "8":
                mData.put("购买内容", "8 - 首次购买1个月 6 元");
                break;
            case "998":
                mData.put("购买内容", "998 - 老付费用户赠送1个月会员");
                break;
        }
        // Course that led to the purchase, taken from the static vipPayCourseID assigned earlier
        // by the caller.
        if (!TextUtils.isEmpty(vipPayCourseID)) {
            mData.put("课程来源", vipPayCourseID);
        }
        mData.put("第一次购买", firat ? "是" : "否");
        // alipay false is always reported as WeChat, so only these two platforms can be told
        // apart.
        mData.put("支付平台", alipay ? "支付宝" : "微信");
        ZhugeSDK.getInstance().track(x.app(), "成功购买会员", mData);

    }

    /**
     * 发现页进入
     */
    public static void trackInFinder() {
        ZhugeSDK.getInstance().track(x.app(), "进入发现页");
    }

    /*
     * 教学板块的进入
     * */
    public static void trackInSchool(String tag) {
        HashMap<String, Object> mData = new HashMap<>();
        // tag names where the user entered the teaching section from.
        mData.put("来源", tag);
        ZhugeSDK.getInstance().track(x.app(), "进入教学板块", mData);
    }

    /*
     * 关注页的进入
     * */
    public static void trackInFollow() {
        ZhugeSDK.getInstance().track(x.app(), "进入关注页");
    }

    /*
     * 推荐信息流的加载
     * */
    public static void trackRecLoad() {
        ZhugeSDK.getInstance().track(x.app(), "推荐信息流加载");
    }

    /*
     * 关注关注按钮的点击
     * */
    public static void trackFollow(String id, String type, String pull_from) {
        HashMap<String, Object> mData = new HashMap<>();
        // Each of the three values is optional and is added only when non-empty.
        if (!TextUtils.isEmpty(id)) {
            mData.put("内容ID", id);
        }
        if (!TextUtils.isEmpty(type)) {
            mData.put("类型", type);
        }
        if (!TextUtils.isEmpty(pull_from)) {
            mData.put("关注页面", pull_from);
        }
        // If all three are empty, no event is sent at all.
        if (mData.size() == 0) {
            return;
        }
        ZhugeSDK.getInstance().track(x.app(), "新版内容关注", mData);
    }

    /**
     * 从打开到停留达到 3分钟
     */
    public static void trackTime3Minute(String channelId, String id, int time) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("内容ID", id);
        mData.put("频道ID", channelId);
        // Logged-out users are reported with user ID "0". The minutes are converted to a string;
        // the 10- and 30-minute variants below differ only in their event name.
        if (UserStorage.getInstance().isLogin()) {
            mData.put("用户ID", UserStorage.getInstance().getUid());
        } else {
            mData.put("用户ID", "0");
        }
        mData.put("时长/分钟", "" + time);
        ZhugeSDK.getInstance().track(x.app(), "教学3分钟达成度", mData);
    }

    public static void trackTime10Minute(String channelId, String id, int time) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("内容ID", id);
        mData.put("频道ID", channelId);
        if (UserStorage.getInstance().isLogin()) {
            mData.put("用户ID", UserStorage.getInstance().getUid());
        } else {
            mData.put("用户ID", "0");
        }
        mData.put("时长/分钟", "" + time);
        ZhugeSDK.getInstance().track(x.app(), "教学10分钟达成度", mData);
    }

    public static void trackTime30Minute(String channelId, String id, int time) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("内容ID", id);
        mData.put("频道ID", channelId);
        if (UserStorage.getInstance().isLogin()) {
            mData.put("用户ID", UserStorage.getInstance().getUid());
        } else {
            mData.put("用户ID", "0");
        }
        mData.put("时长/分钟", "" + time);
        ZhugeSDK.getInstance().track(x.app(), "教学30分钟达成度", mData);
    }

    /**
     * 教学页停留时间
     */
    public static void trackTimeForSchool(int time, String channelId, String id) {
        HashMap<String, Object> mData = new HashMap<>();
        // Here the minutes stay an int, while the threshold events above send them as text.
        mData.put("停留时间/分钟", time);
        mData.put("内容ID", id);
        if (UserStorage.getInstance().isLogin()) {
            mData.put("用户ID", UserStorage.getInstance().getUid());
        } else {
            mData.put("用户ID", "0");
        }
        if (!StringUtils.isEmpty(channelId)) {
            mData.put("频道ID", channelId);
        }
        ZhugeSDK.getInstance().track(x.app(), "教学页停留时间", mData);
    }

    /**
     * 短视频播放
     */
    public static void trackTimeMinute(String id, String page, String progress) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("内容ID", id);
        mData.put("播放页面", page);
        // progress is sent as the caller's preformatted string.
        mData.put("播放进度", progress);
        ZhugeSDK.getInstance().track(x.app(), "短视频播放", mData);
    }

    /**
     * 列表排序
     */
    public static void task1ListSort22(boolean isHot) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("排序", isHot ? "最热" : "最新");
        ZhugeSDK.getInstance().track(x.app(), "列表排序", mData);
    }

    /**
     * 列表筛选
     */
    public static void task1ListFilter23(HashMap<String, Object> mData, boolean isEmpty) {
        // Writes the result flag into the caller's own map, replacing any existing 筛选结果 value, and
        // sends that same map. mData must be non-null, and the caller sees the added key
        // afterwards.
        mData.put("筛选结果", isEmpty ? "无结果" : "有结果");
        ZhugeSDK.getInstance().track(x.app(), "列表筛选", mData);
    }

    /**
     * 金刚区导航点击
     */
    public static void task1ListTabOnClick24(int index) {
        HashMap<String, Object> mData = new HashMap<>();
        String entry = "";
        // Indexes 1 to 4 name a shortcut entry; any other index sends an empty 入口.
        switch (index) {
            case 1:
                entry = "我的课程";
                break;
            case 2:
                entry = "最新课程";
                break;
            case 3:
                entry = "精品课程";
                break;
            case 4:
                entry = "社区作品";
                break;
        }
        mData.put("入口", entry);
        ZhugeSDK.getInstance().track(x.app(), "金刚区导航点击", mData);
    }

    /*
     * 一键关注点击
     * */
    public static void onFollowAll() {
        // Uses AppBase.application as the context instead of x.app().
        ZhugeSDK.getInstance().track(AppBase.application, "关注页一键关注点击数");
    }

    /**
     * 付费内容付费成功
     */
    public static void onEventPaidCourse(Context context, CourseDetail data) {
        // Free courses produce no event.
        if (data.isFree()) {
            return;
        }
        HashMap<String, Object> mData = new HashMap<>();

        if (!TextUtils.isEmpty(data.getType_id())) {
            mData.put("舞种", data.getType_id());
        }
        // pay_type is read directly as a field; the key is left out when it is null or empty.
        if (!TextUtils.isEmpty(data.pay_type)) {
            mData.put("付费类型", data.pay_type);
        }

        ZhugeSDK.getInstance().track(context, "付费内容(付费成功)", mData);

    }

    public static void onEventReadyPaidCourse(Context content, CourseDetail data, boolean isEnough) {
        HashMap<String, Object> mData = new HashMap<>();
        // Unlike onEventPaidCourse, free courses are not filtered out here, and the balance check
        // is sent as 是/否.
        if (!TextUtils.isEmpty(data.getType_id())) {
            mData.put("舞种", data.getType_id());
        }
        if (!TextUtils.isEmpty(data.pay_type)) {
            mData.put("付费类型", data.pay_type);
        }
        mData.put("余额是否足够", isEnough ? "是" : "否");
        ZhugeSDK.getInstance().track(content, "付费内容(预购买点击)", mData);
    }

    public static void onInterestLabelPageOneShow(Context context, String label) {
        HashMap<String, Object> data = new HashMap<>();
        // label is recorded as 来源 only when non-empty.
        if (!TextUtils.isEmpty(label)) {
            data.put("来源", label);
        }
        ZhugeSDK.getInstance().track(context, "兴趣标签基础信息展示", data);
    }

    /**
     * The level parameter shadows the static field of the same name, so the argument is what gets
     * sent. A null level drops the key, but an empty string is still sent.
     */
    public static void onInterestLabelPageTwoShow(Context context, boolean isMan, String level) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("性别", isMan ? "男" : "女");
        if (level != null) {
            data.put("段位", level);
        }
        ZhugeSDK.getInstance().track(context, "舞曲风格页面展示数", data);
    }

    public static void onInterestLabelFinish(Context context, boolean isMan, String level, String tag) {
        // As in the page-two event, level shadows the static field; a null level or a null tag
        // leaves that key out.
        HashMap<String, Object> data = new HashMap<>();
        data.put("性别", isMan ? "男" : "女");
        if (level != null) {
            data.put("段位", level);
        }
        if (tag != null) {
            data.put("标签", tag);
        }
        ZhugeSDK.getInstance().track(context, "舞曲风格页面完成", data);
    }

    /**
     * 付费课程试看
     */
    public static void onTrackPayCourseTryLook(String Id, double index) {
        HashMap<String, Object> data = new HashMap<>();

        if (UserStorage.getInstance().isLogin()) {
            data.put("用户ID", UserStorage.getInstance().getUid());
        } else {
            data.put("用户ID", "0");
        }
        // Completion is bucketed with strict greater-than, so a value exactly on a boundary falls
        // into the lower bucket: 0.8 gives 75%, 0.75 gives 50%, 0.6 gives 50%, and 0.25 gives "0".
        // The thresholds treat index as a fraction between 0 and 1.
        if (index > 0.75) {
            data.put("试看完成度", "75%");
        } else if (index > 0.5) {
            data.put("试看完成度", "50%");
        } else if (index > 0.25) {
            data.put("试看完成度", "25%");
        } else {
            data.put("试看完成度", "0");
        }
        // Logged before 内容ID is added, so the log line shows only the user and completion.
        LogUtils.i("付费课程试看  " + data.toString());
        if (!TextUtils.isEmpty(Id)) {
            data.put("内容ID", Id);
        }
        ZhugeSDK.getInstance().track(x.app(), "付费课程试看", data);
    }

    /**
     * 付费课程订阅
     */
    public static void onTrackPayCourseDing(Context content, String Id, String category, String dingyi, String laiyuan) {
        // Every property is optional, but unlike trackFollow the event is still sent when all four
        // are empty.
        HashMap<String, Object> data = new HashMap<>();
        if (!TextUtils.isEmpty(Id)) {
            data.put("内容ID", Id);
        }
        if (!TextUtils.isEmpty(category)) {
            data.put("频道ID", category);
        }
        if (!TextUtils.isEmpty(dingyi)) {
            data.put("支付方式", dingyi);
        }
        if (!TextUtils.isEmpty(laiyuan)) {
            data.put("课程来源", laiyuan);
        }

        ZhugeSDK.getInstance().track(content, "付费课程订阅", data);
    }

    /**
     * 点击banner
     */
    public static void bannerClick(ADBean bannerMode) {
        HashMap<String, Object> data = new HashMap<>();
        // A null bannerMode sends the event with an empty map.
        if (bannerMode != null) {
            data.put("BannerID", bannerMode.getId());
            String type = bannerMode.getSkip_type();
            // With a non-null bannerMode whose skip type is null or empty, the method returns
            // without sending anything.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            // Listed skip codes are replaced by readable names. Codes not listed, such as 6 or 9,
            // pass through unchanged as the raw code string.
            switch (type) {
                case "1":
                    type = "作品";
                    break;
                case "2":
                    type = "教学";
                    break;
                case "3":
                    type = "H5";
                    break;
                case "4":
                    type = "直播";
                    break;
                case "5":
                    type = "话题";
                    break;
                case "7":
                    type = "切换tab";
                    break;
                case "8":
                    type = "精品课程";
                    break;
                case "10":
                    type = "课程包";
                    break;
            }
            data.put("类型", type);

            data.put("内容ID", bannerMode.getSkip_value());
        }
        ZhugeSDK.getInstance().track(x.app(), "Banner点击", data);
    }

    /**
     * 点击闪屏
     */
    public static void splash(AdsBean bannerMode) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("闪屏ID", bannerMode.getId());
        String url = bannerMode.getUrl();

        if (url.startsWith("caldenix")) {
            Uri uri = Uri.parse(url);
            String type = uri.getQueryParameter("type");
            String id = uri.getQueryParameter("id");
            data.put("类型", type);
            data.put("内容ID", id);
        } else {
            data.put("类型", "链接");
            data.put("内容ID", url);
        }
        ZhugeSDK.getInstance().track(x.app(), "闪屏点击", data);
    }

    /**
     * 首页顶部导航点击
     */
    public static void homeTopBar(String type) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("来源", type);
        ZhugeSDK.getInstance().track(x.app(), "顶部导航点击", data);
    }

    /**
     * 首页底部TAB点击
     */
    public static void homeTab(int index) {
        HashMap<String, Object> data = new HashMap<>();
        String where = "";
        // Indexes 1 to 5 map to the bottom tabs; any other index sends an empty 来源.
        switch (index) {
            case 1:
                where = "首页";
                break;
            case 2:
                where = "作品";
                break;
            case 3:
                where = "会员";
                break;
            case 4:
                where = "关注";
                break;
            case 5:
                where = "我的";
                break;
        }
        data.put("来源", where);
        ZhugeSDK.getInstance().track(x.app(), "底部TAB点击", data);
    }

    /**
     * 开屏广告的展示和点击
     */
    public static void trackOuAdNew(boolean isShow, AdsBean adBean) {
        // Splash-ad overload. The ADBean overload below sends the same keys with the form 信息流
        // instead, and both choose between the show and click event names with isShow.
        if (adBean == null) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("广告形式", "开屏");
        // The ad provider is read directly from the bean's source field.
        data.put("供应商", adBean.source);
        data.put("广告ID", adBean.getId());

        ZhugeSDK.getInstance().track(x.app(), isShow ? "广告展示" : "广告点击", data);
    }

    /**
     * 信息流广告的展示和点击
     */
    public static void trackOuAdNew(boolean isShow, ADBean adBean) {
        if (adBean == null) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("广告形式", "信息流");
        data.put("供应商", adBean.source);
        data.put("广告ID", adBean.getId());

        ZhugeSDK.getInstance().track(x.app(), isShow ? "广告展示" : "广告点击", data);
    }

    /***
     * 明星搜索点击
     */
    public static void searchSuperStar(SuperStarBean superStar) {
        HashMap<String, Object> data = new HashMap<>();
        // The user ID falls back to "0" when the user is logged out, and the star's name is added
        // only for a non-null bean.
        if (UserStorage.getInstance().isLogin()) {
            data.put("用户ID", UserStorage.getInstance().getUid());
        } else {
            data.put("用户ID", "0");
        }
        if (superStar != null) {
            data.put("明星昵称", superStar.getName());
        }
        ZhugeSDK.getInstance().track(x.app(), "明星搜索点击", data);
    }

    /**
     * 新用户登录页的成功登录
     */
    public static void userLoginFrist(String s, boolean success) {
        HashMap<String, Object> data = new HashMap<>();
        // Same code-to-method mapping as userLogin, without 来源 or a success flag; a null s throws
        // at the switch.
        switch (s) {
            case "1":
                data.put("类别", "手机");
                break;
            case "2":
                data.put("类别", "微信");
                break;
            case "3":
                data.put("类别", "QQ");
                break;
            case "4":
                data.put("类别", "微博");
                break;
            default:
                data.put("类别", "未知");
                break;
        }
        ZhugeSDK.getInstance().track(x.app(), "新用户登录页 成功登录", data);
    }

    /**
     * 新用户登录页的登录跳过数
     */
    public static void userLoginSkip() {
        ZhugeSDK.getInstance().track(x.app(), "新用户登录页 跳过人数");
    }

    /**
     * 性别、舞蹈水平、喜欢的内容用 X 连接放在第四个属性
     */

    private static HashMap<String, Object> getUserInfoLogin() {
        // Builds a fresh map from the static profile fields. The combined property joins them with
        // X in level, sex, liked-content order: level "L", sex "S" and love "C" give "LXSXC",
        // while three empty fields give "XX".
        HashMap<String, Object> data = new HashMap<>();
        data.put("舞蹈水平", level);
        data.put("性别", sex);
        data.put("喜欢的内容", love);
        data.put("三种属性", level + "X" + sex + "X" + love);
        return data;
    }

    public static void userUpdateInfo(String sax, String level, String content) {
        // The fields are stored before the map is built because getUserInfoLogin reads them. The
        // parameter named level shadows the field, hence the Track. prefix. The sax and content
        // parameters become sex and love.
        Track.level = level;
        Track.sex = sax;
        Track.love = content;
        ZhugeSDK.getInstance().track(x.app(), "新用户完成资料填写", getUserInfoLogin());
    }

    /**
     * 新用户课程推荐跳过
     */
    public static void userSkipCourse() {
        // Resends whatever userUpdateInfo last stored, or empty values if it has not run.
        ZhugeSDK.getInstance().track(x.app(), "新用户跳过课程推荐", getUserInfoLogin());
    }


    /**
     * 新用户课程推荐完成
     */
    public static void userFinishCourse() {
        ZhugeSDK.getInstance().track(x.app(), "新用户课程推荐完成", getUserInfoLogin());
    }

    /**
     * 新用户课程推荐浏览
     */
    public static void userCourseRecommend(CourseDetail bean) {
        HashMap<String, Object> mData = new HashMap<>();
        // bean must be non-null. The type chain below uses the same precedence as coursePlayItem
        // but sends it under the key 课程类型.
        mData.put("课程ID", bean.getId());

        String courseType;
        if (bean.isVipFreeState()) {
            courseType = "限免教学";
        } else if (bean.isVip()) {
            courseType = "VIP教学";
        } else if (bean.isZuoye()) {
            courseType = "训练营";
        } else if (bean.isFree()) {
            courseType = "免费教学";
        } else {
            courseType = "点播课程";
        }
        mData.put("课程类型", courseType);
        ZhugeSDK.getInstance().track(x.app(), "新用户课程推荐浏览", mData);
    }

    /**
     * 添加课程点击
     */
    public static void addLeanCourse(CourseDetail bean) {
        HashMap<String, Object> mData = new HashMap<>();
        // bean must be non-null. The type is computed as in coursePlayItem and sent as 课程类型
        // together with the channel ID.
        mData.put("课程ID", bean.getId());
        mData.put("频道ID", bean.getType_id());
        String courseType;
        if (bean.isVipFreeState()) {
            courseType = "限免教学";
        } else if (bean.isVip()) {
            courseType = "VIP教学";
        } else if (bean.isZuoye()) {
            courseType = "训练营";
        } else if (bean.isFree()) {
            courseType = "免费教学";
        } else {
            courseType = "点播课程";
        }
        mData.put("课程类型", courseType);
        ZhugeSDK.getInstance().track(x.app(), "添加课程点击", mData);
    }

    // 内容投屏
    public static void playTvVideo(CourseDetail bean) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("内容ID", bean.getId());
        mData.put("频道ID", bean.getType_id());
        mData.put("UP主ID", bean.getUid());
        // A free course reports 否. Otherwise the price tier is chosen in the order training camp,
        // 98-yuan, 9.9-yuan, with plain 是 when none match. Example: a paid course where isZuoye()
        // and isCharge980() are both true reports 398教学.
        String isVip = "是";
        if (bean.isZuoye()) {
            isVip = "398教学";
        } else if (bean.isCharge980()) {
            isVip = "98元教学";
        } else if (bean.is9_0()) {
            isVip = "9.9元教学";
        }
        mData.put("付费教学", bean.isFree() ? "否" : isVip);
        ZhugeSDK.getInstance().track(x.app(), "内容投屏", mData);
    }

    /**
     * 内容投屏
     */
    public static void playTvVideo2(CircleDetails bean) {
        HashMap<String, Object> mData = new HashMap<>();
        // Community content always reports 否 for paid teaching; only IDs vary.
        mData.put("内容ID", bean.getId());
        mData.put("频道ID", bean.getType_id());
        mData.put("UP主ID", bean.getUid());
        String isVip = "否";
        mData.put("付费教学", isVip);
        ZhugeSDK.getInstance().track(x.app(), "内容投屏", mData);
    }

    // 镜面点击
    public static void playTvVideoMirror(CourseDetail bean) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("内容ID", bean.getId());
        mData.put("频道ID", bean.getType_id());
        mData.put("UP主ID", bean.getUid());
        // Same tier logic as playTvVideo, with the fixed content type 教学 and the mirror event
        // name.
        mData.put("内容类型", "教学");
        String isVip = "是";
        if (bean.isZuoye()) {
            isVip = "398教学";
        } else if (bean.isCharge980()) {
            isVip = "98元教学";
        } else if (bean.is9_0()) {
            isVip = "9.9元教学";
        }
        mData.put("付费教学", bean.isFree() ? "否" : isVip);
        ZhugeSDK.getInstance().track(x.app(), "镜面点击", mData);
    }

    /**
     * 镜面点击
     */
    public static void playTvVideo2Mirror(CircleDetails bean) {
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("内容ID", bean.getId());
        mData.put("频道ID", bean.getType_id());
        mData.put("UP主ID", bean.getUid());
        // Community video: the content type is fixed to 视频 and paid teaching is always 否.
        mData.put("内容类型", "视频");
        String isVip = "否";
        mData.put("付费教学", isVip);
        ZhugeSDK.getInstance().track(x.app(), "镜面点击", mData);
    }

    //偶像学院详情点击
    public static void idol1(int userType) {
        HashMap<String, Object> maps = new HashMap<>();
        String userType2 = "";
        UserStorage instance = UserStorage.getInstance();
        // The user ID is taken from UserStorage without a login check. userType 1 maps to the home
        // page, 2 to the junior academy, and anything else to an empty source.
        maps.put("用户ID", instance.getUid());
        switch (userType) {
            case 1:
                userType2 = "首页";
                break;
            case 2:
                userType2 = "初等学院";
                break;
            default:
                userType2 = "";
        }
        maps.put("来源", userType2);
        ZhugeSDK.getInstance().track(x.app(), "偶像学院详情点击", maps);
    }

    //偶像学院咨询点击
    public static void idol2() {
        ZhugeSDK.getInstance().track(x.app(), "偶像学院咨询点击");
    }

    //偶像学院首页浏览完成度
    public static void idol3(int index) {
        // Only forward progress is recorded. index must exceed idolProgress, which is then raised
        // to it, and the percentage is (index+1)*20: index 1 gives 40%, 2 gives 60%, 4 gives 100%.
        // Index 0 (20%) is never sent because the field starts at 0. Once a high step is reported,
        // lower or equal steps send nothing until idolProgress is assigned again.
        if (index<=idolProgress){
            return;
        }
        idolProgress=index;
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("来源", (index + 1) * 2 * 10 + "%");
        ZhugeSDK.getInstance().track(x.app(), "偶像学院首页浏览完成度", maps);
    }

    //偶像学院立即报名点击
    public static void idol4() {
        HashMap<String, Object> maps = new HashMap<>();
        // The source reflects only whether the user is logged in.
        maps.put("来源", UserStorage.getInstance().isLogin() ? "登录" : "未登录");
        ZhugeSDK.getInstance().track(x.app(), "偶像学院立即报名点击", maps);
    }

    //偶像学院注册完成
    public static void idol5(String name, String sex, String high, String time, String phone, String place) {
        HashMap<String, Object> maps = new HashMap<>();
        // Each registration field is put exactly as passed, including null values.
        maps.put("姓名", name);
        maps.put("性别", sex);
        maps.put("身高", high);
        maps.put("生日", time);
        maps.put("电话", phone);
        maps.put("所在位置", place);
        ZhugeSDK.getInstance().track(x.app(), "偶像学院学籍注册完成", maps);
    }

    //偶像学院点击付款
    public static void idol6(boolean isWixin, boolean isSuccess) {
        HashMap<String, Object> maps = new HashMap<>();
        // isWixin false is reported as Alipay; isSuccess becomes a 是/否 string.
        maps.put("支付方式", isWixin ? "微信" : "支付宝");
        maps.put("是否完成", isSuccess ? "是" : "否");
        ZhugeSDK.getInstance().track(x.app(), "偶像学院点击付款", maps);
    }

    //偶像学院全部课程点击
    public static void idol7() {
        ZhugeSDK.getInstance().track(x.app(), "偶像学院全部课程点击");
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void demo() {
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void newMessage() {
    }
}
