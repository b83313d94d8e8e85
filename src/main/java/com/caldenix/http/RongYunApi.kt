/*
 * Fetches a token from user/get_rctoken and delivers the parsed RongTokenData to the given
 * ResultData.
 */
package com.caldenix.http

import com.google.gson.reflect.TypeToken
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.ResultData
import io.reactivex.functions.Function

object RongYunApi {

    fun rongToken(resultData: ResultData<RongTokenData>) {
        val map = Api.requestHelper.map
        val type = object : TypeToken<RongTokenData>() {

        }.type
        // The request and parsing run on the io scheduler and delivery happens on the main thread;
        // map is passed again so that a parse error in debug builds names it.
        Api.interfaceBase("user/get_rctoken", map)
                .map(Function<String, RongTokenData> {
                    ApiTools.jsonData<RongTokenData>(it, type, "user/get_rctoken", map)
                })
                .compose(ApiTools.schedulersTransformer())// 进行线程转换
                .subscribe(resultData)
    }

}
