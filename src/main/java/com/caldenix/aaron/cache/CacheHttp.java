/*
 * Fetches URLs with Volley, with an optional two-tier cache of response bodies keyed by the MD5 of
 * the URL. onGet either goes straight to the network or starts a background thread. That thread
 * looks first in a static map of weak references, then in the database through MyDB3Tolls. It
 * serves the stored body through a Handler while the body is younger than the level's lifetime, or
 * whenever the device is offline. Otherwise the request goes out with a fresh CacheDao, and a
 * successful body is written to both tiers. onPostV is a separate uncached POST.
 */
package com.caldenix.aaron.cache;

import android.os.Handler;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.db.xutils3.MyDB3Tolls;
import com.caldenix.aaron.model.level.CacheDao;
import com.caldenix.aaron.tools.OnRequestCallBack;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.MD5Utils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * 带cache数据缓存的HTTPVolley请求
 */
public class CacheHttp {

    /**
     * Memory tier shared by all callers. Its values are weak references, so an entry can disappear
     * after garbage collection, and the lookup then falls back to the database.
     */
    private static final Map<String, WeakReference<CacheDao>> httpCache = Collections.synchronizedMap(new HashMap<String, WeakReference<CacheDao>>(1024));

    /**
     * Maps a cache level to a lifetime in milliseconds: 1 is 300000, 2 is 3600000, 3 is 14400000,
     * 4 is 86400000, 5 is 259200000 and 6 is 30 days. Level 0 and any level not listed give 0.
     */
    private static long getCacheTime(int cache) {
        long cacheTime = 0;
        switch (cache) {
            case 0:
                cacheTime = 0;
                break;
            case 1:
                cacheTime = 5 * 60 * 1000;// 五分钟
                break;
            case 2:
                cacheTime = 60 * 60 * 1000;// 一小时
                break;
            case 3:
                cacheTime = 240 * 60 * 1000;// 4小时
                break;
            case 4:
                cacheTime = 24 * 60 * 60 * 1000;// 一天
                break;
            case 5:
                cacheTime = 72 * 60 * 60 * 1000;// 3天
                break;
            case 6:
                // The long literal keeps this product in long arithmetic. 30*24*60*60*1000 is
                // 2592000000, which would overflow int; the smaller levels above still fit in int.
                cacheTime = 30L * 24 * 60 * 60 * 1000;// 30天
                break;
        }
        return cacheTime;
    }


    /**
     * 支持缓存GET请求方法
     *
     * @param url
     * @param callBack
     * @param cacheLevel 缓存级别
     * @param useCache   是否使用缓存
     */
    public static void onGet(final String url, final OnRequestCallBack callBack, final int cacheLevel,
            final boolean useCache) {

        // Level 0 or useCache false skips both the lookup and the storing of the response.
        if (useCache && cacheLevel != 0) {// 如果启动缓存
            // The Handler binds to the calling thread's Looper, so onGet must run on a thread that
            // has one. Cached results come back on that thread.
            final Handler handler = new Handler();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    onGetCacheThread(url, callBack, cacheLevel, useCache, handler);
                }
            }).start();

        } else {// 关闭缓存请求
            onGetHttp(url, callBack);
        }
    }

    private static String tag = CacheHttp.class.getSimpleName();

    private static void onGetCacheThread(final String url, final OnRequestCallBack callBack, final int cacheLevel,
            final boolean useCache, Handler handler) {
        // 缓存读取
        final String urlId = MD5Utils.strToMD5(url);
        CacheDao dataCache = null;
        // A key that is present can still yield null if its referent was collected.
        if (useCache && httpCache.containsKey(urlId)) {
            WeakReference<CacheDao> cacheDaoSoftReference = httpCache.get(urlId);
            if (cacheDaoSoftReference != null) {
                dataCache = cacheDaoSoftReference.get();
            }
        }
        // A database hit is put back into the memory map, so the next lookup for this URL can skip
        // the database.
        if (useCache && dataCache == null) {
            dataCache = MyDB3Tolls.getInstace().getHttpCache(urlId);
            if (dataCache != null) {
                httpCache.put(urlId, new WeakReference<CacheDao>(dataCache));
            }
            LogUtils.i(tag, "二级缓存  dataCache" + dataCache);
        } else {
            LogUtils.i(tag, "一级缓存  dataCache  true");
        }

        final CacheDao dataCache2 = dataCache;
        if (useCache && dataCache2 != null) {
            // 如果请求时间小于缓存时间 直接返回
            long lifeTime = System.currentTimeMillis() - dataCache2.getTime();
            long timeLevel = getCacheTime(cacheLevel);
            LogUtils.i(tag, "datacache lifeTime=" + lifeTime + "  timeLevel=" + timeLevel + "  cacheLevel=" + cacheLevel);
            // Serves the stored body if it is still fresh, or at any age when there is no network.
            // Example: at level 1, a body saved 180000 ms ago gives 300000 > 180000, so the cache
            // answers.
            if (timeLevel > lifeTime || !NetworkUtils.isNetworkConnected(x.app())) {

                // A zero delay still moves the callback onto the Handler's thread instead of
                // running it on this background thread.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        callBack.onSuccess(dataCache2.getContent());
                    }
                }, 0);

                return;
            }

        }
        // 缓存超出了有效期且网络状态良好

        CacheDao cacheDao = new CacheDao();
        // Only the level and key are set here. Content and time are filled in on success, so a
        // failed request leaves any stored entry as it was.
        cacheDao.setLevel(cacheLevel);
        cacheDao.setUrlId(urlId);
        onGetHttp(url, null, callBack, true, cacheDao);
    }

    /**
     * http更新的方式
     *
     * @param callBack
     */
    public static void onGetHttp(final String url, OnRequestCallBack callBack) {
        onGetHttp(url, null, callBack, false, null);
    }

    /**
     * A successful body is also stored when cache is true and the CacheDao has a non-empty urlId.
     * The two-argument overload passes false and null, so nothing is stored.
     */
    public static void onGetHttp(final String url, final Map<String, String> map,
            final OnRequestCallBack onResult,
            final boolean cache, final CacheDao cacheDao) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The caller gets the body before it is stored. The stored time is the
                        // moment of receipt, which starts the lifetime that onGetCacheThread
                        // compares against.
                        onResult.onSuccess(response);
                        if (cache && cacheDao != null && !StringUtils.isNull(cacheDao.getUrlId())) {
                            cacheDao.setContent(response);
                            cacheDao.setTime(System.currentTimeMillis());
                            LogUtils.i(tag, "saveOrUpdata =" + cacheDao.getUrlId());
                            MyDB3Tolls.getInstace().saveOrUpdate(cacheDao);
                            httpCache.put(cacheDao.getUrlId(), new WeakReference<CacheDao>(cacheDao));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The message passed on can be null, because getMessage may return null. The empty
                // string is used only when no error object arrives.
                String errors = "";
                if (error != null) {
                    errors = error.getMessage();
                }
                onResult.onFailure(errors);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        TiaoBaApplication.getRequestQueue().add(stringRequest);
    }


    /**
     * post请求
     *
     * @param url
     * @param map      请求参数
     * @param onResult 回调
     */
    public static void onPostV(final String url, final Map<String, String> map,
            final OnRequestCallBack onResult) {
        // The map supplies the form parameters. No cache lookup or storage takes place.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onResult.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure reports the same empty string.
                onResult.onFailure("");
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }

        };
        TiaoBaApplication.getRequestQueue().add(stringRequest);
    }


}
