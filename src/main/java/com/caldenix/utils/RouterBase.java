/*
 * Starts screens of the app module from this library without depending on their classes. Each
 * method builds an explicit intent from a class name string through intent(), adds the extras the
 * target reads, and starts it. Every public method returns silently on a null context. The scan
 * entry is different: it opens the capture screen and handles the scanned text in a callback,
 * opening links in a browser and showing anything else as a toast.
 */
package com.caldenix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tiaoba.scan.MipcaActivityCapture;
import com.tiaoba.scan.OnScanFinished;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 基础库的页面跳转: 目标页面在应用模块里, 所以按类名启动, 参数用目标页面读取的 extra 名.
 */
public class RouterBase {

    /**
     * Class names are plain strings, so this module compiles without the app module. A renamed
     * target fails only at run time, when startActivity cannot resolve the explicit intent.
     */
    private static final String LOGIN = "com.caldenix.aaron.ui.login.LoginAty";
    private static final String ACCOUNT_BIND = "com.caldenix.aaron.ui.login.AccoutBindingAty";
    private static final String PHOTO = "com.caldenix.aaron.ui.circledetail.PhotoActivity";
    private static final String ONLINE = "com.live.tiao.ui.OnlineActivity2";
    private static final String USER_HOME = "com.caldenix.aaron.ui.starsdetail.UserHomeAty";
    private static final String HTML = "com.caldenix.aaron.ui.HtmlActivity";

    /**
     * setClassName(context, name) takes the package name from the context, so the target must
     * belong to the same application package as the caller.
     */
    private static Intent intent(Context context, String className) {
        Intent intent = new Intent().setClassName(context, className);
        // An Activity context starts the screen in its own task. Any other context, such as the
        // application or a service, needs FLAG_ACTIVITY_NEW_TASK before the platform will start an
        // activity from it.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void loginActivityStart(Context context) {
        if (context == null) return;
        context.startActivity(intent(context, LOGIN));
    }

    /**
     * 账号绑定 (绑定手机号)
     */
    public static void startBindAty(Context context) {
        if (context == null) return;
        context.startActivity(intent(context, ACCOUNT_BIND));
    }

    /**
     * 直播间
     */
    public static void startOnlineActivity(Context context, String id) {
        if (context == null) return;
        context.startActivity(intent(context, ONLINE).putExtra("id", id));
    }

    /**
     * 用户主页
     */
    public static void StarsDetailActivity(Context context, String uid, String where) {
        if (context == null) return;
        context.startActivity(intent(context, USER_HOME).putExtra("uid", uid).putExtra("where", where));
    }

    /**
     * 网页 (可分享); 没有标题时跟随网页的标题
     */
    public static void startHtmlActivity(Context context, String url, String title, String cover, String where) {
        // A null or empty url opens nothing. refreshTitle is true exactly when no title is given:
        // title "" gives true and title "News" gives false, so only in the first case does the
        // page title take over.
        if (context == null || url == null || url.isEmpty()) return;
        context.startActivity(intent(context, HTML)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("cover", cover)
                .putExtra("showShare", true)
                .putExtra("where", where)
                .putExtra("refreshTitle", title == null || title.isEmpty()));
    }

    public static void HtmlActivity(Context context, String url, String title, String where) {
        // Same screen, with cover passed as the empty string rather than null and sharing still
        // enabled.
        startHtmlActivity(context, url, title, "", where);
    }

    /**
     * 看大图, 从第 position 张开始
     */
    public static void startPhotoPreview(Context context, String[] images, int position) {
        // The array is copied into an ArrayList because putStringArrayListExtra needs one. A null
        // array opens nothing; an empty array is still passed on.
        if (context == null || images == null) return;
        context.startActivity(intent(context, PHOTO)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(images)))
                .putExtra("position", position));
    }

    /**
     * 预览选中的图片, 可以删除; 剩下的图片和 key 通过 onActivityResult(requestCode) 返回
     */
    public static void startPhotoPreview(Activity activity, List<String> images, int position, int requestCode, String key) {
        if (activity == null || images == null) return;
        // Uses startActivityForResult, which is why this overload takes an Activity rather than
        // any Context.
        activity.startActivityForResult(intent(activity, PHOTO)
                .putStringArrayListExtra("images", new ArrayList<>(images))
                .putExtra("position", position)
                .putExtra("key", key), requestCode);
    }

    /**
     * 扫码 (type: 扫码的用途, from: 来源). 扫到网址时用浏览器打开, 其他内容提示出来.
     */
    public static void mipcaActivityCapture(final Context context, final String type, final String from) {
        if (context == null) return;
        MipcaActivityCapture.start(context, new OnScanFinished() {
            @Override
            public void onFinished(MipcaActivityCapture activityCapture, String result) {
                // The capture screen is closed first, whatever was scanned. A null or blank result
                // then does nothing more.
                activityCapture.finish();
                if (result == null || result.trim().isEmpty()) return;
                if (result.startsWith("http://") || result.startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result));
                    // This is the caller's context captured by the callback, not the capture
                    // screen that was just finished, so it needs the same NEW_TASK check as
                    // intent().
                    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
