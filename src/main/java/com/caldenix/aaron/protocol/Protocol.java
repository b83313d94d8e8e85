/*
 * Builds the request addresses and bodies the app sends to its server. Each method fills a fresh
 * HashMap with fixed c and m values plus its own arguments, then hands it with baseUrl to the
 * inherited getUrlWithParms and returns the finished URL string. Methods that send a POST instead
 * return a two-entry map: the KEY_POST_URL entry holds the URL carrying only c and m, and the
 * KEY_POST_PARAMS entry holds the remaining arguments turned into a body by getPostParams. A few
 * methods build MyRequestParams bodies from a TiaoBaUser, and getAddUser appends the logged-in
 * user's apptoken and openid to links on the app's own hosts. No method changes instance state, so
 * calls can come in any order; the only state is the two base URLs captured when the object is
 * built.
 */
package com.caldenix.aaron.protocol;

import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.tools.MyRequestParams;
import com.caldenix.aaron.utils.StringUtils;

import android.net.Uri;

import java.util.HashMap;

public class Protocol extends BaseProtocol {

    /**
     * Keys of the two-entry map returned by the post builders. The builders and whatever reads
     * that map must use these same constants, so changing either value means changing both sides.
     */
    public final static String KEY_POST_URL = "url";
    public final static String KEY_POST_PARAMS = "params";

    /**
     * Device description sent as the device field of comment and feedback posts. The three Build
     * values are joined with two spaces each, so device "a", model "b" and release "c" give "a  b
     * c". It is evaluated once, when the class loads.
     */
    public final static String DEVICE = android.os.Build.DEVICE + "  "
            + android.os.Build.MODEL + "  " + android.os.Build.VERSION.RELEASE;

    /**
     * Both base URLs are read from the inherited getters once, when each Protocol is constructed,
     * so an instance keeps the values it saw at that moment. Every route method builds on baseUrl;
     * only postQiNiuFile uses baseQiNiuUrl.
     */
    private String baseUrl = getBaseUrl();
    private String baseQiNiuUrl = getQiNiuBaseUrl();

