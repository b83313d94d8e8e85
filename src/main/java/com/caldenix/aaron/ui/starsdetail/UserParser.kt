/*
 * Parses a JSON string into a User, or whatever the supplied reflective Type describes, with
 * ApiTools' shared Gson instance, and serves as an RxJava mapping function. The path and map serve
 * only to describe failures.
 */
package com.caldenix.aaron.ui.starsdetail

import com.google.gson.JsonSyntaxException
import com.caldenix.aaron.mode.User
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import io.reactivex.functions.Function
import java.lang.reflect.Type

class UserParser<T , R>(private val type: Type ,
                        val path: String,
                        val map: Map<*, *>)
    : Function<String, T> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(jsonData: String): T = if (AppBaseConfig.debug) {
        try {
            // Data that already has the target type is passed through unchanged
            if ((jsonData as Any) is User) {
                jsonData as T
            } else {
                ApiTools.getGsonUtils().fromJson(jsonData , type)
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            val errorMsg = "jsonData Gson error  path=" + path + "  type=" + type + " map=" + map
            throw IllegalStateException(errorMsg)
        }
    } else {
        if ((jsonData as Any) is User) jsonData as T else ApiTools.getGsonUtils().fromJson(jsonData , type)
    }

}
