/*
 * Turns a type string plus an id or a JSON payload into an in-app screen, for web-page calls, deep
 * links, ad clicks, push payloads and chat-service notification clicks. Each entry point is a
 * switch on the type that hands the value to a RouterApp or RouterBase starter along with a source
 * label such as "H5" or "推送". Most unknown types show a toast, while "idol" is accepted and does
 * nothing. The String overload of openPush parses JSON into an Extra and passes it to the Extra
 * overload. No state is kept between calls.
 */
package com.caldenix.aaron.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.AdsBean;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.reciver.MJpushReceiver;
import com.caldenix.aaron.tools.Track;
import com.caldenix.aaron.ui.HtmlActivity;
import com.caldenix.aaron.ui.SplashActivity;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.utils.RouterBase;

import io.rong.imlib.model.Conversation;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 跳转管理工具类
 */

public class TOpen {


    public static void openActivity(final Activity activity, final String type,
                                    final String value, final UserStorage userStorage
            , final String adid) {
        // The routing runs through runOnUiThread, so this method may be called from a background
        // thread; the Activity starts then happen on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // type must be non-null, because a switch on a null String throws
                // NullPointerException inside the Runnable.
                switch (type) {
                    case "user_message"://私信
                        if (userStorage != null && userStorage.isLogin()) {
                            // The value must be a JSON object such as
                            // {"uid":"42","nicheng":"Ann"}. Any other text is ignored without a
                            // toast.
                            if (!TextUtils.isEmpty(value) && value.startsWith("{")) {
                                try {
                                    JSONObject jb = new JSONObject(value);
                                    // getString throws JSONException when "uid" or "nicheng" is
                                    // missing. The catch below only prints the exception, so no
                                    // chat opens.
                                    String uid = jb.getString("uid");
                                    String nickName = jb.getString("nicheng");
                                    if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(nickName)) {
                                        RongUtils.starChatActivity(activity, uid, nickName);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ToastUtils.showToast(activity, "请先登录");
                        }
                        break;
                    case "elegant_details":
                        RouterApp.startCircleDetailsActivity(activity, value, "H5", "", adid, "", "", null);
                        break;
                    case "school_details":
                        RouterApp.startSchoolDetailsActivity(activity, value, "H5", "", "", "", null);
                        break;
                    case "user_home":
                        RouterApp.startUserHome(activity, value, "H5");
                        break;
                    // "idol" is matched only so that it does not fall through to the
                    // out-of-date-version toast.
                    case "idol":
                        break;
                    case "live"://直播
                        RouterBase.startOnlineActivity(activity, value);
                        break;
                    case "elegant_topic_details":
                        RouterApp.startTopicActivity(activity, value, "H5");
                        break;
                    case "html":
                        if (!TextUtils.isEmpty(value) && value.startsWith("{")) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                // When a key is absent, url or title stays null and is passed on
                                // as null.
                                String url = null, title = null;
                                if (jsonObject.has("url")) {
                                    url = jsonObject.getString("url");
                                }
                                if (jsonObject.has("title")) {
                                    title = jsonObject.getString("title");
                                }
                                RouterApp.startHtmlActivity(activity, url, title, "", false, adid, "H5");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "school_package":// 优惠套餐
                        RouterApp.startSchoolSetAty(activity, value, "包含该课程的优惠套装");
                        break;
                    case "open_upload": //开放上传
                        if (!TextUtils.isEmpty(value) && value.startsWith("{")) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                // Like the html case, a missing "tag" or "group" key is forwarded
                                // as null rather than rejected.
                                String tag = null, group = null;
                                if (jsonObject.has("tag")) {
                                    tag = jsonObject.getString("tag");
                                }
                                if (jsonObject.has("group")) {
                                    group = jsonObject.getString("group");
                                }
                                RouterApp.startChoiceMediaAty(activity, tag, group);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Any type not listed, including a newer one, ends here and shows the
                    // out-of-date-version toast.
                    default:
                        ToastUtils.showToast(activity, "当前版本不是最新的!");
                        break;
                }
            }
        });
    }

    /**
     * mlink跳转
     *
     * @param context
     * @param type
     * @param id
     */
    public static void mlinkOpen(Context context, String type, String id) {
        // Logs whether the call is on the main thread. The routing below does not switch threads,
        // unlike openActivity.
        LogUtils.i("yyl", "thread =" + (Looper.getMainLooper() == Looper.myLooper()));
        switch (type) {
            case "elegant": //跳转到雅迹详情页
                // The "elegant" and "school" types cast context to Activity, so a non-Activity
                // context throws ClassCastException for these types only.
                RouterApp.startCircleDetailsActivity((Activity) context, id, "H5", "", "", "", "", null);
                break;
            case "link": //跳转到网页
                // For "link" the id is the page URL itself, and "link" is passed as the source
                // label.
                RouterApp.startHtmlActivity(context, id, "", null, false,"link");
                break;
            case "live": //跳转到直播间
                RouterBase.startOnlineActivity(context, id);
                break;
            case "topic":
                RouterApp.startTopicActivity(context, id, "");//话题列表
                break;
            case "user":
                RouterApp.startUserHome(context, id, "H5");
                break;
            case "school":
                RouterApp.startSchoolDetailsActivity((Activity) context, id, "H5", "", "", "", null);
                break;
            case "school_package":
                // "school_package" passes "H5" as the third argument, while openActivity passes a
                // title text in that position.
                RouterApp.startSchoolSetAty(context, id, "H5");
                break;
            default:
                ToastUtils.showToast(context, R.string.toast_opent_not_support);
                break;
        }

    }

    /**
     * 打开广告，无网络时上报打开失败。
     */
    public static void openAd(Context context, AdsBean mMainHomeBean) {
        // url must be non-null, because startsWith is called on it below.
        String url = mMainHomeBean.getUrl();
        boolean netWork = NetworkUtils.isNetworkConnected(x.app());
        // With no network, a failed open is reported through Track. Routing still goes on
        // afterwards, so the screen is opened anyway.
        if (!netWork) {
            Track.trackOuAdNew(false, mMainHomeBean);
        }
        // A URL with the app scheme, such as a caldenix link with type=topic&id=5, is routed in-app;
        // any other URL opens in the web screen.
        if (url.startsWith("caldenix")) {
            Uri uri = Uri.parse(url);
            String type = uri.getQueryParameter("type");
            String value = uri.getQueryParameter("id");
            // Returns without any toast when isNulls flags type or id, so a malformed app link
            // does nothing.
            if (StringUtils.isNulls(type, value)) {
                return;
            }

            switch (type) {
                case "link":
                    // For "link" the id is the page URL, and the banner label is built from it,
                    // e.g. "BannerID=" followed by that URL.
                    RouterApp.startHtmlActivity(context, value, "", null, false, "BannerID="+value);
                    break;
                case "elegant":
                    // Only the "elegant" and "school" cases forward the ad's own id. Both cast
                    // context to Activity.
                    RouterApp.startCircleDetailsActivity((Activity) context, value,
                            "广告位_闪屏", "", mMainHomeBean.getId(), "", "", null);
                    break;
                case "topic":
                    RouterApp.startTopicActivity(context, value, "广告位_闪屏");
                    break;
                case "user":
                    RouterApp.startUserHome(context, value, "H5");
                    break;
                case "live":
                    RouterBase.startOnlineActivity(context, value);
                    break;
                case "school":
                    RouterApp.startSchoolDetailsActivity((Activity) context, value, "广告位_闪屏", "",
                            mMainHomeBean.getId(), "", null);
                    break;
                case "idol":
                    break;
                case "school_package":
                    RouterApp.startSchoolSetAty(context, value, "广告位_开屏");
                    break;
                default:
                    ToastUtils.showToast(context, R.string.toast_opent_not_support);
                    break;
            }

        } else {
            // Non-app URLs open the web screen with the ad's style_value and id.
            HtmlActivity.Companion.startActivity(context, url, "", mMainHomeBean.style_value, false, mMainHomeBean.getId(), "", true);
        }
    }


    /**
     * 跳转 PUSH
     */
    public static void openPush(Context context, MJpushReceiver.Extra extra) {
        // Returns early when extra is null or when canUse is false. Every case below reads getType
        // and getId, so this check must come first.
        if (extra == null || !extra.canUse()) {
            return;
        }

        switch (extra.getType()) {
            case "school":
                // The "school" and "elegant" cases cast context to Activity, so push handling from
                // a non-Activity context works only for the other types.
                RouterApp.startSchoolDetailsActivity((Activity) context, extra.getId(), "推送PUSH", "", "", "", null);
                break;
            case "live":
                RouterBase.startOnlineActivity(context, extra.getId());
                break;
            case "user":
                RouterApp.startUserHome(context, extra.getId(), "H5");
                break;
            case "topic":
                RouterApp.startTopicActivity(context, extra.getId(), "推送");
                break;
            case "elegant":
                // Here the push label is passed as the fourth argument with an empty third, a
                // different order from the other startCircleDetailsActivity calls in this class.
                RouterApp.startCircleDetailsActivity((Activity) context, extra.getId(), "", "推送PUSH", "", "", "", null);
                break;
            case "link":
                RouterApp.startHtmlActivity(context, extra.getId(), "", null, false, "推送");
                break;
            case "school_package":
                RouterApp.startSchoolSetAty(context, extra.getId(), "推送");
                break;
            case "idol":
                break;
            default:
                ToastUtils.showToast(context, "当前版本不是最新的!");
                break;
        }
    }

    /**
     * 跳转 PUSH
     */
    public static void openPush(Context context, String extra) {
        // Only text that starts with "{" after trimming is parsed. Null, empty or non-object text
        // is dropped without logging.
        if (!TextUtils.isEmpty(extra) && extra.trim().startsWith("{")) {
            LogUtils.i("tag:push:", extra);
            // fastjson binds the JSON fields onto MJpushReceiver.Extra. The Extra overload then
            // checks null and canUse.
            openPush(context, (JSON.parseObject(extra, MJpushReceiver.Extra.class)));
        }
    }

    /**
     * 通知点击
     */
    public static void notifiClick(Context context, PushNotificationMessage message) {
        // Returns early when message or context is null. Any other conversation type than PRIVATE
        // or SYSTEM also falls through without action.
        if (message == null || context == null) {
            return;
        }

        Intent intent;
        if (message.getConversationType() == RongPushClient.ConversationType.PRIVATE) {
            intent = new Intent();
            /**
             * 从通知启动应用的 flags 配置为：Intent.FLAG_ACTIVITY_NEW_TASK
             */

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String uri = "rong://" + context.getPackageName();
            Uri.Builder builder = Uri.parse(uri).buildUpon();
            builder.appendPath("conversationlist");
            intent.setData(builder.build());
            context.startActivity(intent);
        } else if (message.getConversationType() == RongPushClient.ConversationType.SYSTEM) {
            // targetId must be non-null, because the switch on it would throw
            // NullPointerException.
            switch (message.getTargetId()) {
                case "broadcast":
                    // The push-side conversation type is mapped to the chat library's type through
                    // its numeric value, since the two enums are separate types.
                    RongUtils.starChatActivity(context,
                            Conversation.ConversationType.setValue(message.getConversationType().getValue()),
                            message.getTargetId(),
                            message.getPushTitle(),
                            true);
                    break;
                case "fans":
                    RouterApp.startUserList(context, 1, "");
                    break;
                case "like":
                    RouterApp.startMsgResultAty(context, "like");
                    break;
                case "comment":
                    RouterApp.startMsgResultAty(context, "comment");
                    break;
                case "system":
                    RouterApp.startMsgResultAty(context, "system");
                    break;
                case "pay_school":
                    // For a payment message, the app is only brought up when it is in the
                    // background. If it is already in the foreground, nothing happens.
                    if (!AppUtils.isAppForeground()) {
                        try {
                            LogUtils.i("msg:r", "toFront");
                            Intent intent1 = new Intent(context, SplashActivity.class);
                            // NEW_TASK is needed when context is not an Activity.
                            // RESET_TASK_IF_NEEDED brings an existing task to the front instead of
                            // stacking a second splash screen on it.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            context.startActivity(intent1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    ToastUtils.showToast(context, "当前版本不是最新的!");
                    break;
            }
        }
    }
}