    /**
     * 获取课程列表
     */
    //Get
    public String getCourseListUrl(String page, String order) {
        // Route and paging both go into the map for the query string. page and order are passed on
        // as given, with no conversion in this method.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "slist");
        params.put("page", page);
        params.put("order", order);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 获取课程详情
     */
    //Get
    public String getCourseDetailUrl(String id) {
        // Same school family as the course list; only the m value rows and the id differ. For
        // example, id "42" puts the entries c, m and id into the map given to getUrlWithParms.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "rows");
        params.put("id", id);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 点赞
     */
    //Get
    public String getLikeUrl(String id) {
        // Uses the school like_status action. getVideoLike sends the same m value under elegant,
        // so the c value alone separates the two.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "like_status");
        params.put("id", id);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 获取课程视频列表
     */
    //Get
    public String getVideoListUrl(String id) {
        // Lists the videos under one id with m set to video. getSingleVideoUrl differs only in m
        // being video_rows.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "video");
        params.put("id", id);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 获取单个视频信息
     */
    //Get
    public String getSingleVideoUrl(String id) {
        // getRecommentInfoById sends the same m value and id key under elegant instead of school.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "video_rows");
        params.put("id", id);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 获取评论
     */
    //Get
    public String getCommentListUrl(String page, String id) {
        // Comments are read a page at a time, with page and id both in the query.
        // postSendCommentUrl, by contrast, keeps its fields in the body.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "get_comment");
        params.put("id", id);
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 发表评论
     */
    //Post
    public HashMap<String, String> postSendCommentUrl(String pid, String id, String content) {
        // urlAndParams is the value handed back to the caller. params is reused, first for the
        // route and then for the body.
        HashMap<String, String> urlAndParams = new HashMap<String, String>();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "send_comment");

        // The URL is built while params holds only c and m, so the route lands in the query string
        // and none of the comment fields do.
        String url = getUrlWithParms(baseUrl, params, true);
        urlAndParams.put(KEY_POST_URL, url);

        // Clearing must happen after getUrlWithParms has returned its string. Clearing earlier
        // would drop c and m from the URL, and skipping the clear would carry c and m into the
        // body as well.
        params.clear();
        params.put("pid", pid);
        params.put("id", id);
        params.put("content", content);
        // DEVICE is sent as is here, while getSchoolSendComment and postVideoComment1 pass it
        // through StringUtils.covertUtf8 first.
        params.put("device", DEVICE);
        // getPostParams turns the four body fields into the single string stored under
        // KEY_POST_PARAMS.
        urlAndParams.put(KEY_POST_PARAMS, getPostParams(params));
        return urlAndParams;
    }

    /**
     * 发表活动评论
     */
    public HashMap<String, String> postSendAdCommentUrl(String pid, String id, String content) {
        // Same shape as postSendCommentUrl; only the m value send_activities_comment differs. The
        // same clear-after-URL order applies for the same reason.
        HashMap<String, String> urlAndParams = new HashMap<String, String>();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "send_activities_comment");

        String url = getUrlWithParms(baseUrl, params, true);
        urlAndParams.put(KEY_POST_URL, url);

        params.clear();
        params.put("pid", pid);
        params.put("id", id);
        params.put("content", content);
        params.put("device", DEVICE);
        urlAndParams.put(KEY_POST_PARAMS, getPostParams(params));
        return urlAndParams;
    }

    /**
     * 正常登录和初始化用户
     */
    public String getUserLoginUrl(String type, String openid, String token) {
        // GET form of the open_login call, with type, openid and token all in the query. The
        // three-argument postUserLoginUrl uses the same route but moves those three values into
        // the body.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "open_login");
        params.put("type", type);
        params.put("openid", openid);
        params.put("token", token);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * Body-carrying variant of getUserLoginUrl. c and m go into the URL, then the map is cleared
     * and refilled with type, openid and token for getPostParams.
     */
    public HashMap<String, String> postUserLoginUrl(String type, String openid, String token) {
        HashMap<String, String> urlAndParams = new HashMap<String, String>();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "open_login");

        String url = getUrlWithParms(baseUrl, params, true);
        urlAndParams.put(KEY_POST_URL, url);

        params.clear();
        params.put("type", type);
        params.put("openid", openid);
        params.put("token", token);
        urlAndParams.put(KEY_POST_PARAMS, getPostParams(params));
        return urlAndParams;
    }

    /**
     * Eight-string overload that targets m login rather than open_login. Unlike the comment posts,
     * it takes device from the caller instead of using DEVICE, and all eight values go into the
     * body.
     */
    public HashMap<String, String> postUserLoginUrl(String nicheng, String sex, String desc, String face, String platform, String device, String openid, String token) {
        HashMap<String, String> urlAndParams = new HashMap<String, String>();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "login");

        String url = getUrlWithParms(baseUrl, params, true);
        urlAndParams.put(KEY_POST_URL, url);

        params.clear();
        params.put("token", token);
        params.put("openid", openid);
        params.put("nicheng", nicheng);
        params.put("sex", sex);
        params.put("desc", desc);
        params.put("face", face);
        params.put("platform", platform);
        params.put("device", device);
        urlAndParams.put(KEY_POST_PARAMS, getPostParams(params));
        return urlAndParams;
    }

    /**
     * 提交反馈，提交类型为post
     */
    public HashMap<String, String> postSendFeedbackUrl(String content) {
        // Feedback post with device and content in the body; device is always the class-wide
        // DEVICE string.
        HashMap<String, String> urlAndParams = new HashMap<String, String>();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "send_contact");

        String url = getUrlWithParms(baseUrl, params, true);
        urlAndParams.put(KEY_POST_URL, url);

        params.clear();
        params.put("device", DEVICE);
        params.put("content", content);
        urlAndParams.put(KEY_POST_PARAMS, getPostParams(params));
        return urlAndParams;
    }

    /**
     * Get
     */
    public String getUnreadMsgCountUrl() {
        // The map holds only c and m; anything else in the URL comes from getUrlWithParms.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "information_count");
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 获取用户相关信息接口
     */
    //Get
    public String getUserCourseCountUrl(String id) {
        // Takes id but sends it under the key uid. getVisiting builds exactly the same URL: same
        // route, key and flag.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_info");
        params.put("uid", id);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 我的跳吧主页(仅数字)
     */
    //Get
    public String getMyCourseCountUrl(String uid) {
        // Sends uid under the user route my_count. Compare getUserCourseCountUrl, which uses
        // user_info with the same key.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "my_count");
        params.put("uid", uid);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 个人上传列表
     */
    //Get
    public String getUploadListUrl(int page) {
        // The int page is turned into text with String.valueOf, so page 3 is sent as "3". No user
        // id is added, unlike getTeachListUrl.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "my_upload");
        params.put("page", String.valueOf(page));
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 个人教课列表
     */
    //Get
    public String getTeachListUrl(String uid, int page) {
        // The int page becomes a string via String.valueOf. So uid "7" with page 2 here yields the
        // same URL as the String overload called with "7" and "2".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_school");
        params.put("uid", uid);
        params.put("page", String.valueOf(page));
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * Same route and keys as the int overload; the caller supplies page already as text.
     */
    public String getTeachListUrl(String uid, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_school");
        params.put("uid", uid);
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 个人舞秀列表
     */
    //Get
    public String getUserShowListUrl(String uid, int page) {
        // Same shape as getFavoriteListUrl, differing only in m: user_elegant versus user_like.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_elegant");
        params.put("page", String.valueOf(page));
        params.put("uid", uid);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 个人收藏列表
     */
    //Get
    public String getFavoriteListUrl(String uid, int page) {
        // page is converted from the int with String.valueOf. No range is checked, so zero or a
        // negative page is sent as its decimal text.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_like");
        params.put("page", String.valueOf(page));
        params.put("uid", uid);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 获取反馈列表
     */
    //Get
    public String getFeedbackListUrl() {
        // The map holds only c and m; anything else in the URL comes from getUrlWithParms.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "get_contact");
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 新消息列表
     */
    //Get
    public String getMessageListUrl() {
        // getMessageList uses the same get_information route but adds page and type; this form
        // sends neither.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "get_information");
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 获取发现列表
     */
    //Get
    public String getDiscoveryListUrl(int page) {
        // Paged discovery list under elegant elist. The int page is converted with String.valueOf,
        // so page 0 is sent as "0" with no lower bound checked here.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "elist");
        params.put("page", String.valueOf(page));
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 相关标签搜索
     */
    //Get
    public String getHotWordsUrl() {
        // Passes false as the last getUrlWithParms argument, where most methods pass true. What
        // that flag changes is decided inside getUrlWithParms.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "tags");
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * 课程搜索列表
     */
    //Get
    public String getSearchUrl(String page, String tag) {
        // tag is passed on with no StringUtils conversion, unlike getRecommentList, which runs
        // dance through StringUtils.toUtf8.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "search");
        params.put("page", page);
        params.put("tag", tag);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 版本检测是否需要更新
     */
    //Get
    public String getCheckVersionUrl() {


        // The map holds only c and m; nothing about the running app is added in this method.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "version_check");
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 他人的跳吧(课程、舞秀)
     */
    //Get
    public String getOpusUrl(String uid, String page) {
        // Takes page as text, unlike the int-based user list methods above.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_school_elegant");
        params.put("uid", uid);
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 获取activities
     */
    public String getAd(String type) {
        // type is sent unchanged and is the only argument besides the route.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "activities");
        params.put("type", type);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 获取广告详情评论
     */
    public String getAdComment(String page, String id) {
        // Paged like getCommentListUrl, but under school activities_comment.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "activities_comment");
        params.put("page", page);
        params.put("id", id);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * 用户资料更新
     */
    public String postSaveUserData() {
        // Despite the post prefix, this returns only the URL for user_info_update. The body has to
        // be built separately, for instance as the MyRequestParams from getUpdataUser.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_info_update");
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * Builds a body only, with no c or m. Every user field goes through StringUtils.covertUtf8
     * before addBodyParameter, and no face entry is added, unlike the two-argument overload.
     */
    public MyRequestParams getUpdataUser(TiaoBaUser user) {

        MyRequestParams params = new MyRequestParams();
        params.addBodyParameter("nicheng", StringUtils.covertUtf8(user.getName()));
        params.addBodyParameter("desc", StringUtils.covertUtf8(user.getDescription()));
        params.addBodyParameter("sex", StringUtils.covertUtf8(user.getSex()));
        params.addBodyParameter("province", StringUtils.covertUtf8(user.getProvince()));
        params.addBodyParameter("city", StringUtils.covertUtf8(user.getCity()));
        params.addBodyParameter("summary", StringUtils.covertUtf8(user.getSummary()));

        return params;
    }

    /**
     * Same fields as the one-argument overload plus face, which is filled from headImgId rather
     * than from the user object.
     */
    public MyRequestParams getUpdataUser(TiaoBaUser user, String headImgId) {
        MyRequestParams params = new MyRequestParams();
        params.addBodyParameter("nicheng", StringUtils.covertUtf8(user.getName()));
        params.addBodyParameter("face", StringUtils.covertUtf8(headImgId));
        params.addBodyParameter("desc", StringUtils.covertUtf8(user.getDescription()));
        params.addBodyParameter("sex", StringUtils.covertUtf8(user.getSex()));
        params.addBodyParameter("province", StringUtils.covertUtf8(user.getProvince()));
        params.addBodyParameter("city", StringUtils.covertUtf8(user.getCity()));
        params.addBodyParameter("summary", StringUtils.covertUtf8(user.getSummary()));

        return params;
    }

    /**
     * Post form of the save_video route. thumb, content, tags, file, location and length all go
     * into the body via getPostParams, and none go into the query.
     */
    public HashMap<String, String> postShootVideoInfo(String thumb, String content, String tags, String file, String location, String length) {
        HashMap<String, String> urlAndParams = new HashMap<String, String>();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "save_video");

        String url = getUrlWithParms(baseUrl, params, true);
        urlAndParams.put(KEY_POST_URL, url);

        params.clear();
        params.put("thumb", thumb);
        params.put("content", content);
        params.put("tags", tags);
        params.put("file", file);
        params.put("location", location);
        params.put("length", length);
        urlAndParams.put(KEY_POST_PARAMS, getPostParams(params));

        return urlAndParams;
    }

    /**
     * Same route as postShootVideoInfo, but returns the URL alone, so the body has to be attached
     * by the caller.
     */
    public String uploadingVideoInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "save_video");
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * Produces the same URL as getFaceToken: both use elegant upload_token with the same flag.
     */
    public String getQiNiuToken() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "upload_token");
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }


    /**
     * Unlike every other post builder, the URL is baseQiNiuUrl untouched: no c or m is added and
     * getUrlWithParms is not called.
     */
    public HashMap<String, String> postQiNiuFile(String video, String uploadToken) {
        HashMap<String, String> urlAndParams = new HashMap<String, String>();
        HashMap<String, String> params = new HashMap<String, String>();

        urlAndParams.put(KEY_POST_URL, baseQiNiuUrl);

        // file and token are the only body fields, and this method passes them to getPostParams
        // without conversion.
        params.put("file", video);
        params.put("token", uploadToken);
        urlAndParams.put(KEY_POST_PARAMS, getPostParams(params));
        return urlAndParams;
    }

    /**
     * Paged school album list. getSpecialDetail fetches one entry by id through album_row.
     */
    public String getSpecialList(String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "album");
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * Passes false for the flag, unlike the paged album list, which passes true.
     */
    public String getSpecialDetail(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "album_row");
        params.put("id", id);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * Paged elegant type_list. getDiscoveryVideos adds tid to list the videos under one entry of
     * it.
     */
    public String getDiscoveryTypes(String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "type_list");
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * tid and page go into the query together with the flag set to true.
     */
    public String getDiscoveryVideos(String tid, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "video_list");
        params.put("page", page);
        params.put("tid", tid);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * elegant get_comment for one id. The school route with the same m name is built by
     * getCommentListUrl.
     */
    public String getVideoComment(String id, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "get_comment");
        params.put("page", page);
        params.put("id", id);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }


    /**
     * Post form of elegant send_comment. The route goes into the URL, then params is cleared and
     * refilled with id, pid, content and the raw DEVICE for the body.
     */
    public HashMap<String, String> postVideoComment(String id, String pid, String content) {
        HashMap<String, String> urlAndParams = new HashMap<String, String>();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "send_comment");

        String url = getUrlWithParms(baseUrl, params, true);
        urlAndParams.put(KEY_POST_URL, url);

        params.clear();
        params.put("id", id);
        params.put("pid", pid);
        params.put("content", content);
        params.put("device", DEVICE);
        urlAndParams.put(KEY_POST_PARAMS, getPostParams(params));
        return urlAndParams;
    }

    /**
     * GET alternative to postVideoComment that puts id, pid, content and device all in the query.
     * Here DEVICE goes through StringUtils.covertUtf8, while content is passed unchanged.
     */
    public String postVideoComment1(String id, String pid, String content) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "send_comment");
        params.put("id", id);
        params.put("pid", pid);
        params.put("content", content);
        params.put("device", StringUtils.covertUtf8(DEVICE));

        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * elegant like_status for one id, the video counterpart of getLikeUrl's school route.
     */
    public String getVideoLike(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "like_status");
        params.put("id", id);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * uid selects whose liked videos are listed, and page is passed as text.
     */
    public String getDanceStarLikeVideo(String uid, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_like_video");
        params.put("uid", uid);
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * Same keys as getDanceStarLikeVideo, with m set to user_video_list.
     */
    public String getDanceStarWorksVideo(String uid, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_video_list");
        params.put("uid", uid);
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * The map holds only c and m.
     */
    public String getVideoDanceType() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "dance_list");
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * vid names the upload to remove and is the only argument besides the route.
     */
    public String removeUploadVideo(String vid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "elegant_video_delete");
        params.put("vid", vid);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * Same query as getSingleVideoUrl, but with c set to elegant.
     */
    public String getRecommentInfoById(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "video_rows");
        params.put("id", id);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * Registration route with the false flag. No phone or code is added in this method.
     */
    public String getRegPhone() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "reg_phone");
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * phone goes into the query unchanged, with the false flag. getResetPhoneSms differs only in m
     * being send_reset_sms.
     */
    public String getPhoneSms(String phone) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "send_reg_sms");
        params.put("phone", phone);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    public String getResetPhoneSms(String phone) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "send_reset_sms");
        params.put("phone", phone);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * apptoken and openid are put directly into this URL's query, with the false flag.
     */
    public String getFace(String apptoken, String openid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "upload_face");
        params.put("apptoken", apptoken);
        params.put("openid", openid);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * Same output as getQiNiuToken.
     */
    public String getFaceToken() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "upload_token");
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * reset_password route only, with the false flag. No account fields are added in this method.
     */
    public String getResetPsd() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "reset_password");
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * user_info_verify URL with the false flag. getUserInfoParams builds user fields as a separate
     * MyRequestParams body.
     */
    public String getUserInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_info_verify");
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * apptoken and openid are added exactly as read from the user, while sex and nicheng pass
     * through StringUtils.covertUtf8. No face is added.
     */
    public MyRequestParams getUserInfoParams(TiaoBaUser user) {
        MyRequestParams params = new MyRequestParams();
        params.addBodyParameter("apptoken", user.getApptoken());
        params.addBodyParameter("openid", user.getOpenid());
        params.addBodyParameter("sex", StringUtils.covertUtf8(user.getSex()));
        params.addBodyParameter("nicheng", StringUtils.covertUtf8(user.getName()));
        return params;
    }

    /**
     * Adds face from headImgId after the four fields of the one-argument overload.
     */
    public MyRequestParams getUserInfoParams(TiaoBaUser user, String headImgId) {
        MyRequestParams params = new MyRequestParams();
        params.addBodyParameter("apptoken", user.getApptoken());
        params.addBodyParameter("openid", user.getOpenid());
        params.addBodyParameter("sex", StringUtils.covertUtf8(user.getSex()));
        params.addBodyParameter("nicheng", StringUtils.covertUtf8(user.getName()));
        params.addBodyParameter("face", StringUtils.covertUtf8(headImgId));

        return params;
    }

    /**
     * local_login route with the false flag. The login fields are not part of this URL.
     */
    public String getUserLogin() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "local_login");
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * puid is added to attention_insert. cancelAttentionUser sends the same key to
     * attention_delete.
     */
    public String getAttentionUser(String puid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "attention_insert");
        params.put("puid", puid);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    public String cancelAttentionUser(String puid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "attention_delete");
        params.put("puid", puid);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * fans_list is keyed by puid, while getAttentions keys attention_list by uid.
     */
    public String getFans(String puid, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "fans_list");
        params.put("puid", puid);
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    public String getAttentions(String uid, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "attention_list");
        params.put("uid", uid);
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * Adds both page and type, unlike getMessageListUrl on the same route.
     */
    public String getMessageList(String page, String type) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "get_information");
        params.put("page", page);
        params.put("type", type);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * user_dynamic read one page at a time, with page as text.
     */
    public String getDynamicList(String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_dynamic");
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * The complaint names its target under the key vid.
     */
    public String getComplaints(String vid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "complaints");
        params.put("vid", vid);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }



    /**
     * school get_dance with the false flag. getStarListsTitle is the elegant top_tags counterpart.
     */
    public String getDanceListsTitle() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "get_dance");
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }
    
    public String getStarListsTitle() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "top_tags");
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }
    
    /**
     * Same school slist route as getCourseListUrl, but it filters by dance instead of order and
     * passes false for the flag, so the two are not interchangeable.
     */
    public String getDanceLists(String page, String title) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "slist");
        params.put("page", page);
        params.put("dance", title);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }


    /**
     * slide_list route only, with the false flag.
     */
    public String getSlidelist() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "slide_list");
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * Paged match_list with the false flag.
     */
    public String getMegaGame(String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "match_list");
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;

    }
    
    /**
     * getMegaRanking and getMegaRanking2 take the same page and id and differ only in m:
     * match_video_top versus match_video_time.
     */
    public String getMegaRanking(String page, String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "match_video_top");
        params.put("page", page);
        params.put("id", id);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }
    
    public String getMegaRanking2(String page, String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "match_video_time");
        params.put("page", page);
        params.put("id", id);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * The id argument is sent under the key vid, not id.
     */
    public String getPraise(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "support_insert");
        params.put("vid", id);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }




    /**
     * teach_complete route only, with the false flag.
     */
    public String getTeachComplete() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "teach_complete");
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * type, id and page all go into the query, with the false flag.
     */
    public String getStarSchool(String type, String id, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "star_school");
        params.put("id", id);
        params.put("type", type);
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }


    public String getStarList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "star");
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * The only method with c set to search; tags, type and page go into the query.
     */
    public String getSearchList(String type, String tags, String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "search");
        params.put("m", "get");
        params.put("tags", tags);
        params.put("type", type);
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * dance passes through StringUtils.toUtf8, rather than the covertUtf8 used elsewhere, before
     * going into the query with page.
     */
    public String getRecommentList(String page, String dance) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "top_list");
        params.put("dance",  StringUtils.toUtf8(dance));

        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * user_auth_info with the false flag. getVisiting uses user_info with the true flag for the
     * same uid key.
     */
    public String getVisitingMore(String uid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_auth_info");
        params.put("uid", uid);

        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * Gives the same output as getUserCourseCountUrl for the same id.
     */
    public String getVisiting(String uid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_info");
        params.put("uid", uid);

        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }



    /**
     * Sends id under user_auth_teach_like with the flag set to true.
     */
    public String getVisitingLike(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_auth_teach_like");
        params.put("id", id);

        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * coverUrl goes into the query unchanged under the key cover.
     */
    public String getVisitingCover(String coverUrl) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "update_cover");
        params.put("cover", coverUrl);

        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * user_login_update route only, with the flag set to true.
     */
    public String getRelogin() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_login_update");

        String url = getUrlWithParms(baseUrl, params, true);
        return url;

    }


    /**
     * Paged elegant tv list with the false flag.
     */
    public String getTVList(String page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "elegant");
        params.put("m", "tv");
        params.put("page", page);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * Shares m user_auth_teach_save with getUpdateVisitingCourse; the fixed type value insert
     * versus update tells the two apart. The insert form sends no id.
     */
    public String getInsertVisitingCourse() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_auth_teach_save");
        params.put("type", "insert");

        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * The update form carries the course id under the key id, next to the fixed type value update.
     */
    public String getUpdateVisitingCourse(String cid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_auth_teach_save");
        params.put("type", "update");
        params.put("id", cid);

        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }

    /**
     * Deletion is keyed by the same id key as the update form.
     */
    public String getDeleteVisitingCourse(String cid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_auth_teach_delete");
        params.put("id", cid);

        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }


    /**
     * sid is sent under the key id for user_auth_teach_sort.
     */
    public String getOrderVisitingCourse(String sid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "user_auth_teach_sort");
        params.put("id", sid);

        String url = getUrlWithParms(baseUrl, params, true);
        return url;
    }


    /**
     * Returns a bare body map, not the KEY_POST_URL and KEY_POST_PARAMS pair. It holds only pid,
     * id and content, with content run through StringUtils.covertUtf8; any URL it is sent to is
     * built separately.
     */
    public HashMap<String, String> postSendComment(String id, String pid, String content) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", pid);
        params.put("id", id);
        params.put("content", StringUtils.covertUtf8(content));

        return params;
    }

    /**
     * Route school send_comment with device in the query. pid, id and content are not added here,
     * so they have to travel in a body such as the one postSendComment returns.
     */
    public String getSchoolSendComment() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "school");
        params.put("m", "send_comment");
        params.put("device", StringUtils.covertUtf8(DEVICE));

        String url = getUrlWithParms(baseUrl, params, true);


        return url;


    }


    /**
     * ids is sent as one uid value, so several ids have to be joined into a single string before
     * the call.
     */
    public String getUserInfoForRong(String ids) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "user");
        params.put("m", "get_nicheng_face");

        params.put("uid", ids);
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

    /**
     * scanUid is used as the base URL in place of baseUrl, so it has to hold a whole URL.
     * scan_type and cid are added under type and id.
     */
    public String getScanUrl(String scanUid, String cid, String scan_type) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("type", scan_type);
        params.put("id", cid);

        String url = getUrlWithParms(scanUid, params, true);

        return url;
    }

    public String getAddUser(String jump) {
        // The login user is read before the host check, so it is looked up even for links that are
        // returned unchanged.
        TiaoBaUser user = TiaoBaApplication.getLoginUser();
        // getHost returns null for a link with no host part, such as a bare path, and the check
        // below passes that link through untouched.
        String host = Uri.parse(jump).getHost();
        // Only the app's own hosts get the token: the API's and that of its landing pages.
        if (host == null || !host.equalsIgnoreCase(Uri.parse(baseUrl).getHost())
                && !host.equalsIgnoreCase(Uri.parse(ProtocolConstant.Arena_URL).getHost())) {
            // Because && binds tighter than ||, the link is returned as is when host is null or
            // matches neither host. The comparison ignores case, and a match on either host falls
            // through to the token append.
            return jump;
        }
        // The separator depends on whether a query already exists. A link ending in /p gets
        // ?apptoken=A&openid=O appended, while one ending in /p?x=1 gets &apptoken=A&openid=O.
        if (jump.contains("?")) {
            jump = jump + "&apptoken=" + user.getApptoken() + "&openid=" + user.getOpenid();
        } else {
            jump = jump + "?apptoken=" + user.getApptoken() + "&openid=" + user.getOpenid();
        }
        return jump;
    }

    /**
     * advertisement get route with the false flag; it is the only method using c advertisement.
     */
    public String getSplashAdUrl() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("c", "advertisement");
        params.put("m", "get");
        String url = getUrlWithParms(baseUrl, params, false);
        return url;
    }

}
