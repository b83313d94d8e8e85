/*
 * Sends analytics events from the app to two trackers, the Umeng MobclickAgent and ZhugeSDK, and
 * keeps the event names and parameter keys as string constants. Callers pick a constant and pass
 * it to one of the static onEvent overloads. Where needed, the overload builds a parameter map and
 * forwards the event to one or both trackers; some overloads reach only one of them. Durations are
 * turned into fixed bucket labels by the classfiy methods before being sent, so the trackers
 * receive a small set of string values instead of raw numbers. No state is kept between calls
 * besides the constants.
 */
package com.caldenix.aaron.tools;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every member is static, so the class is used without an instance; videoId is used both as an
 * event-parameter name and as a key inside the maps built by several overloads below.
 */
public class ToolsEventTrack {

    //视频详情 -- 分享按钮点击
    public final static String elegant_dateil_share = "作品详情_分享按钮点击";

    //广场 -- 舞种点击
    public final static String elegant_dance_click = "跳星球_广场_舞种点击";
    //广场 -- banner点击
    public final static String banner_hits = "跳星球_广场_banner点击";
    //广场 -- 关注页作品点击
    public final static String elegant_video_attention_hits = "跳星球_关注作品点击";
    //广场 -- 头条作品点击
    public final static String elegant_hot_today_top = "跳星球_广场_头条作品点击";

    //跳吧推荐信息 -- 作品点击
    public final static String tiao_works_hit = "跳星球_广场_X舞种X作品点击";
    //作品详情播放量
    public final static String elegant_video_hits = "跳星球_作品详情点击";

    /**
     * Like the other constants, this is only the text handed to the trackers, so changing any of
     * these strings changes the event name the trackers record.
     */
    public final static String video_singe = "单节视频播放量";

    //拍摄按钮
    public final static String elegant_record_button = "拍摄_拍摄点击";
    public final static String pin_video_button = "发现_全民大赛_立即参赛按钮点击";
    public final static String all_magagame_share = "发现_全民大赛_大赛分享按钮点击";
    public final static String ad_banner_share = "跳星球_banner_分享";


    public final static String course_dateil_share = "课程详情_分享按钮点击";
    //  发现
    public final static String found_tags_click = "发现";


    //加入黑名单点击
    public final static String chat_add_to_blacklist = "私信_加入黑名单点击";

    //支持按钮点击
    public final static String support_button = "投票_投票按钮点击";
    //搜索按钮点击
    public final static String search_button_hit = "搜索_搜索点击";
    //搜索内容
    public final static String search_key = "搜索_搜索内容";

    // 我的_历史播放点击量
    public final static String me_history = "我的_历史播放";
    // 我的_下载课程点击量
    public final static String me_download_hits = "我的_下载课程";
    //我的_下载课程_课程播放量
    public final static String me_down_video_hits = "我的_下载课程_课程播放量";
    //我的_缓存音乐点击
    public final static String me_download_music_hits = "我的_缓存音乐点击";

    // 我的_下载课程_播放器上停留时长
    public final static String me_download_video_time = "我的_下载课程_播放器上停留时长";

    //我的_草稿箱菜单点击
    public final static String drafts_menu_click = "我的_草稿箱菜单点击";

    //点击音乐悬浮按钮
    public final static String music_floating_button = "点击音乐悬浮按钮";

    // 音乐_音乐试听
    public final static String music_play = "音乐_音乐试听";
    // 音乐_音乐缓存
    public final static String music_download = "音乐_音乐缓存";

    //投屏的点击量
    public final static String scan_for_screen = "投屏的点击量";

    // 错误:cpu0 不支持播放器
    public final static String errorCPU0 = "错误:cpu0不支持播放器";
    // 错误:cpu1 不支持播放器
    public final static String errorCPU1 = "错误:cpu1不支持播放器";
    // 错误:cpu2 不支持播放器
    public final static String errorCPU2 = "错误:cpu2不支持播放器";
    // 文件大小错误小于10kb
    public final static String errorDownFile = "文件大小错误小于10kb";
    // 无写的权限
    public final static String errorDownWrite = "无写的权限";

    //视频慢放
    public final static String video_slow_down = "播放器_慢放点击";
    //视频镜面
    public final static String video_reversal = "播放器_镜面点击";
    //视频慢放速度
    public final static String video_slow_down_speed = "慢放速度";
    //平台
    public final static String platform = "平台";
    //视频id
    public final static String videoId = "视频id";

