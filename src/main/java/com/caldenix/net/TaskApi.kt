/*
 * Retrofit calls that return the raw response body as an Observable String. One is a GET to a full
 * URL; the other is a form POST whose path is inserted unescaped.
 */
package com.caldenix.net

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

@Suppress("unused")
interface TaskApi {

    /**
     * 异步get
     */
    @GET
    fun requestUrl(@Url url: String): Observable<String>

    /**
     * 异步post
     */
    @FormUrlEncoded
    @POST("/{path}")
    fun getInterface(@Path(value = "path", encoded = true) path: String, @FieldMap map: Map<String, String>): Observable<String>
}
