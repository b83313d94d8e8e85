/*
 * Base rx subscriber that turns a Throwable into a short message for onError(String), which
 * subclasses override.
 */
package com.caldenix.aaron.api;

import android.text.TextUtils;

import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.base.AppConfigBase;

import org.xutils.x;

@Deprecated
public abstract class Subscriber<T> extends rx.Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.i("onError","e="+e);
        String msg = "未知错误";
        if (e != null) {
            e.printStackTrace();
            msg = e.getMessage();

            // Release builds replace messages longer than 25 characters.
            if (TextUtils.isEmpty(msg) || (!AppConfigBase.debug && msg.length() > 25)) {
                msg = "未知错误";
            }

        }

        // Without a network connection, "请检查网络" replaces any message.
        onError(NetworkUtils.isNetworkConnected(x.app()) ? msg : "请检查网络");
    }

    public void onError(String msg){

    }
}