    // 在线播放时长
    public final static String elegant_online_play_time2;
    /**
     * Declared final without a value; both play-time names are assigned exactly once in the static
     * block below, which Java requires before the class finishes initialising.
     */
    public final static String school_online_play_time2;

    // 消息_消息点击
    public final static String message_button_hit = "消息_消息点击";
    // 系统通知
    public final static String message_system_inform = "系统通知";
    // 评论
    public final static String message_comment = "评论";
    // 投票
    public final static String message_like = "投票";
    // 粉丝
    public final static String message_fans = "粉丝";
    //私信
    public final static String message_privater_letter = "私信";

    // 微信
    public final static String WeChat = "微信";
    // 微信朋友圈
    public final static String WeChatTimeLine = "微信朋友圈";
    // QQ空间
    public final static String Qzone = "QQ空间";
    // QQ
    public final static String QQ = "QQ";
    // 微博
    public final static String Weibo = "微博";

    // 练习室_明星点击
    public final static String star_hit = "练习室_成品舞_明星点击";
    //练习室课程详情点击量
    public final static String school_course_dateil = "练习室_课程详情点击";

    // 练习室收藏点击
    public final static String school_dateil_like = "练习室_收藏点击";
    // 练习室_课程详情_下载课程
    public final static String school_down = "练习室_课程详情_下载点击";
    public static final String user_auth_card = "个人主页_名片点击";

   public static final String school_complete_banner = "练习室_成品舞_banner点击";
    public static final String school_complete_hot ="练习室_成品舞_热门课程点击";
    public static final String school_basic_skill_hit = "练习室_基本功_X舞种X课程点击";
    public static final String school_new_course = "练习室_成品舞_最新课程点击";
    public static final String school_dance_hit = "练习室_基本功_舞种点击";
    //跳星球收藏点击
    public static final String elegant_dateil_like = "跳星球_收藏点击";

    public static final String user_card_privater_letter = "访客页_私信点击";

    /**
     * Runs once when the class is loaded, before any onEvent overload can read the two play-time
     * names.
     */
    static
    {
        elegant_online_play_time2 = "跳星球_作品在线播放时长N";
        school_online_play_time2 = "练习室_课程在线播放时长M";
    }

    /**
     * Error reports go only to MobclickAgent; ZhugeSDK receives none of them.
     */
    public static void onError(Context context, String pageName)
    {
        MobclickAgent.reportError(context, pageName);
    }

    /**
     * Same single-tracker path, passing the exception object instead of a text.
     */
    public static void onError(Context context, Throwable eventName)
    {
        MobclickAgent.reportError(context, eventName);
    }

    /**
     * Plain event with no parameters, sent to both trackers in turn.
     */
    public static void onEvent(Context context, String eventName)
    {
        MobclickAgent.onEvent(context, eventName);
        ZhugeSDK.getInstance().track(context, eventName);
    }

    /**
     * Zhuge-only path for callers that already built a parameter map.
     */
    public static void onEventZhuge(Context context, String eventName,HashMap<String, Object> hashMap)
    {
        ZhugeSDK.getInstance().track(context, eventName,hashMap);
    }
    /**
     * Umeng-only counterpart; the MobclickAgent call used here takes string values, hence
     * Map<String,String>.
     */
    public static void onEventMob(Context context, String eventName,Map<String,String> hashMap)
    {
        MobclickAgent.onEvent(context, eventName,hashMap);
    }
    /**
     * Umeng receives value1 as a plain label, while Zhuge gets a one-entry map whose key is the
     * event name itself, e.g. support_button with id "42" becomes {support_button: "42"}.
     */
    public static void onEvent(Context context, String eventName, String value1)
    {
        MobclickAgent.onEvent(context, eventName, value1);
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(eventName, value1);
        ZhugeSDK.getInstance().track(context, eventName, hashMap);
    }


