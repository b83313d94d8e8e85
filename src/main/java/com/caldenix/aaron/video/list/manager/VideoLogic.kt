/*
 * Decides whether a media path is available locally, as an existing file or through the app's
 * caching proxy, and picks the address to play.
 */
package com.caldenix.aaron.video.list.manager

import com.caldenix.aaron.App

import java.io.File

import org.xutils.x

/**
* 判断是否处于本地下载状态
* **/
fun isDownLoadState(path: String): Boolean {
    val exists = File(path).exists()
    if(!exists){
        // The proxy is checked only when the file is missing; with no proxy, a missing file counts
        // as not downloaded.
        val proxy = (x.app() as App).proxy
        if(proxy != null){
            return proxy.isCached(path)
        }else{
            return exists
        }
    }else {
        return exists
    }
}

fun isDownLoadPath(path: String): String {
    if (File(path).exists()) {
        return path
    } else {
        // The original path is kept when there is no proxy or the proxy has not cached it.
        var playUrl = path
        val proxy = (x.app() as App).proxy
        if (proxy != null&&proxy.isCached(path)) {
            playUrl = proxy.getProxyUrl(path)
        }
        return playUrl
    }
}
var isTip3g:Boolean = true
