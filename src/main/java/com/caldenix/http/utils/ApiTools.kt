/*
 * Turns raw server responses into values and moves RxJava work between threads. jsonData parses
 * response text into a target type with one shared lazy Gson. baseJson and baseResultOK check the
 * status envelope and throw ResultException, which reaches subscribers as an error. The
 * transformers choose where a chain subscribes, disposes and delivers, and unicodeToString makes
 * logged responses readable.
 */
package com.caldenix.http.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.caldenix.base.AppBaseConfig
import com.caldenix.base.i
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.regex.Pattern

object ApiTools {

    @get:JvmName("gsonUtilsValue")
    val gsonUtils by lazy { Gson() }

    fun getGsonUtils(): Gson = gsonUtils

    // A value that already has the target type is passed through, anything else is parsed with Gson
    inline fun <reified T> jsonData(json: String, type: Type, path: String, map: MutableMap<String, String>): T {
        if (AppBaseConfig.debug) {
            try {
                // When T is String the raw text is returned unparsed. In debug builds a syntax
                // error is rethrown with path, type and request map, while release builds let the
                // Gson exception propagate.
                val any = if (json is T) json else gsonUtils.fromJson<Any>(json, type)
                return any as T
            } catch (jse: JsonSyntaxException) {
                jse.printStackTrace()
                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
            }
        } else {
            val any = if (json is T) json else gsonUtils.fromJson<Any>(json, type)
            return any as T
        }
    }

    //*******************   线程转换   ********************

    // compose简化线程
    fun <T> schedulersTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            // Work and disposal run on the io scheduler, and results arrive on the Android main
            // thread.
            it.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Subscription, disposal and delivery all happen on the main thread.
     */
    fun <T> schedulersTransformerMain(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            it.subscribeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Every stage stays on the io scheduler, so results arrive off the main thread.
     */
    fun <T> schedulersIO(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            it.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
        }
    }

    fun baseJson(path: String): Function<String, String> {
        return Function {
            if (AppBaseConfig.debug) {
                i("baseJson path=$path result=${unicodeToString(it)}")
            }
            when {
                "[]" == it -> throw ResultException("没有数据")
                // A status other than 1 throws with the server's message; otherwise the data field
                // comes back as a string. A body that is not a JSON object makes JSONObject throw
                // JSONException.
                JSONObject(it).getInt("status") != 1 -> {
                    val msg = JSONObject(it).getString("message")
                    throw ResultException(msg)
                }
                else -> JSONObject(it).getString("data")
            }
        }
    }

    fun baseResultOK(path: String): Function<String, String> {
        return Function {
            if (AppBaseConfig.debug) {
                i("baseReslut 2 path=$path result=${unicodeToString(it)}")
            }
            when {
                "[]" == it -> throw ResultException("没有数据")
                // Same checks as baseJson, but on success it returns the constant "success"
                // instead of a payload.
                JSONObject(it).getInt("status") != 1 -> {
                    val msg = JSONObject(it).getString("message")
                    throw ResultException(msg)
                }
                else -> "success"
            }
        }
    }

    fun unicodeToString(str1: String): String {

        val pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))")
        val matcher = pattern.matcher(str1)
        var ch: Char

        var res = str1
        while (matcher.find()) {
            ch = Integer.parseInt(matcher.group(2), 16).toChar()
            val group = matcher.group(1)
            res = res.replace(group, "" + ch)
        }
        return res
    }
}