    /**
     * Coarse buckets used for school play time: each label names a half-open range [low, high), so
     * 75 gives "60-180" and 1200 or more gives "1200---". A negative value matches no range and
     * also falls through to "1200---".
     */
    public static String classfiy(long time)
    {
        if (time >= 0 && time < 5)
            return "0-5";
        if (time >= 5 && time < 60)
            return "5-60";
        if (time >= 60 && time < 180)
            return "60-180";
        if (time >= 180 && time < 600)
            return "180-600";
        if (time >= 600 && time < 1200)
            return "600-1200";
        return "1200---";
    }
    /**
     * Finer buckets for the other play time: 0-5 and 5-10, then steps of 10 up to 60, steps of 30
     * up to 240, then 240-300, 300-600 and "600---"; 75 gives "60-90", 600 gives "600---", and a
     * negative value also ends at "600---".
     */
    public static String classfiy2(long time)
    {
        if (time >= 0 && time < 5)
            return "0-5";
        if (time >= 5 && time < 10)
            return "5-10";
        if (time >= 10 && time < 20)
            return "10-20";
        if (time >= 20 && time < 30)
            return "20-30";
        if (time >= 30 && time < 40)
            return "30-40";
        if (time >= 40 && time < 50)
            return "40-50";
        if (time >= 50 && time < 60)
            return "50-60";
        if (time >= 60 && time < 90)
            return "60-90";
        if (time >= 90 && time < 120)
            return "90-120";
        if (time >= 120 && time < 150)
            return "120-150";
        if (time >= 150 && time < 180)
            return "150-180";
        if (time >= 180 && time < 210)
            return "180-210";
        if (time >= 210 && time < 240)
            return "210-240";
        if (time >= 240 && time < 300)
            return "240-300";
        if (time >= 300 && time < 600)
            return "300-600";

        return "600---";
    }

    /**
     * Two buckets only, split at 30: 29 gives "0-30", while 30 and above, and any negative value,
     * give "30---".
     */
    public static String classfiy3(long time)
    {
        if (time >= 0 && time < 30)
            return "0-30";
        return "30---";
    }

    /**
     * isSchool picks both the event name and the bucket function: duration 75 with isSchool true
     * sends school_online_play_time2 with "60-180", with false sends elegant_online_play_time2
     * with "60-90".
     */
    public static void onEvent(Context context, boolean isSchool, long duration, String videoId)
    {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(ToolsEventTrack.videoId, videoId);
        hashMap.put("播放时长",
                isSchool ? classfiy(duration) : classfiy2(duration));
        ZhugeSDK.getInstance().track(context,
                isSchool ? school_online_play_time2 : elegant_online_play_time2, hashMap);
        // The MobclickAgent call takes a String-valued map, so the same two entries are rebuilt
        // here instead of reusing the Object map.
        HashMap<String,String> map2 = new HashMap<>();
        map2.put(ToolsEventTrack.videoId, videoId);
        map2.put("播放时长",
                isSchool ? classfiy(duration) : classfiy2(duration));
        MobclickAgent.onEvent(context,
                isSchool ? school_online_play_time2 : elegant_online_play_time2, map2);
    }

    /**
     * Time spent in the downloaded-course player, bucketed by classfiy3 and sent under
     * me_download_video_time to both trackers.
     */
    public static void onEventCourseTime(Context context,long duration){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("停留时长",classfiy3(duration));
        //下载课程 播放器上的停留时长上报
        ZhugeSDK.getInstance().track(context,me_download_video_time,hashMap);
        HashMap<String,String> hashMap2 = new HashMap<>();
        hashMap2.put("停留时长",classfiy3(duration));
        MobclickAgent.onEvent(context,me_download_video_time,hashMap2);
    }

    /**
     * Unlike the three-argument onEvent, value1 is stored under the videoId key, and both trackers
     * get the same single entry.
     */
    public static void onEvent2(Context context, String eventName, String value1)
    {

        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(videoId, value1);
        ZhugeSDK.getInstance().track(context, eventName, hashMap);
        HashMap<String,String> map2 = new HashMap<>();
        map2.put(videoId, value1);
        MobclickAgent.onEvent(context, eventName,map2);
    }

    /**
     * value1 goes under the key "舞种" and value2 under videoId, and the same pair is sent to both
     * trackers.
     */
    public static void onEvent(
            Context context,
            String eventName,
            String value1,
            String value2)
    {

        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("舞种", value1);
        hashMap.put(videoId, value2);
        ZhugeSDK.getInstance()
                .track(context, eventName, hashMap);

        HashMap<String,String> map2 = new HashMap<>();
        map2.put("舞种", value1);
        map2.put(videoId, value2);
        MobclickAgent.onEvent(context, eventName,map2);
    }


    /**
     * The caller's raw HashMap goes straight to ZhugeSDK; nothing is sent to MobclickAgent.
     */
    public static void onEvent(Context context, String eventName, HashMap eventObject)
    {
        ZhugeSDK.getInstance().track(context, eventName, eventObject);
    }

    /**
     * JSONObject form of the same Zhuge-only call.
     */
    public static void onEvent(Context context, String eventName, JSONObject eventObject)
    {
        ZhugeSDK.getInstance().track(context, eventName, eventObject);
    }

}
