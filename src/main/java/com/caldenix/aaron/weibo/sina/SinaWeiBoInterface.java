/*
 * shareWebPage checks that the Weibo app is installed, sends it a plain-text share intent and
 * records in lastResult whether the hand-off worked. handleWeiboResponse then reports that stored
 * code to a Weibo SDK handler as a BaseResponse, so it belongs after shareWebPage and on the same
 * instance. Before any share it reports ERR_OK.
 */
package com.caldenix.aaron.weibo.sina;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

/**
 * Shares a web page to Weibo through the Weibo app.
 */
public class SinaWeiBoInterface {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    /** The share was handed to the Weibo app. */
    private static final int ERR_OK = 0;
    /** There was no Weibo app to share with. */
    private static final int ERR_FAIL = 2;

    private int lastResult = ERR_OK;

    /**
     * @param nicheng the author, named in the text
     */
    public void shareWebPage(Activity activity, String nicheng, String url, String title, String description, Bitmap thumb) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; that
            // exception is the install check, and the returned info is not used.
            activity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            lastResult = ERR_FAIL;
            // A short toast tells the user why nothing happened.
            Toast.makeText(activity, "请先安装微博客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // setPackage sends the intent to the Weibo app alone, so no chooser with other apps
        // appears.
        intent.setPackage(WEIBO_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Example: title "A", description "B", url "u" gives "A B u"; Java string concatenation
        // turns a null part into "null".
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + description + " " + url);
        try {
            activity.startActivity(intent);
            lastResult = ERR_OK;
        } catch (Exception e) {
            lastResult = ERR_FAIL;
        }
    }

    /**
     * Tells the handler how the last share went.
     */
    public void handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        if (handler == null) {
            return;
        }
        BaseResponse response = new BaseResponse();
        response.errCode = lastResult;
        handler.onResponse(response);
    }
}
