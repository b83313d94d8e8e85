/*
 * Static entry points that open the app's screens, each passing its arguments on to the target
 * screen's own start method, sometimes after guards. Several guards return quietly and open
 * nothing: a null context or id, a tip amount of zero or less, a login check that returns true, or
 * a network check that returns true. Some overloads drop arguments such as a view, share title,
 * extra or topic name, and call the same target as a shorter form. The VIP entries write Track
 * fields before opening the web page, so code that reads those fields afterwards sees the values
 * for that visit.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.caldenix.aaron.api.Protocol;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.SuperStarBean;
import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.tools.FeedBackInit;
import com.caldenix.aaron.tools.Track;
import com.caldenix.aaron.ui.HtmlActivity;
import com.caldenix.aaron.ui.circledetails2.CircleDetailsActivity;
import com.caldenix.aaron.ui.coupon.CouponListAty;
import com.caldenix.aaron.ui.coursedetails2.CourseDetailsActivity;
import com.caldenix.aaron.ui.coursedetails2.SchoolSetAty;
import com.caldenix.aaron.ui.coursepay.SchoolPayListActivity;
import com.caldenix.aaron.ui.feedback.FeedbackActivity2;
import com.caldenix.aaron.ui.login.LoginAty;
import com.caldenix.aaron.ui.message.MsgResultAty;
import com.caldenix.aaron.ui.pay.BalanceDetailsAty;
import com.caldenix.aaron.ui.pay.PayAdmireAty;
import com.caldenix.aaron.ui.pay.PayTiaobiAty;
import com.caldenix.aaron.ui.pay.account.MyAccountActivity;
import com.caldenix.aaron.ui.search.SearchActivity;
import com.caldenix.aaron.ui.search.SuperStarDetailActivity;
import com.caldenix.aaron.ui.starsdetail.EditUserAty;
import com.caldenix.aaron.ui.starsdetail.StarDesActivity;
import com.caldenix.aaron.ui.starsdetail.UserHomeAty;
import com.caldenix.aaron.ui.starsdetail.UserList;
import com.caldenix.aaron.ui.topic.TopicAtyNew;
import com.caldenix.aaron.ui2.info.UserBaseInfoActivity2;
import com.caldenix.aaron.ui2.school.LeanSchoolListActivity;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.aaron.video.VideoFileFullActivity;
import com.caldenix.aaron.view.details.UserIconView;
import com.valletor.media.activity.VideoSelectActivity;
import com.valletor.media.ui.ChoiceMediaActivity;

@Deprecated
public class RouterApp {

    /**
     * Fallback for routes with no screen: it shows a toast instead of navigating, so callers still
     * give the user some feedback.
     */
    public static void error(Context context) {
        ToastUtils.showToast(context, "未知页面");
    }

    //原生圈子页面
    public static void startCircleDetailsActivity(Context context, String id, String image, String name, String type, String extra, String sharetitle, View view) {
        // The sharetitle and view arguments are accepted but not passed on, so this opens the same
        // page as the six-argument overload below.
        CircleDetailsActivity.Companion.start(context, id, image, name, type, extra);
    }

    // No screen in this tree lists a work's comments on their own, so this takes the no-screen fallback.
    public static void startCircleCommentActivity(Context context, String id, String type) {
        error(context);
    }

    public static void startCircleDetailsActivity(Context context, String id, String image, String name, String type, String extra) {
        CircleDetailsActivity.Companion.start(context, id, image, name, type, extra);
    }

    //原生课程页面
    @Deprecated
    public static void startSchoolDetailsActivity(Context context, String id, String image, String name, String type, String extra, View view) {
        // The extra and view arguments are dropped, so this opens the same course page as the
        // five-argument overload.
        CourseDetailsActivity.Companion.start(context, id, image, name, type);
    }

    public static void startSchoolDetailsActivity(Context context, String id, String image, String name, String type) {
        CourseDetailsActivity.Companion.start(context, id, image, name, type);
    }


    //原生登录页面
    public static void startLoginAty(Context context) {
        LoginAty.Companion.start(context);
    }

    //关注列表
    public static void startFollowUserAty(Context context, String id) {
        UserList.Companion.start(context, id, 2, false);//2 是关注列表
    }

    /**
     * Returns without action when context or uid is null. A null or empty title is replaced with
     * "未知", so UserHomeAty never gets a null or empty heading.
     */
    public static void startUserHome(Context context, String uid, String title) {
        if (context == null || uid == null) {
            return;
        }
        String title1 = title;
        if (TextUtils.isEmpty(title1)) {
            title1 = "未知";
        }
        UserHomeAty.Companion.start(context, uid, title1);
    }

    //用户主页
    public static void startUserHome(Activity activity, String uid, String title, UserIconView view) {
        // The UserIconView argument is not used; the null checks match those of the Context
        // overload this delegates to.
        if (activity == null || uid == null) {
            return;
        }
        startUserHome(activity, uid, title);
    }

    //聊天页面
    public static void startChat(Context context, String uid, String title) {
        // A null context or uid opens nothing. A null title is sent as an empty string, so the
        // chat helper never receives null.
        if (context == null || uid == null) {
            return;
        }
        RongUtils.starChatActivity(context, uid, title == null ? "" : title);
    }


    //修改个人信息
    public static void startEditUserAty(Activity activity) {
        if (activity == null) {
            return;
        }
        EditUserAty.Companion.start(activity);
    }

    /**
     * 关注他 粉丝列表 点赞列表 打赏列表
     *
     * @param type    =2 --关注
     */
    public static void startUserList(Context context, int type, String id) {
        // Same target as startFollowUserAty, but the caller chooses the list type instead of the
        // fixed 2. The same false flag is passed.
        UserList.Companion.start(context, id, type, false);
    }

    public static void startMsgResultAty(Context context, String id) {
        MsgResultAty.Companion.start(context, id, false);
    }

    /**
     * 搜索
     *
     * @param auto    ，，是否自动回车搜索
     */
    public static void startSearchAty(Context context, String search, String type, boolean auto) {
        // Uses SearchActivity's auto entry when auto is true and the plain entry otherwise; both
        // get the same search text and type.
        if (auto) {
            SearchActivity.Companion.startAuto(context, search, type);
        } else {
            SearchActivity.Companion.start(context, search, type);
        }
    }

    /**
     * Opens nothing unless context, fuid and title are all non-null.
     */
    public static void startDesStar(Context context, String fuid, String title) {
        if (context != null && fuid != null && title != null) {
            StarDesActivity.start(context, fuid, title);
        }
    }

    /**
     * Only the topic id reaches the screen; topicname is ignored.
     */
    public static void startTopicActivity(Context context, String topic, String topicname) {
        TopicAtyNew.Companion.start(context, topic);
    }

    //全屏
    public static void startFullVideo(Context context, CircleDetails data) {
        VideoFileFullActivity.Companion.start(context, data);
    }

    //全屏
    public static void startFullVideo(Context context, CourseDetail data, int sid) {
        VideoFileFullActivity.Companion.start(context, data, sid);
    }

    //打赏调币
    public static void startPayTiaobiAty(Context context, String uid) {
        PayTiaobiAty.Companion.start(context, uid);
    }

    //调币打赏
    public static void startPayAdmireAty(Context context, float amount, String nickname, String avatar, String uid, String sourceId) {
        // Returns when context, avatar or nickname is null, or when amount is zero or less. For
        // example, 0.5 opens the page and 0 does not. uid and sourceId are passed through
        // unchecked.
        if (context == null || amount <= 0 || avatar == null || nickname == null) {
            return;
        }
        PayAdmireAty.Companion.start(context, amount, nickname, avatar, uid, sourceId);
    }

    //明星详情统计
    public static void startSuperStarDetailActivity(Context context, SuperStarBean fd) {
        // The detail page is started first, and the search tracking event is recorded afterwards
        // with the same bean.
        SuperStarDetailActivity.start(context, fd);
        Track.searchSuperStar(fd);
    }

    /**
     * 我的账户
     */
    public static void startMyAccountAty(Context context) {
        // When login() of the ui3 RouterApp returns true, the method stops before opening the
        // account page.
        if (com.caldenix.aaron.ui3.RouterApp.login()) {
            return;
        }
        MyAccountActivity.start(context);
    }


    //零钱明细
    public static void startBalanceDetailsAty(Context context) {
        // A null context returns before BalanceDetailsAty is started.
        if (context == null) {
            return;
        }
        BalanceDetailsAty.Companion.start(context);
    }


    /**
     * 学校排名列表
     */
    @Deprecated
    public static void startSchoolChangeList(Context context, String id, String name, String uid, String type, String vipIsPay) {
        // Forwards only id and type; name and uid are ignored. type is passed in the vipIsPay
        // position of startSchoolElitesList.
        startSchoolElitesList(context, id, type);
    }


    @Deprecated
    public static void startSchoolElitesList(Context context, String sid, String vipIsPay) {
        SchoolPayListActivity.Companion.start(context, sid, vipIsPay);
    }

    //跳转到选择录制视频
    public static void startChoiceMediaAty(Context context, String type, String sid) {
        ChoiceMediaActivity.Companion.start(context, type, sid);
    }

    /**
     * Stops when the login check returns true. Otherwise both FeedBackInit setup calls run before
     * the FeedbackAPI page opens, and the custom FeedbackActivity2 opens after it.
     */
    public static void startFeedBack(Context context) {
        if (com.caldenix.aaron.ui3.RouterApp.login()) {
            return;
        }
        FeedBackInit.initFeedBack();
        FeedBackInit.initUserInfo();
        //打开反馈页面
        FeedbackAPI.openFeedbackActivity();
        //打开自定义反馈页面
        FeedbackActivity2.start(context);
    }

    /***
     * 指定用户的现金券
     */
    public static void startCouponListAty(Context context, String uid) {
        // The login check runs before the null-context check, so it is reached even when context
        // is null.
        if (com.caldenix.aaron.ui3.RouterApp.login()) {
            return;
        }
        if (context == null) {
            return;
        }
        CouponListAty.Companion.start(context, uid);
    }

    //上传作业
    public static void uploadJobActivity(Context context, String mediaType, String create) {
        VideoSelectActivity.startJob(context, mediaType, create);
    }

    public static void startSchoolSetAty(Context context, String sid, String name) {
        SchoolSetAty.Companion.startAty(context, sid, name);
    }

    public static void startUserBaseInfoAty2(Context context) {
        UserBaseInfoActivity2.Companion.start(context);
    }

    /**
     * Shorter form that passes an empty share image and delegates. The seven-argument form it
     * calls always passes true for title refreshing.
     */
    public static void startHtmlActivity(Context context, String url, String title, String sharetext, boolean showShare, String sharetitle) {
        startHtmlActivity(context, url, title, sharetext, showShare, "", sharetitle);

    }

    public static void startHtmlActivity(Context context, String url, String title, String sharetext, boolean showShare, String shareimage, String sharetitle) {
        HtmlActivity.Companion.startActivity(context, url, title, sharetext, showShare, shareimage, sharetitle, true);
    }

    //刷新标题
    public static void startHtmlActivity2(Context context, String url, String title, String sharetext, boolean showShare, String shareimage, String sharetitle, boolean refreshtitle) {
        // Makes the same HtmlActivity call as startHtmlActivity, but lets the caller choose
        // refreshtitle instead of fixing it to true.
        HtmlActivity.Companion.startActivity(context, url, title, sharetext, showShare, shareimage, sharetitle, refreshtitle);

    }

    /**
     * The steps run in order: login check, then network check, then the Track writes. The Track
     * fields are therefore only written when the page is actually opened. The course ID is cleared
     * and the login source label set, then the VIP URL from Protocol opens with an empty title and
     * sharing turned off.
     */
    public static void startVipActivity(Context context, String shareTitle) {
        if (com.caldenix.aaron.ui3.RouterApp.login()) {
            return;
        }
        if (NetworkUtils.checkNetWorkOrToast(context)) return;
        Track.vipPayCourseID = "";
        Track.userLoginWhere = "会员中心登录";
        startHtmlActivity(context, Protocol.getVipUrl(), "", "", false, "", shareTitle);
    }

    /**
     * Course-specific variant. It skips the login check and records courseId in
     * Track.vipPayCourseID, then opens the same VIP page.
     */
    public static void startVipActivity(Context context, String shareTitle, String courseId) {
        if (NetworkUtils.checkNetWorkOrToast(context)) return;
        Track.vipPayCourseID = courseId;
        Track.userLoginWhere = "会员中心登录";
        startHtmlActivity(context, Protocol.getVipUrl(), "", "", false, "", shareTitle);
    }

    public static void startSelectTabActivity(Context context, boolean clear, boolean login) {
    }

    /**
     * Returns when UserStorage.loginCheck reports true; the source argument is not used.
     */
    public static void startMyCourseActivity(Context context, String source) {
        if (UserStorage.getInstance().loginCheck(context)) {
            return;
        }
        LeanSchoolListActivity.Companion.start(context);
    }

    public static void startGameHomeActivity(Context context) {
    }

    public static void startGameDetailsActivity(Context context, String gameId) {
    }

}
