/*
 * Keeps a proxy-cache download from running far ahead of video playback. Call getProxyUrl first:
 * for a file not yet fully cached, it registers this object for cache progress callbacks. Each
 * callback turns the cached percentage into milliseconds of video and pauses the download when
 * that lead over the play position passes cacheMaxTime. progressVideo resumes it once the lead
 * drops below cacheMinTime. bufferStart and seekTo resume at once and block pausing until
 * bufferStop.
 */
package com.danikula.videocache.yyl;

import android.util.Log;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

public class CacheControls implements CacheListener {
    /**
     * 目标地址
     */
    private String url;
    /**
     * 开始缓存的视频时间
     */
    private int cacheMaxTime;
    /**
     * 缓存到时间
     */
    private int cacheMinTime;
    /**
     * 当前播放时间
     */
    private long currentTime;
    /**
     * 总时长 毫秒
     */
    private long totalTime;
    /**
     * 当前缓存总进度
     */
    private int percentsAvailables = 0;
    /**
     * 缓存服务
     */
    private HttpProxyCacheServer httpProxyCacheServer;
    /**
     * Set only when this object paused the download, so resume is called only to undo its own
     * pause.
     */
    private volatile boolean isPauseCache;

    /**
     * While true, cache progress never pauses the download.
     */
    private volatile boolean isBufferState;//缓冲中

    /**
     * 当前缓存 到的进度。
     *
     * @return 缓存百分比
     */
    public int bufferPercents() {
        return percentsAvailables;
    }

    public CacheControls(Builder builder) {
        this.url = builder.url;
        this.httpProxyCacheServer = builder.httpProxyCacheServer;
        this.cacheMaxTime = builder.cacheMaxTime;
        this.cacheMinTime = builder.cacheMinTime;
    }

    public String getProxyUrl() {
        if (httpProxyCacheServer.isCached(url)) {
            // A fully cached file gets no listener, so no pause or resume ever happens for it.
            percentsAvailables = 100;
            return httpProxyCacheServer.getProxyUrl(url);
        }
        String proxyUrl = httpProxyCacheServer.getProxyUrl(url);
        httpProxyCacheServer.registerCacheListener(this, url);
        return proxyUrl;
    }

    /**
     * 当前进讲
     *
     * @param percentsAvailable
     */
    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        log(" onCacheAvailable  percentsAvailable=" + percentsAvailable);
        percentsAvailables = percentsAvailable;
        notifyCachePause();

    }

    private void notifyCachePause() {
        // totalTime stays 0 until the first progressVideo call, so nothing is paused before
        // playback reports a duration.
        if (totalTime <= 0) return;
        // Near completion the download is left to finish.
        if (percentsAvailables >= 99) return;
        // Example: totalTime 600000 ms at 20 percent gives 120000 ms cached; with currentTime
        // 60000 the lead is 60000, above the default 30000, so the download pauses.
        double millisecond = percentsAvailables * (totalTime / 100.0);
        if (millisecond <= cacheMaxTime) return;
        if (millisecond <= currentTime) return;
        if ((millisecond - currentTime) <= cacheMaxTime) return;
        if (isBufferState) return;
        httpProxyCacheServer.pause(url);
        isPauseCache = true;
    }


    /**
     * 当前视频播放进讲
     *
     * @param totalTime
     * @param currentTime
     */
    public void progressVideo(long totalTime, long currentTime) {
        this.currentTime = currentTime;
        this.totalTime = totalTime;
        notifyCacheStart();

    }

    private void notifyCacheStart() {
        if (!isPauseCache) return;
        double  p=(totalTime/100.0);
        double downTime=percentsAvailables*p;
        // Continuing the example, at currentTime 110000 the lead is 10000, below the default
        // 15000, so the download resumes; the gap between the two thresholds keeps it from
        // toggling on every report.
        if ((downTime <= currentTime) || (downTime - currentTime) < cacheMinTime ) {

            log(" notifyCacheStart  开始 ");
            isPauseCache = false;
            httpProxyCacheServer.resume(url);
        }

    }
    /**
     * 缓冲开始
     */
    public void bufferStart() {
        // Set before the check so cache callbacks stop pausing even when nothing was paused.
        isBufferState=true;
        if (!isPauseCache) return;
        isPauseCache = false;
        httpProxyCacheServer.resume(url);
    }
    /**
     * 缓冲 结束
     */
    public void bufferStop() {
        isBufferState=false;
    }

    /**
     * A seek may jump past cached data, so it is handled as a buffering start; bufferStop must
     * follow before pausing can happen again.
     */
    public void seekTo() {
        bufferStart();
    }

    public void onStop() {
        if (httpProxyCacheServer != null) {
            httpProxyCacheServer.stopCache(url);
        }
    }

    private void log(String text) {
        Log.i("CacheControls", text);
    }

    public static final class Builder {
        private String url;
        /**
         * 开始缓存的视频时间
         */
        private int cacheMaxTime;
        /**
         * 缓存到时间
         */
        private int cacheMinTime;
        /**
         * 缓存服务
         */
        private HttpProxyCacheServer httpProxyCacheServer;

        public Builder(HttpProxyCacheServer httpProxyCacheServer, String url) {
            this.httpProxyCacheServer = httpProxyCacheServer;
            this.url = url;
            // Defaults in milliseconds: pause when 30 s ahead, resume under 15 s ahead.
            this.cacheMaxTime = 30 * 1000;
            this.cacheMinTime = 15 * 1000;
        }

        public Builder setCacheMaxTime(int cacheMaxTime) {
            this.cacheMaxTime = cacheMaxTime;
            return this;
        }

        public Builder setCacheMinTime(int cacheMinTime) {
            this.cacheMinTime = cacheMinTime;
            return this;
        }

        public CacheControls build() {
            return new CacheControls(this);
        }
    }


}
