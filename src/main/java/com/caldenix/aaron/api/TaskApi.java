/*
 * Retrofit interface returning raw response bodies as String observables: two form POSTs to a
 * relative path, and one GET.
 */
package com.caldenix.aaron.api;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

@Deprecated
public interface TaskApi {

    /**
     * 网络的请求
     */
    @FormUrlEncoded
    @POST("/{path}")
    Observable<String> getInterface(@Path(value = "path", encoded = true)String basePath, @FieldMap Map<String, String> params);

    /**
     * Same signature and template as getInterface.
     */
    @FormUrlEncoded
    @POST("/{path}")
    Observable<String> getInterfaceDebug(@Path(value = "path", encoded = true)String basePath, @FieldMap Map<String, String> params);

    @GET
    Observable<String> reqUrl(@Url String url);

}
