/*
 * Base subscriber whose onError(Throwable) turns any failure into a display text through
 * errorMessage and passes it to onError(String). Subclasses override onNext and onError(String).
 */
package com.caldenix.aaron.api;

import android.text.TextUtils;

import com.caldenix.base.AppConfigBase;

import java.io.IOException;

/**
 * Subscriber of the Api's requests. A failure arrives in onError(String) as a text to show: the
 * server's message, "请检查网络" for a connection failure, or "未知错误".
 */
public abstract class Observer<T> extends rx.Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (AppConfigBase.debug && e != null) {
            e.printStackTrace();
        }
        onError(errorMessage(e));
    }

    public void onError(String msg) {
    }

    /**
     * The text shown for a failure e.
     */
    public static String errorMessage(Throwable e) {
        if (e instanceof ApiTools.RuntimeExceptionWrapper) {
            e = e.getCause();
        }
        // Must stay before the IOException test. ResultException extends IOException, so otherwise
        // every server message would show as "请检查网络".
        if (e instanceof ResultException) {
            String message = e.getMessage();
            return TextUtils.isEmpty(message) ? "未知错误" : message;
        }
        if (e instanceof IOException) {
            return "请检查网络";
        }
        // Raw messages of other errors are shown only in debug builds.
        if (e != null && AppConfigBase.debug && !TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        return "未知错误";
    }
}
