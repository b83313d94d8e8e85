/*
 * Holds the client version, platform tag, distribution channel and API debug switch, plus the web
 * page URLs and relative API endpoint paths that other code sends requests to. getChannel reads
 * the channel lazily from the application's manifest meta-data and caches it, unless setChannel
 * has supplied a non-empty value first. APIDebug starts from the build's debug flag. In debug
 * builds, init restores the persisted switch and should run before any URLs are built. setAPIDebug
 * keeps the static field, the stored preference and ProtocolNet in step, and getVipUrl and
 * getMdtrule read that field on every call to pick a test or production page.
 */
package com.caldenix.aaron.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.base.AppConfigBase;
import com.caldenix.net.ProtocolNet;

public class Protocol {
    /**
     * Mutable, and read when each map is built: RequestHelper copies it into the "version" field
     * of every parameter map.
     */
    public static String version = "7.4.7";
    /**
     * Only a starting value: in release builds init leaves it untouched, so it changes there only
     * through setAPIDebug.
     */
    public static boolean APIDebug = AppConfigBase.debug;
    /**
     * Sent as the "platform" field by every RequestHelper map.
     */
    public static final String platform = "android";
    //通道
    private static String channel;
    /**
     * Because getChannel reads the manifest only while the cache is empty, a non-empty value set
     * here overrides the meta-data; setting null or "" makes the next getChannel reload it.
     */
    public static void setChannel(String channel) {
        Protocol.channel = channel;
    }
    /**
     * Looks up the manifest once and caches the result. If the meta-data key is missing,
     * getString's default gives "www"; if the package lookup throws, the catch also gives "www".
     * Either way the cache is non-empty afterwards and the lookup never repeats.
     */
    public static String getChannel(Context context) {
        //通道名
        if (TextUtils.isEmpty(channel)) {
            try {
                // GET_META_DATA is required, or the returned ApplicationInfo carries no metaData
                // bundle to read the key from.
                channel = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("ZHUGE_CHANNEL", "www");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                channel = "www";
            }
        }

        return channel;
    }

    /**
     * In debug builds, copies the persisted switch into the field and the network layer, so a
     * choice made by setAPIDebug survives a restart. In release builds it does nothing.
     */
    public static void init(Context context){
        if (AppConfigBase.debug) {
            APIDebug = PrefCache.getAPIDebug(context);
            ProtocolNet.INSTANCE.setAPIDebug(APIDebug);
        }
    }

    /**
     * These page URLs are fixed and ignore APIDebug, unlike getVipUrl and getMdtrule below.
     */
    public static final String share = "http://m.appsite.example/v6/";
    public static final String cantact = "http://m.appsite.example/v6/contact";
    public static final String crown = "http://m.appsite.example/#/user/crown";//皇冠规则说明页面
    public static final String income = "http://m.appsite.example/school/income";
    public static final String code = "http://m.appsite.example/v6/vip/code/convert";
    public static final String service_url = "http://m.appsite.example/v6/user/agreement";//服务协议
    public static final String loginPrivate = "http://m.appsite.example/v6/user/privacy";//隐私政策

    /**
     设置开关
     */
    public static void setAPIDebug(Context context, boolean APIDebug) {
        // All three writes are needed. The field drives getVipUrl and getMdtrule now, the
        // preference is what init reads on the next start, and ProtocolNet receives the same
        // value. Dropping one would let them disagree.
        Protocol.APIDebug = APIDebug;
        PrefCache.setAPIDebug(context, APIDebug);
        ProtocolNet.INSTANCE.setAPIDebug(APIDebug);
    }

    /**
     * Bare host with no path, unlike the page constants above.
     */
    public static final String url_two = "http://m.appsite.example";
    /**
     * Re-evaluated on each call, so toggling setAPIDebug switches the page at once: true selects
     * the test-host page, false the production one.
     */
    public static String getVipUrl() {
        return APIDebug ? "http://test.appsite.example/m/v6/#/vip/index" : "http://m.appsite.example/v6/vip/index";
    }

    /**
     * Same selection rule as getVipUrl, applied to the rule page.
     */
    public static String getMdtrule() {
        return APIDebug ? "http://test.appsite.example/m/#/mdt/rule" : "http://m.appsite.example/v6/mdt/rule";//作者初选规则
    }

