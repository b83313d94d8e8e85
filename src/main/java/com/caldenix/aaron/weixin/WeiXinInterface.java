/*
 * One shared instance, made by get, holds the IWXAPI that regToWx creates, and the install check,
 * the Moments check and shareWebPage all go through it. A share builds a web-page message, wraps
 * it in a SendMessageToWX request with its own transaction id and sends it to the WeChat app,
 * picking the chat or Moments scene. An instance made with the constructor has no api until
 * regToWx runs: the two checks then answer false, and shareWebPage registers first.
 */
package com.caldenix.aaron.weixin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat SDK of the older screens: registering the app and sharing web pages to a chat or to
 * Moments.
 */
public class WeiXinInterface {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    /** The first WeChat version that can share to Moments. */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    private static WeiXinInterface sShared;

    private IWXAPI api;

    /** The one interface the share sheets use, registered on first use. */
    public static synchronized WeiXinInterface get(Context context) {
        // Synchronized so that two threads cannot each create and register an instance; the
        // context is used only on the first call.
        if (sShared == null) {
            sShared = new WeiXinInterface();
            sShared.regToWx(context);
        }
        return sShared;
    }

    public void regToWx(Context context) {
        // The application context keeps the api from holding on to an activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public boolean isWxAppInstalled() {
        return api != null && api.isWXAppInstalled();
    }

    public boolean isFriendCircleShareSupported() {
        // Compares the API level the installed WeChat reports against the lowest level that
        // supports Moments.
        return api != null && api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }

    /**
     * @param isTimeline true: to Moments; false: to a chat
     */
    public void shareWebPage(Activity activity, String url, String title, String description, Bitmap thumb, boolean isTimeline) {
        if (api == null) {
            regToWx(activity);
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // A recycled bitmap can no longer be read, so the message then goes without a thumbnail.
        if (thumb != null && !thumb.isRecycled()) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // "webpage" followed by the millisecond clock gives each request its own id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
