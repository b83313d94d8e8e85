/*
 * Shared constants with no state or behaviour: lowercase content-type keys, Chinese labels for
 * where a view started, track-kind and search-category labels, pay-source keys, circle article
 * content kinds, ad source codes and login platform keys. All members are public static final
 * literals, so they are compile-time constants copied into the code that uses them, and changing
 * one needs those callers rebuilt. Several values repeat across groups, so equals() on a string
 * cannot tell which group it came from.
 */
package com.caldenix.aaron.api.contents;

public class TbType {
	
	//type
	public static final String first = "first";
	//type 现在默认推荐
	public static final String stickMore = "stickMore";
	//type 学校版和学校套餐
	public static final String schoolName = "课程";
	/**
	 * Same text as where_track_school and type_search_school; elegantName below likewise equals
	 * where_track_elegant, track_type_elegant and type_search_elegant.
	 */
	public static final String elegantName = "作品";
	/**
	 * school and elegant have the same values as PayAdmireSchool and PayAdmireElegant, so a pay
	 * source of "elegant" equals the elegant content type.
	 */
	public static final String school = "school";
	//type 作品
	public static final String elegant = "elegant";
	//type 学校套餐
	public static final String school_package = "school_package";
	//type h5
	public static final String html = "html";
	//type 商城
	public static final String shop = "shop";
	//type h5
	public static final String in_html = "in_html";
	/**
	 * Three distinct html-related keys exist (html, in_html, out_html), and Circle_html further
	 * down also equals html.
	 */
	public static final String out_html = "out_html";
	//type 话题
	public static final String topic = "topic";

	//type 明星
	public static final String idol = "idol";

	//type 反馈
	public static final String feedback = "feedback";
	//type 直播
	public static final String live = "live";
	//type 游戏
	public static final String game = "game";
	//type MDT
	public static final String mdt = "mdt";
	//type 跳转至登录页面
	public static final String login = "login";
	/**
	 * The where_ constants are display labels, not keys, so editing one changes the text itself
	 * that any consumer receives.
	 */
	public static final String where_splash = "闪屏广告";
	/**
	 * The only where_ value ending in an underscore; the ID_ constants below are numeric strings
	 * such as "12".
	 */
	public static final String where_home = "板块ID_";
	public static final String where_special = "专题";
	public static final String where_mdt = "MDT";
	public static final String where_topic = "话题页";
	public static final String where_topic_directly = "话题页直接看";
	public static final String where_star = "明星筛选";
	public static final String where_attention = "关注";
	public static final String where_attention_directly = "关注直接看";
	public static final String where_push = "推送PUSH";
	public static final String where_ad = "广告位";
	public static final String where_job = "";
	public static final String where_job_achi = "成绩";
	public static final String where_school = "练习室";
	public static final String where_new = "最新内容";
	public static final String where_h5 = "H5";
	/**
	 * where_msg and where_elegant_msg hold the same text, as do where_search and
	 * where_elegant_search.
	 */
	public static final String where_msg = "消息";
	public static final String where_down = "下载";
	public static final String where_last_look = "上次观看";
	public static final String where_history = "最近浏览";
	public static final String where_collect = "我的收藏";

	public static final String where_top_special = "置顶专题";

	public static final String where_search = "搜索结果页";
	public static final String where_search_history = "历史记录";
	public static final String where_search_hot = "时下热搜";
	public static final String where_search_shou = "手动输入";
	public static final String where_search_school_hot = "练习室热词";

	public static final String where_user_home = "用户主页";
	public static final String where_user_home_directly = "用户主页直接看";
	public static final String where_user_list = "用户列表";

	//来源 跳星球的主页
    public static final String where_elegant_home = "跳星球的主页";
    //来源 圈子的主页
    public static final String where_elegant_circle = "圈子的主页";
	//来源 圈子的主页-热门
	public static final String where_elegant_circle_hot = "圈子热门";
	//来源 圈子的主页-最新
	public static final String where_elegant_circle_new = "圈子最新";
	//来源 关注的主页
	public static final String where_elegant_attention = "关注的主页";
	//来源 消息
	public static final String where_elegant_msg = "消息";
	//来源 个人主页
	public static final String where_elegant_stars = "个人主页";
	//来源 搜索结果页
	public static final String where_elegant_search = "搜索结果页";
	//来源 来自Banner
	public static final String where_elegant_banner = "Banner";
	//来源 跳星球_相关作品
	public static final String where_elegant_rec = "跳星球_相关作品";
	//来源 来自其他App
	public static final String where_elegant_out = "其他App";
	//来源 其他
	public static final String where_elegant_no = "其他";


