/*
 * Shorthand helpers: toasts through ToastUtils, visibility setters, logging that runs only when
 * AppConfigBase.showLog is on, and one fixed WebView setup.
 */
package com.caldenix.utils.kt

import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldenix.base.AppConfigBase

fun _toast(msg: CharSequence) {
    ToastUtils.showShort(msg)
}

/**
 * The same toast, written as "text"._toast() or view._toast(text).
 */
@JvmName("_toastText")
fun CharSequence._toast() {
    ToastUtils.showShort(this)
}

/**
 * The receiver view is not used, so this shows the same toast as _toast(msg).
 */
fun View._toast(msg: CharSequence) {
    ToastUtils.showShort(msg)
}

/**
 * false uses GONE, which frees the view's layout space. visiable_ and invisible use INVISIBLE,
 * which keeps that space.
 */
fun View.visiable(visibale: Boolean) {
    visibility = if (visibale) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.visiable_(visibale: Boolean) {
    visibility = if (visibale) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}


/**
 * Writes visibility only when it differs from the wanted state, with false giving GONE. visiable2
 * does the same but uses INVISIBLE.
 */
fun View.visiable1(visibale: Boolean) {
    if (visibale && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    } else if (!visibale && visibility != View.GONE) {
        visibility = View.GONE
    }
}


fun View.visiable2(visibale: Boolean) {
    if (visibale && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    } else if (!visibale && visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}


fun View.invisible(visibale: Boolean) {
    visibility = if (visibale) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}


fun _i(msg: String) {
    if (AppConfigBase.showLog)
        Log.i("yyl", msg)
}

/**
 * Prints and logs the exception only when showLog is on; otherwise it is dropped. launchUI and
 * launchIO send their caught exceptions here.
 */
fun _e(error: Exception) {
    if (AppConfigBase.showLog) {
        error.printStackTrace()
        LogUtils.e(error)
    }
}

fun _i(tag: String, msg: String) {
    if (AppConfigBase.showLog)
        Log.i(tag, msg)
}

/**
 * Same as _i(tag, msg) with the arguments swapped. The tag defaults to the one _i(msg) uses.
 */
fun _ii(msg: String, tag: String = "yyl") {
    if (AppConfigBase.showLog)
        Log.i(tag, msg)
}

fun WebView.ktSetting() {
    settings // 获取设置
            .javaScriptEnabled = true // 设置是否允许执行JavaScript脚本
    settings
            .useWideViewPort = true // 将图片调整到适合webView的大小
    settings
            .loadWithOverviewMode = true // 缩放至屏幕的大小
    settings
            .setSupportZoom(true) // 设置是否支持缩放
    settings
            .builtInZoomControls = true  // 设置内置的缩放控件
    settings
            .displayZoomControls = false  // 去掉缩放按钮
    settings
            .setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK) // 优先使用缓存
    settings
            .allowFileAccess = true  // 设置可以访问文件
    settings
            .javaScriptCanOpenWindowsAutomatically = true  // 支持通过JS打开新窗口
    settings
            .loadsImagesAutomatically = true // 支持自动加载图片
    settings
            .setDefaultTextEncodingName("utf-8")  // 设置编码格式
    // This appends to the current agent string, so each call to ktSetting on the same WebView adds
    // the suffix once more.
    settings
            .userAgentString = settings.userAgentString + " exampleapp"
}
