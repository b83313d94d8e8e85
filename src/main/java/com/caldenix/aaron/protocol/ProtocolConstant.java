/*
 * Holds the fixed strings that requests are built from. These are the platform tag, the page
 * parameter name, web addresses for activity pages, the interface hosts, the WeChat OAuth and
 * user-info endpoints, and the & that joins query parameters.
 */
package com.caldenix.aaron.protocol;

public class ProtocolConstant {

	public static final String platform = "android";
	public static final String page = "page";

	public static final String Arena_URL = "http://m.webapp.example/activity/arena/?";
	public static final String WOD_URL = "http://m.webapp.example/activity/wod"; //WOD
	public static final String TV_URL = "http://m.webapp.example/activity/xmtv";
	public static final String Black_chiise = "http://m.webapp.example/?c=activity&m=black_chiise";
	public static final String asia_camp = "http://m.webapp.example/?c=activity&m=asia_camp"; //亚洲训练营
	
	public static final String test_url="http://203.0.113.10/interface/?";
	/**
	 * BaseProtocol.getBaseUrl uses this host when app.api.url is not set; the trailing ? lets
	 * parameters follow at once.
	 */
	public static final String base_url = "https://interface.webapp.example/?"; //线上
	
	//微信登录 与刷新token
	public static final String wx_token_url = "https://api.weixin.qq.com/sns/oauth2/access_token?";
	
	public static final String wx_refresh_token="https://api.weixin.qq.com/sns/oauth2/refresh_token?";
	
	public static final String wx_userinfo = "https://api.weixin.qq.com/sns/userinfo?";
	
	public static final String separator = "&";

}