	//ID_首页
	public static final String ID_Home = "12";
	//ID_直播
	public static final String ID_Live = "128";
	//ID_MDT
	public static final String ID_MDT = "110";
	//ID_作业
	public static final String ID_ZUOYE = "131";
	//ID_精华
	public static final String ID_Elites = "134";

	//来源 练习室_相关作品
	public static final String where_school_rec = "练习室_相关作品";

	/**
     * 要去页面 课堂版 录屏页
     */
    public final static String where_track_school = "课程";
    /**
     * 要去页面 跳星球 录屏页
     */
    public final static String where_track_elegant = "作品";

	//关注 关注粉
	public static final int User_Fans = 1;
	//关注 关注他
	public static final int User_Follow = 2;
	//关注 购买过他的课程
	public static final int User_PayCourse = 3;


	/**
	 * track_type_ labels name content kinds; track_type_elegant equals elegantName, and
	 * track_type_mdt equals where_mdt.
	 */
	public static final String track_type_school = "教学";
	public static final String track_type_elegant = "作品";
	public static final String track_type_live = "直播";
	public static final String track_type_shotvideo = "短视频";
	public static final String track_type_mdt = "MDT";
	public static final String track_type_topic = "话题";
	public static final String track_type_school_set = "套餐";
	public static final String track_type_game = "游戏";
	//H5
	public static final String track_type_h5 = "H5";
	//user
	public static final String user = "user";


	public static final String ads_slide = "ads_slide";

	/**
	 * Duplicates the value of where_elegant_rec, and where_school_recommend duplicates
	 * where_school_rec, so either name yields equal strings.
	 */
	public static final String where_elegant_recommend = "跳星球_相关作品";
	public static final String where_school_recommend = "练习室_相关作品";
	/**
	 * Ad source codes are the strings "1" to "4", not ints, so a numeric source must be turned
	 * into a string before it is compared with equals().
	 */
	public static final String ADS_source_tiao = "1";
	public static final String ADS_source_luomi = "2";
	public static final String ADS_source_adhub = "3";
	public static final String ADS_source_adview = "4";
	/**
     * tap跳转来源前缀
     */
    public static final String pushType = "TB:push";
	/**
	 * 搜索类型
	 */
	public static final String type_search_school = "课程";
	/**
	 * Partly overlaps other groups: 课程 and 作品 recur above, and 话题 equals track_type_topic.
	 */
	public static final String type_search_elegant = "作品";
	public static final String type_search_star = "明星";
	public static final String type_search_topic = "话题";
	public static final String type_search_user = "用户";

	/**
	 * Pay source keys mix letter case (paycourse, PayTiaobi, payIdol, payVip), and String.equals
	 * is case-sensitive, so each must be matched exactly as written.
	 */
	public static final String Payschool = "paycourse";
	//跳币
	public static final String PayTiaobi = "PayTiaobi";
	//爱偶明星最热和爱偶榜支付
	public static final String PayIdol = "payIdol";
	//vip购买  支付页面来源
	public static final String PayVip = "payVip";
	public static final String PayAdmireElegant = "elegant";
	public static final String PayAdmireSchool = "school";

	//圈子文章Html
	public static final String Circle_html = "html";
	//圈子文章embedded_url
	public static final String Circle_embedded_url = "embedded_url";
	//圈子文章image
	public static final String Circle_image = "image";
	//圈子文章url
	public static final String Circle_url = "url";
	//圈子文章video
	public static final String Circle_video = "video";

	//圈子外链
	public static final String Banner_Link = "link";
	/**
	 * Same string as Banner_Link.
	 */
	public static final String link = "link";

	//平台
	public static final String Platform_weixin = "weixin";
	public static final String Platform_qq = "qq";
	public static final String Platform_phone = "phone";
	public static final String Platform_weibo = "weibo";
}