    /**
     * The same two VIP pages getVipUrl chooses between, exposed as constants for callers that pick
     * one themselves.
     */
    public static final String pay_vip = "http://m.appsite.example/v6/vip/index";
    public static final String pay_vip_test = "http://test.appsite.example/m/v6/#/vip/index";
    /**
     * From here on most values are relative endpoint paths of the form "segment/action" with no
     * leading slash. That matches TaskApi's "/{path}" template, whose encoded path parameter keeps
     * the inner slashes unescaped.
     */
    public static final String elegant_tag_description = "elegant/tag_description";
    /**
     * An absolute page URL with a trailing slash, mixed in among the relative paths; it must not
     * be passed where a relative endpoint is expected.
     */
    public static final String school_package = "http://m.appsite.example/v6/school/package/";
    public static final String school_package_details = "v6/school/package_details";
    public static final String site_sweep = "site/qrcode_action";
    /**
     * Some paths carry a "v5/" or "v6/" prefix inside the string itself, so callers add nothing to
     * select an API version.
     */
    public static final String elegant_list = "v5/index/get_elegant_clever_2";
    public static final String elegant_details = "elegant/details";
    public static final String elegant_send_comment = "elegant/send_comment";//发表评论
    public static final String elegant_get_comment_insert_like = "elegant/get_comment_insert_like";
    public static final String elegant_like_update = "elegant/like_update"; //点赞
    public static final String comment_like_update = "comment/like_update"; //点赞项目评论
    public static final String school_get_comment_insert_like = "school/get_comment_insert_like";//项目评论
    public static final String school_like_update = "school/like_update";//点赞
    public static final String school_details = "v6/school/details";
    public static final String school_collection_update = "school/collection_update";
    public static final String school_send_comment = "school/send_comment";
    public static final String search_index = "search/index";
    public static final String search_school = "search/school";
    public static final String search_elegant = "search/elegant";
    public static final String search_user = "search/user";
    public static final String search_get_star = "search/get_star";
    public static final String search_get_suggest = "search/get_suggest";
    public static final String featureUpdate = "feature/update";//用户查看特色队列
    public static final String search_special = "search/special";
    public static final String search_hot = "search/hot";

