/*
 * Request address pieces for the app's network calls, kept as string constants with no behaviour.
 * URL_BASE joins AppConfig.currenturl, which ends in "?", with the platform and a fixed
 * version=1.0.0 parameter. The fragments that start with "&" are appended after it in any order;
 * for example URL_BASE + URL_USER_CHANNEL + URL_USER_SHOW_LIST + URL_PAGE + "2" ends in
 * "?platform=android&version=1.0.0&c=user&m=user_elegant&page=2". Constants built from
 * URL_SEPERATOR are path segments instead. URL_TEACH, URL_GROUP, URL_USER, URL_UPDATE_HITS and the
 * share addresses are complete addresses that do not use URL_BASE, and URL_COURSE_COMMENT_LIST
 * carries neither prefix.
 */
package com.caldenix.aaron.configuration;

/**
 * 联网接口配置
 */
public class NetworkConfiguration {
	/**
	 * 斜杠字符串
	 */
	public final static String URL_SEPERATOR = "/";
	/**
	 * 参数分开符
	 */
	public final static String PARAM_SEPERATOR = "&";
	/**
	 * 基础连接地址
	 */
	public final static String URL_BASE = AppConfig.currenturl + "platform=android&version=1.0.0";

	/**
	 * apptoken
	 */
	public final static String URL_APPTOKEN = "&apptoken=";
	
	/**
	 * openid
	 */
	public final static String URL_OPENID = "&openid=";

	/**
	 * uid
	 */
	public final static String URL_USER_ID = "&uid=";
	/**
	 * 页码参数
	 */
	public final static String URL_PAGE = "&page=";

	/**
	 * 发现页频道
	 */
	public final static String URL_DISCOVERY_CHANNEL = "&c=elegant";
	/**
	 * Paired with URL_DISCOVERY_CHANNEL above: both are appended to URL_BASE to build the
	 * discovery list request, and like every "&" fragment it needs the base's "?" somewhere in
	 * front of it.
	 */
	public final static String URL_DISCOVERY_LIST = "&m=elist";
	
	/**
	 * 用户页频道
	 */
	public final static String URL_USER_CHANNEL = "&c=user";
	/**
	 * 用户前贴（个人主页）
	 */
	public final static String URL_USER_SHOW_LIST = "&m=user_elegant";
	/**
	 * 用户所上传功课
	 */
	public final static String URL_USER_UPLOADED_LIST = "&m=my_upload";
	/**
	 * 用户收藏功课
	 */
	public final static String URL_USER_FAVORITE_LIST =  "&m=user_like";
	/**
	 * 用户教学课程(我的课程)
	 */
	public final static String URL_USER_TEACH_LIST = "&m=user_school";
	/**
	 * 用户消息
	 */
	public final static String URL_USER_MESSAGE_LIST = "&m=get_information";
	
	/**
	 * 用户反馈
	 */
	public final static String URL_USER_FEEDBACK_LIST = "&m=get_contact";
	/**
	 * 用户发送反馈
	 */
	public final static String URL_USER_SEND_FEEDBACK = "&m=send_contact";
	/**
	 * 版本信息 /version
	 */
	public final static String URL_VERSION = URL_SEPERATOR + "version";
	/**
	 * 登录 /login
	 */
	public final static String URL_LOGIN = URL_SEPERATOR + "login";
	/**
	 * 教学课程(注教学)
	 */
	public final static String URL_TEACH = "http://api.dance-service.example/app/teach";
	/**
	 * 群组信息(群组主页)
	 */
	public final static String URL_GROUP = "http://api.dance-service.example/app/group";
	/**
	 * 用户信息
	 */
	public final static String URL_USER = "http://api.dance-service.example/app/user";
	/**
	 * 教学课程列表 /teach_list
	 */
	public final static String URL_TEACH_LIST = URL_SEPERATOR
			+ "teach_list";
	/**
	 * 教学课程详情 /teach_show
	 */
	public final static String URL_TEACH_SHOW =  URL_SEPERATOR
			+ "teach_show";
	/**
	 * 功课详情 /dance
	 */
	public final static String URL_TEACH_DANCE = URL_SEPERATOR + "dance";
	
	
	/**
	 * 跟踪列表接口,所有可跟踪列表有跟踪接口,都可以使用此接口获取 /relevant
	 */
	public final static String URL_RELATIVE_TEACH_LIST = URL_SEPERATOR
			+ "relevant";
	
	/**
	 * 课程评论接口,用于获取指定课程的评论 get_comment
	 */
	public final static String URL_COURSE_COMMENT_LIST = "get_comment";

	/**
	 * 更新教学课程浏览量
	 */
	public final static String URL_UPDATE_HITS = "http://api.dance-service.example/index.php?/app/teach/update_hits";
	
	/**
	 * 分享
	 */
	public final static String URL_SHARE = "http://mobile.dance-service.example/teach/show";
	
	/**
	 * 前贴分享
	 */
	public final static String URL_SHARE_DANCE_START = "http://mobile.dance-service.example/elegant/show";
}
