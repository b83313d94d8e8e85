/*
 * Caches string responses in the default MMKV store, each wrapped in a Gson-serialised envelope
 * that records when it was saved and how long it stays valid. putValue writes that envelope and
 * getValue reads it back, returning the value only while it is unexpired. getCache does the same
 * read inside an Observable. On a fresh hit it parses the cached text into T. Otherwise it calls
 * Api.interfaceBase(path, map), stores the raw response with a new timestamp, then parses it. All
 * three share the lazy mmkv and gson instances and the same envelope format, so an entry written
 * by one can be read by the others.
 */
package com.caldenix.net

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.mmkv.MMKV
import com.caldenix.base.AppBaseConfig
import com.caldenix.base.i
import com.caldenix.http.utils.ApiTools
import io.reactivex.Observable
import java.lang.reflect.Type

class ApiCache {
    companion object {
        /**
         * Lifetimes in milliseconds, matching the currentTimeMillis arithmetic: time30 is 30 × 60
         * × 1000 = 1,800,000 and time60_4 is four hours, or 14,400,000.
         */
        const val time30 = 1800000L
        const val time60 = 3600000L
        const val time5 = 300000L
        const val time2 = 120000L
        const val time60_4 = 60000L * 60 * 4
    }

    val tag = "ApiCache"
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    val gson: Gson by lazy { Gson() }


    /**
     * Envelope stored as JSON under its own key; saveTime and lifeTime are both in milliseconds.
     */
    data class CacheJson(
            val key: String,
            val value: String,
            val saveTime: Long,
            val lifeTime: Long
    ) {
        /**
         * Valid only while elapsed time is strictly below lifeTime. Saved at 1,000 with lifeTime
         * 120,000, it is still returned at 120,999 but gives null at 121,000. A zero or negative
         * lifeTime never returns a value.
         */
        fun getLifeTimeContent(): String? {
            val c = System.currentTimeMillis() - saveTime
            return if (lifeTime > c) {
                value
            } else null
        }
    }


    /**
     * Overwrites any earlier entry for the key and returns the input value so the call can be
     * chained.
     */
    fun putValue(key: String, value: String, lifeTime: Long): String {
        val j = CacheJson(key, value, System.currentTimeMillis(), lifeTime)
        val js = gson.toJson(j)
        mmkv.putString(key, js)
        return value
    }


    /**
     * Returns null for a missing or empty entry, malformed JSON (which is logged), or an expired
     * entry; expired entries are left in storage.
     */
    fun getValue(key: String): String? {
        val content = mmkv.getString(key, null)
        if (!TextUtils.isEmpty(content)) {

            try {
                val json = gson.fromJson(content, CacheJson::class.java)
                return json?.getLifeTimeContent()
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        return null
    }


    /**
     * 缓存  数据
     */
    inline fun <reified T> getCache(key: String, lifeTime: Long, path: String, map: Map<String, String>, type: Type): Observable<T> {
        // Wrapping in just(1).flatMap defers the cache read to subscription time, so each
        // subscription rechecks freshness.
        return Observable.just(1).flatMap {
            val c = mmkv.getString(key, null)
            var j: String? = null
            if (!TextUtils.isEmpty(c)) {

                try {
                    val json = gson.fromJson(c, CacheJson::class.java)
                    j = json?.getLifeTimeContent()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            // An empty cached value counts as a miss and goes to the network.
            val a = if (!TextUtils.isEmpty(j)) {
                j!!
            } else {
                null
            }

            if (a != null) {
                val o = if (AppBaseConfig.debug) {
                    try {
                        // If T is String, the cached text is returned as is; otherwise it is
                        // parsed with the given type. In debug builds a parse failure becomes an
                        // IllegalStateException naming the path, type and parameters.
                        val b = if (a is T) a else ApiTools.gsonUtils.fromJson(j, type)
                        b
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                    }
                } else {
                    val b = if (a is T) a else ApiTools.gsonUtils.fromJson(j, type)
                    b
                }
                // A null parse result (for example, cached text "null") falls through to the
                // network request.
                if (o != null) {
                    i(tag, "getCache  $o")
                    return@flatMap Observable.just(o)
                }
            }
            // The raw response is stored with a new timestamp before it is parsed, replacing any
            // expired entry.
            return@flatMap Api.interfaceBase(path, map).map {
                val json = ApiCache.CacheJson(key, it, System.currentTimeMillis(), lifeTime)
                mmkv.putString(key, gson.toJson(json))

                val o = if (AppBaseConfig.debug) {
                    try {
                        val b = if (it is T) it else ApiTools.gsonUtils.fromJson(it, type)
                        b
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                    }
                } else {
                    val b = if (it is T) it else ApiTools.gsonUtils.fromJson(it, type)
                    b
                }
                o
            }
        }
    }



}