    /**
     * The mdt endpoints here sit next to getMdtrule's rule page but are plain relative paths on
     * the API host.
     */
    public static final String mdt_get_banner = "mdt/get_banner";//选手轮播图获取
    public static final String recharge_get_order = "recharge/get_order";
    /**
     * A separate order endpoint from recharge/get_order above; each order type has its own path.
     */
    public static final String get_vip_order="vip/get_order";
    public static final String mdt_get_shortlisted = "mdt/get_shortlisted";//初选入围选手+并获取课程
    public static final String qrcode_sweep = "qrcode/sweep";//扫码
    /**
     * Returns an upload token; per its comment, it is used for file upload to the storage service.
     */
    public static final String file_get_upload_token = "file/get_upload_token";//七牛
    public static final String live_get_result = "live/get_result";
    public static final String buy_school_package_tiaobi = "buy_school_package/tiaobi";
    public static final String site_host_white = "site/host_white";
    public static final String donate_create_order = "donate/create_order";
    public static final String buy_school_package_get_order = "buy_school_package/get_order";
    public static final String v5_index_put_interests_channel = "v5/index/put_interests_channel";
    /**
     * Fetches the token used by the messaging service.
     */
    public static final String user_get_rctoken = "user/get_rctoken";//获取融云token
    public static final String user_save_cover = "user/save_cover";
    public static final String user_get_binding = "user/get_binding";//获取关联帐号
    /**
     * Although the constant is named for deletion, the path it sends is user/release_binding.
     */
    public static final String user_binding_delete = "user/release_binding";//删除切换帐号关联
    /**
     * The forced variant: its comment says it removes the old association and binds a new account
     * in one call.
     */
    public static final String user_force_change_binding = "user/force_change_binding";//强制删除帐号并关联新帐号
    public static final String user_login_history = "user/get_login_history";//获取最近登录历史记录
    public static final String school_personalization = "school/personalization";
    public static final String school_download_complete = "school/download_complete";//下载完成
    public static final String user_get_recommended_follow = "user/get_recommended_follow";//推荐关注
    public static final String elegant_tag_hot = "elegant/tag_hot";//搜索热门标签
    public static final String elegant_tag_search = "elegant/tag_search";//标签搜索
    public static final String elegant_insert_topic = "elegant/insert_topic";//确定并加入话题
    public static final String elegant_tag_details = "elegant/tag_details";
    public static final String school_pay_school = "school/pay_school";//是否支付课程
    public static final String user_pay_school = "user/pay_school";//确定支付链接
    public static final String user_my_coupon = "user/my_coupon";//我的优惠券
    public static final String school_school_pay_user = "school/school_pay_user";//支付详情
    public static final String elegant_group_result = "elegant/group_result";
    public static final String school_train_data_update = "school/train_data_update";//切换当前训练
    public static final String app_version_check = "app/version_check";//获取版本信息
    public static final String app_get_feedback = "app/get_feedback";//获取意见反馈对象
    public static final String app_get_image_verification_url = "app/get_image_verification_url";
    public static final String coupon_window = "coupon/give_window"; //优惠券
    public static final String user_binding_account = "user/binding_account";
    /**
     * The forced counterpart of user_change_phone below; the two are distinct server paths.
     */
    public static final String user_force_change_phone = "user/force_change_phone";//强制变更手机号
    public static final String user_change_phone = "user/change_phone";//变更手机号
    public static final String wallet_withdrawal_order = "wallet/withdrawal_order";//生成提现订单
    public static final String wallet_tiaobi_trading = "wallet/tiaobi_trading";//获取余额与调币记录
    public static final String ads_screen_storage = "ads/screen_storage";//加载页广告信息
    public static final String buy_school_get_order = "buy_school/get_order";//新课程报名
    public static final String user_home = "user/home";//个人主页
    /**
     * A different path from user_get_dynamic6 further down; the two are not interchangeable.
     */
    public static final String user_dynamic = "user/dynamic";//二级动态
    public static final String user_follow_update = "user/follow_update";
    public static final String user_topic_delete = "user/topic_delete";
    public static final String user_update_info = "user/update_info";
    public static final String live_details = "live/details";
    public static final String live_reservation = "live/reservation";
    public static final String donate_ranking = "donate/ranking";
    public static final String search_star = "search/star";
    public static final String search_tag = "search/tag";
    public static final String message_get_result = "message/get_result";
    public static final String search_star_school = "search/star_school";
    public static final String app_send_feedback = "app/send_feedback";
    public static final String wallet_trading_record = "wallet/trading_record";
    public static final String wallet_get_tiaobi_ticket = "wallet/get_tiaobi_ticket";
    public static final String wallet_get_balance = "wallet/get_balance";
    /**
     * Third-party login; user_login_info_pull below fetches the third-party login info.
     */
    public static final String user_open_login = "user/open_login";//三方登录接口
    public static final String user_school_result_6 = "user/school_result_6";//刷新播放进度
    public static final String elegant_collection_update = "elegant/collection_update";//作品收藏
    public static final String v5_competitions_details = "v5/competitions/details";//赛事信息
    /**
     * Account deletion endpoint, per its comment.
     */
    public static final String user_delete_me = "user/delete_me";//注销账号
    public static final String user_get_follow = "user/get_follow";
    public static final String user_get_fans = "user/get_fans";
    public static final String user_collection_list = "user/collection_list";//我的作品收藏列表
    public static final String v5_competitions_more = "v5/competitions/more";//赛事入口
    public static final String user_topic_result_6 = "user/topic_result_6";//刷新浏览量
    public static final String user_login_info_pull = "user/login_info_pull";//三方登录信息获取
    /**
     * Only the string value is sent, so the path text must stay exactly as written whatever the
     * constant is renamed to.
     */
    public static final String check_phone_exits = "user/check_phone_exits";//验证手机号是否存在
    public static final String user_account_login = "user/account_login";//登录验证
    public static final String user_send_login_sms_code = "user/send_login_sms_code";//获取验证码

    public static final String v6_elegant_findings = "v6/elegant/findings";
    /**
     * The path ends in charge_details2, so callers reach that endpoint even though the constant
     * name has no suffix.
     */
    public static final String v6_school_charge_details = "v6/school/charge_details2";
    public static final String user_get_assign_user = "user/get_assign_user";
    public static final String school_charge_details_comment = "v6/school/charge_details_comment";//课程评论

    /**
     * Lives under v5 although the name and the path end with 6.
     */
    public static final String index_get_interests_options6 = "v5/index/get_interests_options_6";
    public static final String user_get_dynamic6 = "user/dynamic6";
    public static final String v6_school_special_details = "v6/school/special_details";//兴趣详情
    public static final String v6_elegant_special_details = "v6/elegant/special_details";//天赋详情
    /**
     * Differs from Protocol's distribution channel: this is a server path under v6/school.
     */
    public static final String v6_school_get_channel = "v6/school/get_channel";
    public static final String v6_school_top = "v6/school/top";//榜单
    public static final String v6_school_hot_new_details = "v6/school/hot_new_details";//热门课程,最新课程值
    public static final String user_like_content = "user/like_content";//收藏内容(课程视频,天赋视频,动态等)
    public static final String v6_elegant_week_hot = "v6/elegant/week_hot";//天赋视频热门内容和动态
    /**
     * Last of the endpoint paths; the coupon pop-up endpoint is coupon_window, further up.
     */
    public static final String v6_school_new_people_coupon = "v6/school/new_people_coupon";//新人优惠券
}
